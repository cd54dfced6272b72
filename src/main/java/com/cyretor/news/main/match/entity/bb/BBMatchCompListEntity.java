package com.cyretor.news.main.match.entity.bb;

import com.cyretor.news.main.match.entity.MatchCompListEntity;

/**
 * The bookmakers of a basketball match; the same shape as the football list.
 */
public class BBMatchCompListEntity extends MatchCompListEntity {
}
