/* Stand-in for the product maker's own mediaplayer module (com.news.mediaplayer), which is not published. */
package com.news.mediaplayer;

/**
 * One route of a stream: its name, address and type, and whether it is the route to play.
 */
public class VideoBean {

    private final String name;
    private final String url;
    private final int type;
    private final boolean selected;

    public VideoBean(String name, String url, int type, boolean selected) {
        this.name = name;
        this.url = url;
        this.type = type;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
