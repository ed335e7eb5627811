package com.fenmero.rice.android.api.entity.topic;

import unnamed.FieldMarker;
import unnamed.ApiField;

public class TopicItem {
    @FieldMarker
    @ApiField("title_1")
    private String mTitle;
    @FieldMarker
    @ApiField("title_2")
    private String mSubtitle;
    @FieldMarker
    @ApiField("topic_id")
    private String mTopicId;
    @FieldMarker
    @ApiField("topic_name")
    private String mTopicName;
    @FieldMarker
    @ApiField("pic")
    private String mImageUrl;
    @FieldMarker
    @ApiField("link")
    private String mLink;
    @FieldMarker
    @ApiField("index_name")
    private String mIndexName;
    /**
     * Kept as the raw string, with no date parsing done here.
     */
    @FieldMarker
    @ApiField("publish_date")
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
