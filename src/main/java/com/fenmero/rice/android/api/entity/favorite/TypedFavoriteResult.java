package com.fenmero.rice.android.api.entity.favorite;

import unnamed.ApiField;
import unnamed.ApiMember;

/**
 * Fields shared by every favorite kind. Subclasses add their kind-specific fields on top.
 */
public class TypedFavoriteResult {
    /**
     * A long, so it defaults to 0 when the key is absent; the unit is whatever the server sends.
     */
    @ApiMember
    @ApiField(value = "created")
    private long mCreatedTimestamp;

    @ApiMember
    @ApiField(value = "manager_id")
    private String mManagerId;

    /**
     * Primitive int and boolean fields below cannot hold null; a missing key leaves 0 or false,
     * which reads the same as an explicit value.
     */
    @ApiMember
    @ApiField(value = "index")
    private int mIndex;

    @ApiMember
    @ApiField(value = "index_name")
    private String mIndexName;

    /**
     * Named mDetailUrl but mapped from "detail_prefix"; the getter returns the raw value with
     * nothing appended.
     */
    @ApiMember
    @ApiField(value = "detail_prefix")
    private String mDetailUrl;

    @ApiMember
    @ApiField(value = "product_id")
    private String mProductId;

    @ApiMember
    @ApiField(value = "company_id")
    private String mCompanyId;

    @ApiMember
    @ApiField(value = "title")
    private String mTitle;

    @ApiMember
    @ApiField(value = "product_type")
    private String product_type;

    @ApiMember
    @ApiField(value = "subscribed")
    private boolean subscribed;

    @ApiMember
    @ApiField(value = "is_chosen_tag")
    private boolean is_chosen_tag;

    @ApiMember
    @ApiField(value = "is_hotsell_tag")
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

    /**
     * Getter names keep the snake_case field names, so both the names and the bean-style is prefix
     * must stay as they are for existing callers.
     */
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
     * Only product_type and subscribed have setters, so these two are the only shared fields that
     * can change after parsing.
     */
    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

}
