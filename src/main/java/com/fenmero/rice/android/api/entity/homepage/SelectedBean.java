/*
 * Data holder for one selected-content entry on the home page: publication date, id, picture,
 * title, category name, related fund name and id, next link, a seen flag and an authorization
 * flag. Every field is public and mirrored by a getter and setter. As a raw subclass of
 * SuperHomeBean it also carries an untyped homeList.
 */
package com.fenmero.rice.android.api.entity.homepage;

/**
 * Being a raw subclass, it inherits homeList as a plain List with no element type checked at
 * compile time.
 */
public class SelectedBean extends SuperHomeBean {
    public String publish_date;
    public int content_id;
    public String pic;
    public String title;
    public String sCatogoryName;
    public String related_pname;//相关基金
    public String related_pid;//相关基金 ID
    public String next_url;
    public boolean seen;//是否浏览过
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

    public String getRelated_pid() {
        return related_pid;
    }

    public String getRelated_pname() {
        return related_pname;
    }

    public String getSCatogoryName() {
        return sCatogoryName;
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

    public boolean isSeen() {
        return seen;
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

    public void setRelated_pid(String related_pid) {
        this.related_pid = related_pid;
    }

    public void setRelated_pname(String related_pname) {
        this.related_pname = related_pname;
    }

    public void setSCatogoryName(String sCatogoryName) {
        this.sCatogoryName = sCatogoryName;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
