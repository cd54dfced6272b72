package com.cyretor.news.main.match.entity.bb;

import com.cyretor.news.main.match.entity.MatchObbsListEntity;

/**
 * The odds of a basketball match per bookmaker; the same shape as the football odds.
 */
public class BBMatchObbsListEntity extends MatchObbsListEntity {
}
