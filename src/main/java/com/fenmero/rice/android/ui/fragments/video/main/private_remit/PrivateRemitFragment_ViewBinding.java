/*
 * Binds the two views that PrivateRemitFragment marks with BindView. The constructor looks each
 * view up by id in the given view, casts it, and fails if it is missing. unbind clears both fields
 * and the fragment reference.
 */
package com.fenmero.rice.android.ui.fragments.video.main.private_remit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrivateRemitFragment_ViewBinding implements Unbinder {
    public PrivateRemitFragment fragment;

    public PrivateRemitFragment_ViewBinding(PrivateRemitFragment fragment, View sources) {
        this.fragment = fragment;
        fragment.mSmartRefresh = Utils.findRequiredViewAsType(sources, R.id.refresh_smart, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        fragment.mRv = Utils.findRequiredViewAsType(sources, R.id.recycler_solid_charge, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PrivateRemitFragment fragment = this.fragment;
        // A second unbind finds the reference already cleared and throws IllegalStateException.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment.mSmartRefresh = null;
            fragment.mRv = null;
        }
    }
}
