package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

/**
 * The chat account of the user: the same imid / imtoken pair that UserEntity carries.
 */
public class ImEntity implements UnProguard {
    public String imid;
    public String imtoken;
}
