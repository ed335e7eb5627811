/*
 * Data holder for one entry that adds a title, a picture, live and authorization flags, view and
 * sign-up counts and several time values to what SuperHomeBean supplies. Some fields are public
 * and can be written directly, bypassing the setters; the rest are private and reachable only
 * through accessors. No method checks or converts values: times stay as strings, and nothing here
 * parses them before arithmetic or comparison.
 */
package com.fenmero.rice.android.api.entity.homepage;

public class VideoBean extends SuperHomeBean {
    public String title;
    public String next_url;
    public String publish_date;
    public String pic;//图片地址
    public boolean is_live;//是否直播，否为回放
    /**
     * Read by both isAuthorize() and isIsAuthorize(), and written by both setAuthorize() and
     * setIsAuthorize(), so the two accessor pairs are aliases for this one flag.
     */
    public boolean isAuthorize;//是否为访问授权的视频
    /**
     * Shared in the same way by getSCatogoryName()/getsCatogoryName() and
     * setSCatogoryName()/setsCatogoryName(); a value set through either setter is returned by both
     * getters.
     */
    public String sCatogoryName;//类别信息

    public int scanTimes;//浏览次数
    public int content_id;//视频ID
    public String media_start_time;//直播开始时间 时间戳
    public int will_watch_number;//报名人数
    public String media_time;//直播持续时间, 单位秒
    private String road_show_type;//备注说明
    /**
     * Stored only; nothing here ties enrolled to will_watch_number, so setting one leaves the
     * other unchanged.
     */
    private boolean enrolled;//是否已报名
    private String notice_time;//提醒时间 时间戳
    private String current_time;//当前系统时间 时间戳
    private String media_start_time_ds;//直播开始时间 文本
    /**
     * The only time held as a long rather than a string, and the one field that toString() leaves
     * out.
     */
    private long receiver_time;

    /**
     * Explicit no-argument constructor; every field starts at null, 0 or false until it is set.
     */
    public VideoBean() {
    }

    public int getContent_id() {
        return content_id;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public String getMedia_start_time() {
        return media_start_time;
    }

    public String getMedia_start_time_ds() {
        return media_start_time_ds;
    }

    public String getMedia_time() {
        return media_time;
    }

    public String getNext_url() {
        return next_url;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public String getPic() {
        return pic;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public long getReceiver_time() {
        return receiver_time;
    }

    public String getRoad_show_type() {
        return road_show_type;
    }

    public String getSCatogoryName() {
        return sCatogoryName;
    }

    public int getScanTimes() {
        return scanTimes;
    }

    public String getTitle() {
        return title;
    }

    public int getWill_watch_number() {
        return will_watch_number;
    }

    public String getsCatogoryName() {
        return sCatogoryName;
    }

    public boolean isAuthorize() {
        return isAuthorize;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public boolean isIsAuthorize() {
        return isAuthorize;
    }

    public boolean isIs_live() {
        return is_live;
    }

    public void setAuthorize(boolean authorize) {
        isAuthorize = authorize;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public void setIsAuthorize(boolean authorize) {
        isAuthorize = authorize;
    }

    public void setIs_live(boolean is_live) {
        this.is_live = is_live;
    }

    public void setMedia_start_time(String media_start_time) {
        this.media_start_time = media_start_time;
    }

    public void setMedia_start_time_ds(String media_start_time_ds) {
        this.media_start_time_ds = media_start_time_ds;
    }

    public void setMedia_time(String media_time) {
        this.media_time = media_time;
    }

    public void setNext_url(String next_url) {
        this.next_url = next_url;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public void setReceiver_time(long receiver_time) {
        this.receiver_time = receiver_time;
    }

    public void setRoad_show_type(String road_show_type) {
        this.road_show_type = road_show_type;
    }

    public void setSCatogoryName(String sCatogoryName) {
        this.sCatogoryName = sCatogoryName;
    }

    public void setScanTimes(int scanTimes) {
        this.scanTimes = scanTimes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWill_watch_number(int will_watch_number) {
        this.will_watch_number = will_watch_number;
    }

    public void setsCatogoryName(String sCatogoryName) {
        this.sCatogoryName = sCatogoryName;
    }

    /**
     * Built only from fields declared in this class and never calls super.toString(), so inherited
     * values do not appear. Strings are wrapped in single quotes even when null, so a null title
     * prints as title='null', the same text as the literal string "null"; numbers and flags print
     * bare, e.g. scanTimes=0, is_live=false.
     */
    @Override
    public String toString() {
        return "VideoBean{" +
                "title='" + title + '\'' +
                ", next_url='" + next_url + '\'' +
                ", publish_date='" + publish_date + '\'' +
                ", pic='" + pic + '\'' +
                ", is_live=" + is_live +
                ", isAuthorize=" + isAuthorize +
                ", sCatogoryName='" + sCatogoryName + '\'' +
                ", scanTimes=" + scanTimes +
                ", content_id=" + content_id +
                ", media_start_time='" + media_start_time + '\'' +
                ", will_watch_number=" + will_watch_number +
                ", media_time='" + media_time + '\'' +
                ", road_show_type='" + road_show_type + '\'' +
                ", enrolled=" + enrolled +
                ", notice_time='" + notice_time + '\'' +
                ", current_time='" + current_time + '\'' +
                ", media_start_time_ds='" + media_start_time_ds + '\'' +
                '}';
    }
}
