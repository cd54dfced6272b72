/*
 * Holds a list of live entries, each with a position, a time, a text payload, an int type, a team
 * name and an int main.
 */
package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.util.ArrayList;

public class GetMatchLiveEntity implements UnProguard {

    public ArrayList<LiveEntity> tlive;

    public static class LiveEntity implements UnProguard {
        public int position;
        public String time;
        public String data;
        public int type;
        public String team_name_zh;
        public int main;
    }
}
