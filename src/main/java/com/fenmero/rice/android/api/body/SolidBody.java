/*
 * Paged list request: num and offset set the page, alongside a domain filter, a hot-sell flag, a
 * sales platform string and a list of SolidFilter conditions.
 */
package com.fenmero.rice.android.api.body;

import java.util.List;

public class SolidBody {
    private String domainFilter;
    private boolean is_hotsell;
    /**
     * num, offset and is_hotsell are primitives, reading 0 or false until set.
     */
    private int num;
    private int offset;
    private String sales_platform;
    /**
     * Declared with the empty base type so one list can mix subclasses such as SolidFilterIsChosen
     * and SolidFilterProductStatus, each supplying its own single field.
     */
    private List<SolidFilter> filter_arr;

    public String getDomainFilter() {
        return domainFilter;
    }

    public List<SolidFilter> getFilter_arr() {
        return filter_arr;
    }

    public int getNum() {
        return num;
    }

    public int getOffset() {
        return offset;
    }

    public String getSales_platform() {
        return sales_platform;
    }

    public boolean isIs_hotsell() {
        return is_hotsell;
    }

    public void setDomainFilter(String domainFilter) {
        this.domainFilter = domainFilter;
    }

    public void setFilter_arr(List<SolidFilter> filter_arr) {
        this.filter_arr = filter_arr;
    }

    public void setIs_hotsell(boolean is_hotsell) {
        this.is_hotsell = is_hotsell;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSales_platform(String sales_platform) {
        this.sales_platform = sales_platform;
    }
}
