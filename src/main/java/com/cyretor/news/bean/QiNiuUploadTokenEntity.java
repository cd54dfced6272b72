/*
 * Carries one upload token string, null until set, through a getter and setter.
 */
package com.cyretor.news.bean;

public class QiNiuUploadTokenEntity {

    private String upload_token;

    public String getUpload_token() {
        return upload_token;
    }

    public void setUpload_token(String upload_token) {
        this.upload_token = upload_token;
    }
}
