/*
 * Gson model for one ad entry: the JSON keys link, info, alias and id fill the private fields, and
 * the nested info object carries the image. If a key is missing from the JSON, its field stays
 * null.
 */
package com.fenmero.rice.android.api.entity;

import com.google.gson.annotations.SerializedName;

public class AdEntity {
    @SerializedName("link")
    private String mLink;
    @SerializedName("info")
    private Info mInfo;
    @SerializedName("alias")
    private String alias;
    @SerializedName("id")
    private String id;

    public Info getInfo() {
        return mInfo;
    }

    public void setInfo(Info mInfo) {
        this.mInfo = mInfo;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String mLink) {
        this.mLink = mLink;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Inner object for the "info" key. Its only field is the image string read from "img".
     */
    public class Info {
        @SerializedName("img")
        private String mImg;

        public String getImg() {
            return mImg;
        }

        public void setImg(String mImg) {
            this.mImg = mImg;
        }
    }
}
