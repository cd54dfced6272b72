package com.cyretor.news.bean;

/**
 * Title and count of a follow tab. The count is text, empty until the counts arrive.
 */
public class RecommendTabData {

    private String title;
    private String num;

    public RecommendTabData(String title, String num) {
        this.title = title;
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
