/*
 * Binds three views from the fragment's root view into PrivateEquityFragment: the
 * SmartRefreshLayout, the product RecyclerView and the GSStateLayout. Each is looked up by id and
 * cast to its type, and unbind() releases them by nulling the same fields.
 */
package com.fenmero.rice.android.ui.fragments.hotsale.main.private_equity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrivateEquityFragment_ViewBinding implements Unbinder {
    public PrivateEquityFragment target;

    public PrivateEquityFragment_ViewBinding(PrivateEquityFragment target, View source) {
        this.target = target;

        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_smart, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_private_equity, "field 'mRv'", RecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", GSStateLayout.class);
    }

    @Override
    public void unbind() {
        PrivateEquityFragment target = this.target;
        // A second unbind() finds target already null and throws, so each binding can be released
        // only once. target is cleared before the fields so that later calls fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefresh = null;
        target.mRv = null;
        target.mStateLayout = null;
    }
}
