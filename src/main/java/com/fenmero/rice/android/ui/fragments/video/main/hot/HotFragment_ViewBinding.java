/*
 * Assigns HotFragment's refresh layout and RecyclerView from the source view by id, casting each
 * to its type, and unbind nulls both fields and the target. A second unbind throws because the
 * target is then null.
 */
package com.fenmero.rice.android.ui.fragments.video.main.hot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HotFragment_ViewBinding implements Unbinder {
    public HotFragment target;

    public HotFragment_ViewBinding(HotFragment target, View source) {
        this.target = target;
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_smart, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_solid_charge, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HotFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSmartRefresh = null;
        target.mRv = null;
    }
}
