/*
 * Gson reads a pics array whose entries each hold an img address and a link. The @SerializedName
 * values match the field names, so renaming a field keeps its JSON key.
 */
package com.fenmero.rice.android.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The launch pictures, each with the page it opens.
 */
public class SplashCarouselPicModel {
    @SerializedName("pics")
    public List<Pic> pics;

    public static class Pic {
        @SerializedName("img")
        public String img;
        @SerializedName("link")
        public String link;
    }
}
