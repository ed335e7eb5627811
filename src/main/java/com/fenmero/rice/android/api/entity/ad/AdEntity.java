/*
 * An ad item read from JSON by Gson, holding an image inside a nested info object, a link, an
 * alias and an id, with plain getters and setters over them.
 */
package com.fenmero.rice.android.api.entity.ad;

import com.fenmero.rice.android.api.entity.search.BaseVisibleObj;

import com.google.gson.annotations.SerializedName;

public class AdEntity extends BaseVisibleObj {

    /**
     * Starts as an empty Info, so getInfo returns a non-null object for a freshly constructed
     * AdEntity until setInfo replaces it.
     */
    @SerializedName("info")
    private Info mInfo = new Info();
    @SerializedName("link")
    private String mLink;
    @SerializedName("alias")
    private String alias;
    @SerializedName("id")
    private String id;

    public String getAlias() {
        return alias;
    }

    public String getId() {
        return id;
    }

    public Info getInfo() {
        return mInfo;
    }

    public String getLink() {
        return mLink;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(Info info) {
        mInfo = info;
    }

    public void setLink(String link) {
        mLink = link;
    }

    /**
     * An inner, non-static class, so each Info is tied to an enclosing AdEntity and outside code
     * needs an AdEntity instance to create one.
     */
    public class Info {

        @SerializedName("img")
        private String mImg;

        private int mImgId;

        public String getImg() {
            return mImg;
        }

        public int getImgId() {
            return mImgId;
        }

        public void setImg(String img) {
            mImg = img;
        }

        public void setImgId(int imgId) {
            mImgId = imgId;
        }
    }

    /**
     * mInfo prints in Object's default form because Info defines no toString.
     */
    @Override
    public String toString() {
        return "AdEntity{" +
                "mInfo=" + mInfo +
                ", mLink='" + mLink + '\'' +
                ", alias='" + alias + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
