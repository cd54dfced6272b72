package com.cyretor.news.bean;

import com.king.common.proguard.UnProguard;

/**
 * Answer of the news detail request. Articles open as web pages, so no field of it is read.
 */
public class NewsDetailEntity implements UnProguard {
}
