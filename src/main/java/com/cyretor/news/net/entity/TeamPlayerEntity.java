/*
 * Builds a player roster from a JSON array string. Gson turns each element, which holds a
 * player_type and its player_list, into a PlayerDataEntity, and the result is appended to data in
 * array order.
 */
package com.cyretor.news.net.entity;

import android.util.Log;

import com.google.gson.Gson;
import com.king.common.proguard.UnProguard;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeamPlayerEntity implements UnProguard, Serializable {

    /**
     * Initialised here so that data is non-null after construction, even when parsing fails at
     * once.
     */
    public ArrayList<PlayerDataEntity> data = new ArrayList<>();


    public static class PlayerDataEntity implements UnProguard, Serializable {

        public String player_type;
        public ArrayList<PlayerListEntity> player_list;
    }

    public static class PlayerListEntity implements UnProguard, Serializable {

        public String player_id;
        public String player_name;
        public String player_logo;
        public String nationality;
        public String birthday;
        public int type;
        public int is_manager;
        public String team_name_zh;
        public String player_remark;
    }

    /**
     * Logs the raw input and then parses it. Any exception stops the loop and is only printed, so
     * data keeps the groups read so far. For example, a non-object third element leaves two
     * groups, while non-array input leaves data empty.
     */
    public TeamPlayerEntity(String str){
        Log.i("devlog",str);
        try {
            JSONArray jArray = new JSONArray(str);
            for(int i=0;i<jArray.length();i++) {
                JSONObject jsonObject = jArray.getJSONObject(i);   // 从中依此取出每一条数据，数据以 jsonObject类型存储
                PlayerDataEntity playerData = new Gson().fromJson(jsonObject.toString(), PlayerDataEntity.class);
                this.data.add(playerData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
