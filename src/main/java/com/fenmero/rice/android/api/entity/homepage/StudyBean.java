/*
 * Data holder for one study entry on the home page: publication date, media length, id, summary,
 * title, view count, subtitle, category name, next link and an authorization flag. Unlike the
 * reading and research beans, its fields are private, so the getters and setters are the only way
 * in. As a raw subclass of SuperHomeBean it also inherits an untyped homeList.
 */
package com.fenmero.rice.android.api.entity.homepage;

/**
 * The raw supertype leaves the inherited homeList as a plain List with no element type checked at
 * compile time.
 */
public class StudyBean extends SuperHomeBean {

    private String publish_date;
    private String media_time;
    private int content_id;
    private String summary;
    private String title;
    private int scanTimes;
    private String subTitle;
    private String sCatogoryName;
    private String next_url;
    /**
     * Kept private like the other fields, so it is reached only through setIsAuthorize and
     * isIsAuthorize.
     */
    private boolean isAuthorize;

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public void setMedia_time(String media_time) {
        this.media_time = media_time;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setScanTimes(int scanTimes) {
        this.scanTimes = scanTimes;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSCatogoryName(String sCatogoryName) {
        this.sCatogoryName = sCatogoryName;
    }

    public void setNext_url(String next_url) {
        this.next_url = next_url;
    }

    public void setIsAuthorize(boolean isAuthorize) {
        this.isAuthorize = isAuthorize;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getMedia_time() {
        return media_time;
    }

    public int getContent_id() {
        return content_id;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getScanTimes() {
        return scanTimes;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSCatogoryName() {
        return sCatogoryName;
    }

    public String getNext_url() {
        return next_url;
    }

    /**
     * The doubled "Is" comes from adding the boolean getter prefix to a field already named
     * isAuthorize.
     */
    public boolean isIsAuthorize() {
        return isAuthorize;
    }
}
