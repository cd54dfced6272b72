/*
 * Holds one list of strings, image_url, and nothing else.
 */
package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.util.ArrayList;

public class UploadImageEntity implements UnProguard {

    public ArrayList<String> image_url;
}
