package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

/**
 * Wraps a single url string.
 */
public class HtmlEntity implements UnProguard {

   public String url;
}
