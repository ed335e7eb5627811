/*
 * Binds MsgDetailActivity's refresh layout and list from a root view by id, and clears those
 * fields again on unbind.
 */
package com.fenmero.rice.android.ui.home.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.recyclerview.RecyclerViewExt;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MsgDetailActivity_ViewBinding implements Unbinder {
    public MsgDetailActivity activity;

    public MsgDetailActivity_ViewBinding(MsgDetailActivity target, View source) {
        this.activity = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type.
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_smart, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_msg_detail, "field 'mRv'", RecyclerViewExt.class);
    }

    @Override
    public void unbind() {
        MsgDetailActivity target = this.activity;
        // The target reference is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.mSmartRefresh = null;
        target.mRv = null;
    }
}
