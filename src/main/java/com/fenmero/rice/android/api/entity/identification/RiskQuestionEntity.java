/*
 * Gson reads que, options and the default choice. defaultX and red also have setters, so the
 * question's state can be changed after it is parsed.
 */
package com.fenmero.rice.android.api.entity.identification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One question: its text, its option texts, and the chosen option (1-based, 0 = none). */
public class RiskQuestionEntity {
    private String que;
    private List<String> options;
    /**
     * default is a Java keyword, hence the name defaultX together with the annotation.
     */
    @SerializedName("default")
    private int defaultX;
    private boolean red;

    public String getQue() {
        return que;
    }

    public List<String> getOptions() {
        return options;
    }

    public int getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(int defaultX) {
        this.defaultX = defaultX;
    }

    public boolean isRed() {
        return red;
    }

    public void setRed(boolean red) {
        this.red = red;
    }
}
