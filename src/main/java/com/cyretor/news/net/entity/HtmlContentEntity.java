package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

/**
 * Wraps a single content string.
 */
public class HtmlContentEntity implements UnProguard {
    public String content;
}
