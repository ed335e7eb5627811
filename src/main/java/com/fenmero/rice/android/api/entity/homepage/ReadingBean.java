/*
 * Data holder for one reading entry on the home page: publication date, id, summary, title, view
 * count, subtitle, category name, next link, media length and an authorization flag. The fields
 * are public and also exposed through getters and setters, so code can read them either way. It
 * extends SuperHomeBean without a type argument, so it also carries an untyped homeList.
 */
package com.fenmero.rice.android.api.entity.homepage;

/**
 * The raw supertype leaves the inherited homeList as a plain List with no element type checked at
 * compile time.
 */
public class ReadingBean extends SuperHomeBean {
    public String publish_date;
    public int content_id;
    public String summary;
    public String title;
    public int scanTimes;
    public String subTitle;
    public String sCatogoryName;
    public String next_url;
    public String media_time;//多媒体的时间长
    public boolean isAuthorize;


    public int getContent_id() {
        return content_id;
    }

    public String getMedia_time() {
        return media_time;
    }

    public String getNext_url() {
        return next_url;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getSCatogoryName() {
        return sCatogoryName;
    }

    public int getScanTimes() {
        return scanTimes;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The doubled "Is" comes from adding the boolean getter prefix to a field already named
     * isAuthorize.
     */
    public boolean isIsAuthorize() {
        return isAuthorize;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public void setIsAuthorize(boolean isAuthorize) {
        this.isAuthorize = isAuthorize;
    }

    public void setMedia_time(String media_time) {
        this.media_time = media_time;
    }

    public void setNext_url(String next_url) {
        this.next_url = next_url;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public void setSCatogoryName(String sCatogoryName) {
        this.sCatogoryName = sCatogoryName;
    }

    public void setScanTimes(int scanTimes) {
        this.scanTimes = scanTimes;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
