/*
 * Holds one knowledge article row with read-only data fields and a seen flag kept only in memory.
 * content_id is an int, so a missing id reads as 0 rather than null. seen is transient, so it is
 * never written out and is false again on each new object.
 */
package com.fenmero.rice.android.bean.home;

/** One fixed-income knowledge article: id, texts, category, date, cover and relative page path. */
public class KnowledgeBean {
    private int content_id;
    private String title;
    private String summary;
    private String sCatogoryName;
    private String publish_date;
    private String pic;
    private String next_url;
    /** Set once the row has been reported as seen. */
    private transient boolean seen;

    public int getContent_id() {
        return content_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getSCatogoryName() {
        return sCatogoryName;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getPic() {
        return pic;
    }

    public String getNext_url() {
        return next_url;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }
}
