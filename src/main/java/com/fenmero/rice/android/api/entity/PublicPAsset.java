/*
 * Carries a user's asset summary: account totals and income as text, a state code, lists of
 * products and regular trades, and nested entity blocks. Each field is tied to its key by
 * SerializedName and marked Expose for Gson. The only method builds a one-line dump for logging.
 */
package com.fenmero.rice.android.api.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PublicPAsset {
    @Expose
    @SerializedName("user_id")
    public int user_id;

    @Expose
    @SerializedName("account_id")
    public String account_id;

    @Expose
    @SerializedName("total_capital")
    public String total_capital;

    @Expose
    @SerializedName("last_income")
    public String last_income;

    @Expose
    @SerializedName("total_income")
    public String total_income;

    @Expose
    @SerializedName("income_date")
    public String income_date;

    @Expose
    @SerializedName("confirm_amount")
    public String confirm_amount;

    @Expose
    @SerializedName("created")
    public String created;

    @Expose
    @SerializedName("state")
    public int state;

    @Expose
    @SerializedName("products")
    public List<Product> products;

    /**
     * The Java name differs from the key: JSON regular fills regulars. Likewise, huoqi fills
     * yuEPlus and regular_img fills regularImg below.
     */
    @Expose
    @SerializedName("regular")
    public List<RegularTrade> regulars;

    @Expose
    @SerializedName("exp")
    public MineEntity exp;

    @Expose
    @SerializedName("gold")
    public MineEntity gold;

    @Expose
    @SerializedName("coupon")
    public MineEntity coupon;

    @Expose
    @SerializedName("huoqi")
    public YuEPlusEntity yuEPlus;

    @Expose
    @SerializedName("regular_img")
    public String regularImg;

    /**
     * Concatenates every field. Null references print as null, and the lists print through
     * List.toString, which calls each element's own toString. The text begins with Capital, not
     * the class name.
     */
    @Override
    public String toString() {
        return "Capital" +
                "{" +
                "user_id=" + user_id +
                ", account_id='" + account_id + '\'' +
                ", total_capital='" + total_capital + '\'' +
                ", last_income='" + last_income + '\'' +
                ", total_income='" + total_income + '\'' +
                ", income_date='" + income_date + '\'' +
                ", confirm_amount='" + confirm_amount + '\'' +
                ", created='" + created + '\'' +
                ", state=" + state +
                ", products=" + products +
                ", regulars=" + regulars +
                ", exp=" + exp +
                ", gold=" + gold +
                ", coupon=" + coupon +
                ", yuEPlus=" + yuEPlus +
                ", regularImg=" + regularImg +
                '}';
    }
}
