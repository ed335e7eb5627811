/*
 * Assigns the fragment's three view fields from views found by id in the inflated layout, and sets
 * them back to null on unbind.
 */
package com.fenmero.rice.android.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.LoadMoreListView;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GsReadingFragment_ViewBinding implements Unbinder {
    public GsReadingFragment target;

    public GsReadingFragment_ViewBinding(GsReadingFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type; the string names
        // the field in that error.
        target.mSf = Utils.findRequiredViewAsType(source, R.id.m_sf, "field 'mSf'", SmartRefreshLayout.class);
        target.lvPaper = Utils.findRequiredViewAsType(source, R.id.lv_paper, "field 'lvPaper'", LoadMoreListView.class);
        target.gsStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'gsStateLayout'", GSStateLayout.class);
    }

    @Override
    public void unbind() {
        GsReadingFragment target = this.target;
        // A second unbind() throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSf = null;
        target.lvPaper = null;
        target.gsStateLayout = null;
    }
}
