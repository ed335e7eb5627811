/*
 * List query body: the paging ints num and offset, a FilterBean sent under the filter key, and the
 * is_chosen flag, which goes out as false unless it is set.
 */
package com.fenmero.rice.android.api.body.selection;

import com.fenmero.rice.android.api.body.earnings.FilterBean;

public class SelectionBody {
    private int num;
    private int offset;
    private FilterBean filter;
    private boolean is_chosen;

    public void setNum(int num) {
        this.num = num;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setFilter(FilterBean filter) {
        this.filter = filter;
    }

    public void setIs_chosen(boolean is_chosen) {
        this.is_chosen = is_chosen;
    }
}
