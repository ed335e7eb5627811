/*
 * Groups four sections of video-tab data, comment, hot, private and roadshow, each a list of
 * TabVideoBean items with its own latest timestamp. With Gson the field names serve as the JSON
 * keys, with privateX as the one renamed field.
 */
package com.fenmero.rice.android.api.entity.msg.tab_video;

import com.google.gson.annotations.SerializedName;

public class MsgTabVideoBean {

    /**
     * A section absent from the input stays null, and the getters return it without any default.
     */
    private CommentBean comment;
    private HotBean hot;

    // "private" is a Java keyword, so the key is mapped explicitly
    @SerializedName("private")
    private PrivateBean privateX;

    private RoadshowBean roadshow;

    public CommentBean getComment() {
        return comment;
    }

    public HotBean getHot() {
        return hot;
    }

    public PrivateBean getPrivateX() {
        return privateX;
    }

    public RoadshowBean getRoadshow() {
        return roadshow;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public void setHot(HotBean hot) {
        this.hot = hot;
    }

    public void setPrivateX(PrivateBean privateX) {
        this.privateX = privateX;
    }

    public void setRoadshow(RoadshowBean roadshow) {
        this.roadshow = roadshow;
    }
}
