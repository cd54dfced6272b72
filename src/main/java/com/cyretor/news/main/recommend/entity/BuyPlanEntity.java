/*
 * An empty entity class that only implements UnProguard and holds no fields.
 */
package com.cyretor.news.main.recommend.entity;

import com.king.common.proguard.UnProguard;

public class BuyPlanEntity implements UnProguard {
}
