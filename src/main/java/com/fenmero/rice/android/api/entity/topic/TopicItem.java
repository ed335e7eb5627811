/*
 * Holds one topic entry that Gson maps from JSON keys such as title_1, title_2, topic_id and pic
 * onto prefixed fields. The entry is read through getters only. There are no setters, so values
 * come only from deserialization and stay null for absent keys.
 */
package com.fenmero.rice.android.api.entity.topic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopicItem {
    @Expose
    @SerializedName("title_1")
    private String mTitle;
    @Expose
    @SerializedName("title_2")
    private String mSubtitle;
    @Expose
    @SerializedName("topic_id")
    private String mTopicId;
    @Expose
    @SerializedName("topic_name")
    private String mTopicName;
    @Expose
    @SerializedName("pic")
    private String mImageUrl;
    @Expose
    @SerializedName("link")
    private String mLink;
    @Expose
    @SerializedName("index_name")
    private String mIndexName;
    @Expose
    @SerializedName("publish_date")
    private String mPublishDate;

    public TopicItem() {
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getTopicId() {
        return mTopicId;
    }

    public String getTopicName() {
        return mTopicName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getLink() {
        return mLink;
    }

    public String getIndexName() {
        return mIndexName;
    }

    public String getPublishDate() {
        return mPublishDate;
    }
}
