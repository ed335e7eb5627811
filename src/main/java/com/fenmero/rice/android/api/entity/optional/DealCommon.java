/*
 * Shared base for the Deal classes that turn favorite results into display strings. It holds the
 * title and two tag flags, the subscription threshold and its unit, and three placeholder texts:
 * "--" for missing values, plus a login prompt and a verification prompt for hidden ones.
 * Subclasses assign the threshold fields and read the placeholders inside their deal methods, so a
 * placeholder changed through its setter before that call shows up in the result.
 */
package com.fenmero.rice.android.api.entity.optional;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealCommon {

    @Expose
    @SerializedName("title")
    private String mTitle;
    @Expose
    @SerializedName("is_hotsell_tag")
    private boolean is_hotsell_tag;
    @Expose
    @SerializedName("is_chosen_tag")
    private boolean is_chosen_tag;

    private String product_class;
    /**
     * Public, so subclasses overwrite it directly inside their deal methods.
     */
    public String subscribe_threshold;
    public String subscribe_threshold_unit;

    public String empty = "--";
    public String login_can_see = "登录可见";
    public String identification_can_see = "认证可见";


    public String getEmpty() {
        return empty;
    }

    public String getIdentification_can_see() {
        return identification_can_see;
    }

    public String getLogin_can_see() {
        return login_can_see;
    }

    public String getProduct_class() {
        return product_class;
    }

    public String getSubscribe_threshold() {
        return subscribe_threshold;
    }

    public String getSubscribe_threshold_unit() {
        return subscribe_threshold_unit;
    }

    /**
     * Ignores the stored flag and encodes the argument instead: true gives "1", false gives "0".
     */
    public String getIs_chosen_tag(boolean b) {
        String is_chosen_tag;
        if (b) {
            is_chosen_tag = "1";
        } else {
            is_chosen_tag = "0";
        }
        return is_chosen_tag;
    }

    public String getIs_hotsell_tag(boolean b) {
        String is_hotsell_tag;
        if (b) {
            is_hotsell_tag = "1";
        } else {
            is_hotsell_tag = "0";
        }
        return is_hotsell_tag;
    }

    /**
     * Same value as is_chosen_tag() below; both getter spellings read one field.
     */
    public boolean isIs_chosen_tag() {
        return is_chosen_tag;
    }

    public boolean isIs_hotsell_tag() {
        return is_hotsell_tag;
    }

    public boolean is_chosen_tag() {
        return is_chosen_tag;
    }

    public boolean is_hotsell_tag() {
        return is_hotsell_tag;
    }

    /**
     * getTitle and getmTitle both return mTitle.
     */
    public String getTitle() {
        return mTitle;
    }
    public String getmTitle() {
        return mTitle;
    }

    public void setEmpty(String empty) {
        this.empty = empty;
    }

    public void setIdentification_can_see(String identification_can_see) {
        this.identification_can_see = identification_can_see;
    }

    public void setIs_chosen_tag(boolean is_chosen_tag) {
        this.is_chosen_tag = is_chosen_tag;
    }

    public void setIs_hotsell_tag(boolean is_hotsell_tag) {
        this.is_hotsell_tag = is_hotsell_tag;
    }

    public void setLogin_can_see(String login_can_see) {
        this.login_can_see = login_can_see;
    }

    public void setProduct_class(String product_class) {
        this.product_class = product_class;
    }

    public void setSubscribe_threshold(String subscribe_threshold) {
        this.subscribe_threshold = subscribe_threshold;
    }

    public void setSubscribe_threshold_unit(String subscribe_threshold_unit) {
        this.subscribe_threshold_unit = subscribe_threshold_unit;
    }
    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

}
