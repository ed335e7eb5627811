package com.fenmero.rice.android.api.entity.msg;

public class ProductEnty {
    private String hotsell_timestamp;
    private String product_abbr_name;
    private String product_code;

    public String getHotsell_timestamp() {
        return hotsell_timestamp;
    }

    public String getProduct_abbr_name() {
        return product_abbr_name;
    }
    public String getProduct_code() {
        return product_code;
    }

    public void setHotsell_timestamp(String hotsell_timestamp) {
        this.hotsell_timestamp = hotsell_timestamp;
    }

    public void setProduct_abbr_name(String product_abbr_name) {
        this.product_abbr_name = product_abbr_name;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }
}
