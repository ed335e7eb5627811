/*
 * Adds seven string attributes to the shared favorite fields, which Gson reads from the keys in
 * their @SerializedName annotations. Terms and returns come as numbered pairs plus a
 * product_term_type string. Every getter hands back the raw text with no parsing, ranges or
 * defaults, so null means the key was missing.
 */
package com.fenmero.rice.android.api.entity.favorite;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SolidFavoriteResult extends TypedFavoriteResult {
    @Expose
    @SerializedName(value = "subscribe_threshold")
    private String subscribe_threshold;

    /**
     * expected_return_1 and expected_return_2 are stored separately; nothing here orders them or
     * requires the second when the first is present.
     */
    @Expose
    @SerializedName(value = "expected_return_1")
    private String expected_return_1;

    /**
     * product_term_type is kept beside product_term_1 and product_term_2, but no code here links
     * it to either, so reading the pair by type is left to the caller.
     */
    @Expose
    @SerializedName(value = "product_term_type")
    private String product_term_type;

    @Expose
    @SerializedName(value = "product_term_2")
    private String product_term_2;

    @Expose
    @SerializedName(value = "product_term_1")
    private String product_term_1;

    @Expose
    @SerializedName(value = "expected_return_2")
    private String expected_return_2;

    /**
     * The unit for subscribe_threshold arrives under its own key, and the two values are never
     * combined here.
     */
    @Expose
    @SerializedName(value = "subscribe_threshold_unit")
    private String subscribe_threshold_unit;


    public String getExpected_return_1() {
        return expected_return_1;
    }

    public String getExpected_return_2() {
        return expected_return_2;
    }

    public String getProduct_term_1() {
        return product_term_1;
    }

    public String getProduct_term_2() {
        return product_term_2;
    }

    public String getProduct_term_type() {
        return product_term_type;
    }

    public String getSubscribe_threshold() {
        return subscribe_threshold;
    }

    public String getSubscribe_threshold_unit() {
        return subscribe_threshold_unit;
    }

    public void setExpected_return_1(String expected_return_1) {
        this.expected_return_1 = expected_return_1;
    }

    public void setExpected_return_2(String expected_return_2) {
        this.expected_return_2 = expected_return_2;
    }

    public void setProduct_term_1(String product_term_1) {
        this.product_term_1 = product_term_1;
    }

    public void setProduct_term_2(String product_term_2) {
        this.product_term_2 = product_term_2;
    }

    public void setProduct_term_type(String product_term_type) {
        this.product_term_type = product_term_type;
    }

    public void setSubscribe_threshold(String subscribe_threshold) {
        this.subscribe_threshold = subscribe_threshold;
    }

    public void setSubscribe_threshold_unit(String subscribe_threshold_unit) {
        this.subscribe_threshold_unit = subscribe_threshold_unit;
    }
}
