package com.fenmero.rice.android.api.entity;

import java.util.List;

import unnamed.ApiField;
import unnamed.ApiProperty;

/**
 * Each public field is bound to the JSON key named in its ApiField annotation; the Java name may
 * differ from that key, for example yuEPlus maps to "huoqi".
 */
public class PublicPAsset {
    @ApiProperty
    @ApiField("user_id")
    public int user_id;

    @ApiProperty
    @ApiField("account_id")
    public String account_id;

    @ApiProperty
    @ApiField("total_capital")
    public String total_capital;

    @ApiProperty
    @ApiField("last_income")
    public String last_income;

    @ApiProperty
    @ApiField("total_income")
    public String total_income;

    @ApiProperty
    @ApiField("income_date")
    public String income_date;

    @ApiProperty
    @ApiField("confirm_amount")
    public String confirm_amount;

    @ApiProperty
    @ApiField("created")
    public String created;

    @ApiProperty
    @ApiField("state")
    public int state;

    @ApiProperty
    @ApiField("products")
    public List<Product> products;

    /**
     * The key is singular "regular" while the field is the plural list.
     */
    @ApiProperty
    @ApiField("regular")
    public List<RegularTrade> regulars;

    @ApiProperty
    @ApiField("exp")
    public MineEntity exp;

    @ApiProperty
    @ApiField("gold")
    public MineEntity gold;

    @ApiProperty
    @ApiField("coupon")
    public MineEntity coupon;

    @ApiProperty
    @ApiField("huoqi")
    public YuEPlusEntity yuEPlus;

    @ApiProperty
    @ApiField("regular_img")
    public String regularImg;

    /**
     * The output starts with "Capital", not the class name, so log searches must use that word.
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
