/*
 * Data holder for one research entry on the home page: publication date, id, picture, summary,
 * title, view count, subtitle, category name, next link and an authorization flag. The fields are
 * public yet also have getters and setters, so both ways of access reach the same values. As a raw
 * subclass of SuperHomeBean it also inherits an untyped homeList.
 */
package com.fenmero.rice.android.api.entity.homepage;

/**
 * The raw supertype leaves the inherited homeList as a plain List with no element type checked at
 * compile time.
 */
public class ResearchBean extends SuperHomeBean {
    public String publish_date;
    public int content_id;
    public String pic;
    public String summary;
    public String title;
    public int scanTimes;
    public String subTitle;
    public String sCatogoryName;
    public String next_url;
    public boolean isAuthorize;


    public int getContent_id() {
        return content_id;
    }

    public String getNext_url() {
        return next_url;
    }

    public String getPic() {
        return pic;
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
     * The getter name repeats "Is" because the prefix is added to a field already named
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

    public void setNext_url(String next_url) {
        this.next_url = next_url;
    }

    public void setPic(String pic) {
        this.pic = pic;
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
