/*
 * Holds the fields common to every typed favorite entry, and the Pe, Simu, Solid and Trust result
 * classes extend it to add their own keys. Gson fills each field from the JSON key in its
 * @SerializedName, and when Gson is built to require @Expose, only annotated fields are read or
 * written. Keys missing from the input leave primitives at 0 or false and strings null.
 */
package com.fenmero.rice.android.api.entity.favorite;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TypedFavoriteResult {
    /**
     * created is a long, so a missing key reads as 0 and cannot be told apart from an explicit
     * zero timestamp.
     */
    @Expose
    @SerializedName(value = "created")
    private long mCreatedTimestamp;

    @Expose
    @SerializedName(value = "manager_id")
    private String mManagerId;

    @Expose
    @SerializedName(value = "index")
    private int mIndex;

    @Expose
    @SerializedName(value = "index_name")
    private String mIndexName;

    /**
     * getDetailUrl returns the value of the detail_prefix key as is; nothing here joins it with
     * product_id.
     */
    @Expose
    @SerializedName(value = "detail_prefix")
    private String mDetailUrl;

    @Expose
    @SerializedName(value = "product_id")
    private String mProductId;

    @Expose
    @SerializedName(value = "company_id")
    private String mCompanyId;

    @Expose
    @SerializedName(value = "title")
    private String mTitle;

    @Expose
    @SerializedName(value = "product_type")
    private String product_type;

    @Expose
    @SerializedName(value = "subscribed")
    private boolean subscribed;

    @Expose
    @SerializedName(value = "is_chosen_tag")
    private boolean is_chosen_tag;

    @Expose
    @SerializedName(value = "is_hotsell_tag")
    private boolean is_hotsell_tag;

    public String getCompanyID() {
        return mCompanyId;
    }

    public long getCreatedTimestamp() {
        return mCreatedTimestamp;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public int getIndex() {
        return mIndex;
    }

    public String getIndexName() {
        return mIndexName;
    }

    public String getManagerID() {
        return mManagerId;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getProductID() {
        return mProductId;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean is_chosen_tag() {
        return is_chosen_tag;
    }

    public boolean is_hotsell_tag() {
        return is_hotsell_tag;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * Only product_type and subscribed have setters, so they are the only fields callers can
     * change after parsing.
     */
    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

}
