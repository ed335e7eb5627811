/*
 * Describes one item in a video-tab section: a numeric content id and two timestamps,
 * video_timestamp and hotnew_timestamp, both kept as strings.
 */
package com.fenmero.rice.android.api.entity.msg.tab_video;

public class TabVideoBean {

    /**
     * A primitive int, so a missing id reads as 0 rather than null.
     */
    private int content_id;
    private String video_timestamp;
    private String hotnew_timestamp;

    public int getContent_id() {
        return content_id;
    }

    public String getHotnew_timestamp() {
        return hotnew_timestamp;
    }

    public String getVideo_timestamp() {
        return video_timestamp;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public void setHotnew_timestamp(String hotnew_timestamp) {
        this.hotnew_timestamp = hotnew_timestamp;
    }

    public void setVideo_timestamp(String video_timestamp) {
        this.video_timestamp = video_timestamp;
    }
}
