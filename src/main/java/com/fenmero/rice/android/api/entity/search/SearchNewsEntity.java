/*
 * Carries one news-type search result as eighteen String fields, each bound to a JSON key through
 * Gson's @SerializedName, so the Java names (mostly m-prefixed) can differ from the snake_case
 * keys. Every value, including counts such as page_views and flags such as is_delete and
 * is_public, stays a raw string. Nothing here parses, checks or defaults it, so a missing key
 * leaves its field null. Getters and setters simply read and write the matching field.
 */
package com.fenmero.rice.android.api.entity.search;

import com.google.gson.annotations.SerializedName;

/**
 * 综合搜索，资讯实体
 */
public class SearchNewsEntity {
    /**
     * Gson reads the JSON key named in the annotation, not the field name. A field can therefore
     * be renamed freely, but changing this string changes which key fills it.
     */
    @SerializedName("article_url")
    private String mArticleUrl; // 文章地址
    @SerializedName("category")
    private String mCategory; // category	分类
    @SerializedName("cid")
    private String mCid; // cid	栏目id
    @SerializedName("detail_url")
    private String detailUrl; // 跳转链接
    /**
     * The id is kept as text, so two ids must be compared with equals rather than ==.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("index_name")
    private String mIndexName;
    /**
     * is_delete and is_public are held as strings, not booleans, and this class enforces no set of
     * accepted values.
     */
    @SerializedName("is_delete")
    private String mIsDelete; // is_delete	是否删除
    @SerializedName("is_public")
    private String mIsPublic; // is_public	是否发布
    @SerializedName("media")
    private String mMedia; // media	媒体类型
    /**
     * media_duration and page_views are strings too. Any arithmetic on them needs parsing by the
     * caller, and a null or non-numeric value fails at that point, not during deserialization.
     */
    @SerializedName("media_duration")
    private String mMediaDuration; // media_duration	视频或者音频的时间
    @SerializedName("page_views")
    private String mPageViews; // page_views	浏览量
    @SerializedName("poster")
    private String mPoster; // poster	视频海报地址
    /**
     * The publish time is kept exactly as received; no date parsing or time zone handling happens
     * here.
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
        return detailUrl;
    }

    public String getId() {
        return mId;
    }

    public String getIndexName() {
        return mIndexName;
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

    /**
     * The this. qualifier is required because detailUrl, unlike its m-prefixed neighbours, has the
     * same name as the parameter. Without it the assignment would write the parameter to itself
     * and leave the field unchanged.
     */
    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setIndexName(String indexName) {
        mIndexName = indexName;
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
