/*
 * Binds the four view fields of PrivatePlacementStockFragment to views found by id under a source
 * view, and sets them to null on unbind. ButterKnife's Utils lookups throw when a required id is
 * missing or its view has another type. A layout lacking any of these views therefore fails when
 * binding, not when a field is first used.
 */
package com.fenmero.rice.android.ui.fragments.overseas_asset;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrivatePlacementStockFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. A second unbind finds it null and throws
     * IllegalStateException.
     */
    private PrivatePlacementStockFragment target;

    @UiThread
    public PrivatePlacementStockFragment_ViewBinding(PrivatePlacementStockFragment target, View source) {
        this.target = target;

        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvList'", RecyclerView.class);
        target.mIncludeLoading = Utils.findRequiredView(source, R.id.include_loading, "field 'mIncludeLoading'");
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateLayout'", GSStateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivatePlacementStockFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefresh = null;
        target.mRvList = null;
        target.mIncludeLoading = null;
        target.mStateLayout = null;
    }
}
