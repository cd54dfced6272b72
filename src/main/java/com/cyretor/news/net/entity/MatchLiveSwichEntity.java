package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

/**
 * Wraps a single int named is_match_live.
 */
public class MatchLiveSwichEntity implements UnProguard {

    public int is_match_live;
}
