/*
 * Binds the two views that ProductNarrateFragment marks with BindView. The constructor finds each
 * view by id in the given view, casts it to the expected type, and fails if it is absent. unbind
 * clears both fields and drops the fragment reference.
 */
package com.fenmero.rice.android.ui.fragments.video.main.product_narrate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProductNarrateFragment_ViewBinding implements Unbinder {
    public ProductNarrateFragment fragment;

    public ProductNarrateFragment_ViewBinding(ProductNarrateFragment fragment, View sources) {
        this.fragment = fragment;
        fragment.mSmartRefresh = Utils.findRequiredViewAsType(sources, R.id.refresh_smart, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        fragment.mRv = Utils.findRequiredViewAsType(sources, R.id.recycler_solid_charge, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductNarrateFragment fragment = this.fragment;
        // Once the reference has been cleared, a second unbind throws IllegalStateException
        // instead of clearing anything again.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment.mSmartRefresh = null;
            fragment.mRv = null;
        }
    }
}
