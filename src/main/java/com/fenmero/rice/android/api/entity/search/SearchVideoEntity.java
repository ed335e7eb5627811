/*
 * Holds one video-type search result as seventeen Gson-bound String fields. They use the same keys
 * the news entity reads, except index_name, which has no field here, so Gson skips that key when
 * parsing into this type. Nothing is parsed or validated: each getter returns its field as
 * received, each setter overwrites it, and an absent key leaves its field null.
 */
package com.fenmero.rice.android.api.entity.search;

import com.google.gson.annotations.SerializedName;

/**
 * 综合搜索，视频实体
 */
public class SearchVideoEntity {

    /**
     * Gson reads the JSON key named in each annotation, so renaming a Java field is safe, but
     * editing an annotation string changes which key fills the field.
     */
    @SerializedName("article_url")
    private String mArticleUrl;
    @SerializedName("category")
    private String mCategory;
    @SerializedName("cid")
    private String mCid;
    /**
     * This field carries the m prefix, so setDetailUrl can assign it without a this. qualifier.
     * The key read is still detail_url.
     */
    @SerializedName("detail_url")
    private String mDetailUrl;
    /**
     * The id is held as text, so comparisons need equals rather than ==.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("is_delete")
    private String mIsDelete; // is_delete	是否删除
    @SerializedName("is_public")
    private String mIsPublic; // is_public	是否发布
    @SerializedName("media")
    private String mMedia; // media	媒体类型
    /**
     * media_duration and page_views arrive as strings. Any arithmetic needs parsing by the caller,
     * and a null or non-numeric value fails at that point rather than here.
     */
    @SerializedName("media_duration")
    private String mMediaDuration; // media_duration	视频或者音频的时间
    @SerializedName("page_views")
    private String mPageViews; // page_views	浏览量
    @SerializedName("poster")
    private String mPoster; // poster	视频海报地址
    /**
     * The publish time stays the raw string from the response; this class does no date parsing.
     */
    @SerializedName("public_time")
    private String mPublicTime; // public_time	发布时间
    @SerializedName("register_number")
    private String mRegisterNumber;
    @SerializedName("road_show_type")
    private String mRoadShowType; // road_show_type	走进基金类型
    @SerializedName("sub_category")
    private String mSubCategory; // sub_category	二级栏目
    @SerializedName("subtitle")
    private String mSubtitle; // subtitle	子标题
    @SerializedName("title")
    private String mTitle; // title	标题

    public String getArticleUrl() {
        return mArticleUrl;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getCid() {
        return mCid;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public String getId() {
        return mId;
    }

    public String getIsDelete() {
        return mIsDelete;
    }

    public String getIsPublic() {
        return mIsPublic;
    }

    public String getMedia() {
        return mMedia;
    }

    public String getMediaDuration() {
        return mMediaDuration;
    }

    public String getPageViews() {
        return mPageViews;
    }

    public String getPoster() {
        return mPoster;
    }

    public String getPublicTime() {
        return mPublicTime;
    }

    public String getRegisterNumber() {
        return mRegisterNumber;
    }

    public String getRoadShowType() {
        return mRoadShowType;
    }

    public String getSubCategory() {
        return mSubCategory;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setArticleUrl(String articleUrl) {
        mArticleUrl = articleUrl;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public void setCid(String cid) {
        mCid = cid;
    }

    public void setDetailUrl(String detailUrl) {
        mDetailUrl = detailUrl;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setIsDelete(String isDelete) {
        mIsDelete = isDelete;
    }

    public void setIsPublic(String isPublic) {
        mIsPublic = isPublic;
    }

    public void setMedia(String media) {
        mMedia = media;
    }

    public void setMediaDuration(String mediaDuration) {
        mMediaDuration = mediaDuration;
    }

    public void setPageViews(String pageViews) {
        mPageViews = pageViews;
    }

    public void setPoster(String poster) {
        mPoster = poster;
    }

    public void setPublicTime(String publicTime) {
        mPublicTime = publicTime;
    }

    public void setRegisterNumber(String registerNumber) {
        mRegisterNumber = registerNumber;
    }

    public void setRoadShowType(String roadShowType) {
        mRoadShowType = roadShowType;
    }

    public void setSubCategory(String subCategory) {
        mSubCategory = subCategory;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
