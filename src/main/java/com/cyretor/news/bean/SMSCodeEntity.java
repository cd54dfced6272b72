/*
 * Carries one validation code string, null until set, through a getter and setter.
 */
package com.cyretor.news.bean;

public class SMSCodeEntity {

    private String validate_code;

    public String getValidate_code() {
        return validate_code;
    }

    public void setValidate_code(String validate_code) {
        this.validate_code = validate_code;
    }
}
