/*
 * Carries a category, a sales platform and one boolean flag as a request body with getters and
 * setters. is_fuxin_chosen is a primitive, so it reads false until set, while the two strings stay
 * null until set.
 */
package com.fenmero.rice.android.api.body.earnings;

public class FilterBody {

    /**
     * category : 证券类
     * sales_platform :
     * is_fuxin_chosen : false
     */
    private String category;
    private String sales_platform;
    private boolean is_fuxin_chosen;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSales_platform() {
        return sales_platform;
    }

    public void setSales_platform(String sales_platform) {
        this.sales_platform = sales_platform;
    }

    public boolean isIs_fuxin_chosen() {
        return is_fuxin_chosen;
    }

    public void setIs_fuxin_chosen(boolean is_fuxin_chosen) {
        this.is_fuxin_chosen = is_fuxin_chosen;
    }
}
