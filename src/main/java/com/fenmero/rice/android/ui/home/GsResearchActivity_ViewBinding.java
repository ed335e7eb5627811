/*
 * Binds GsResearchActivity's refresh layout, list and state overlay to its fields by view id, in
 * the form ButterKnife generates. The constructor looks up each id under source and casts it to
 * the field's type, and fails if a view is absent. unbind clears those fields and the target
 * reference, so a second unbind throws IllegalStateException.
 */
package com.fenmero.rice.android.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.LoadMoreListView;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The type research activity view binding.
 * @className GsResearchActivity_ViewBinding
 */
public class GsResearchActivity_ViewBinding implements Unbinder {
    public GsResearchActivity target;

    /**
     * Instantiates a new research activity view binding.
     *
     * @param target the target
     * @param source the source
     */
    public GsResearchActivity_ViewBinding(GsResearchActivity target, View source) {
        this.target = target;

        target.mSf = Utils.findRequiredViewAsType(source, R.id.m_sf, "field 'mSf'", SmartRefreshLayout.class);
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv_paper, "field 'mLv'", LoadMoreListView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateLayout'", GSStateLayout.class);
    }

    @Override
    public void unbind() {
        GsResearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target before nulling the fields lets the guard above catch any later call.
        this.target = null;

        target.mSf = null;
        target.mLv = null;
        target.stateLayout=null;
    }
}
