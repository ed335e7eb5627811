/*
 * Holds one article row with read-only getters for every data field; seen is the only field with a
 * setter. seen is transient, so serialization and Gson skip it: it starts false on each new object
 * and exists only in memory.
 */
package com.fenmero.rice.android.bean.home;

/** One research article of a list: its id, texts, category, date and the relative page path. */
public class GsReadingBean {
    private String content_id;
    private String title;
    private String summary;
    private String sCatogoryName;
    private String publish_date;
    private String next_url;
    /** The hot-topic row's title, cover picture and the reading row's time of day. */
    private String title1;
    private String pic;
    /**
     * time and publish_date are separate strings; nothing here joins or parses them.
     */
    private String time;
    /** Set once the row has been reported as seen. */
    private transient boolean seen;

    public String getContent_id() {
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

    public String getNext_url() {
        return next_url;
    }

    public String getTitle1() {
        return title1;
    }

    public String getPic() {
        return pic;
    }

    public String getTime() {
        return time;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }
}
