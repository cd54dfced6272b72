package com.cyretor.news.main.recommend.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.king.common.proguard.UnProguard;

/**
 * Answer of the WeChat recharge order. The sign is kept as the server sent it (a JSON object, or
 * the same object as JSON text) and turned into the pay fields by convert.
 */
public class AndroidMarkRechargeWechatEntity implements UnProguard {

    private Object sign;

    public Object getSign() {
        return sign;
    }

    /**
     * Reads the pay fields out of the raw sign; null stays null.
     */
    public static SignBean convert(Object sign) {
        if (sign == null) {
            return null;
        }
        Gson gson = new Gson();
        String json = sign instanceof String ? (String) sign : gson.toJson(sign);
        return gson.fromJson(json, SignBean.class);
    }

    /**
     * The fields WeChat's PayReq needs, named as the server signs them.
     */
    public static class SignBean implements UnProguard {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String timestamp;
        private String noncestr;
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
