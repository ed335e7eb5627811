package com.fenmero.rice.android.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The launch picture: its image and the page it opens.
 */
public class SplashCarouselPicModel {
    @SerializedName("img")
    public String img;
    @SerializedName("link")
    public String link;
}
