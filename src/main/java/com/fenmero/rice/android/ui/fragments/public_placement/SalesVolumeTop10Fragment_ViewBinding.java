/*
 * Looks up the list, pull-to-refresh container and state layout of a SalesVolumeTop10Fragment by
 * id and writes them into the fragment's fields. The fragment's onViewCreated creates this binding
 * through ButterKnife.bind and stores it as its unbinder. unbind clears the target first, then
 * sets all three fields to null.
 */
package com.fenmero.rice.android.ui.fragments.public_placement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SalesVolumeTop10Fragment_ViewBinding implements Unbinder {
    public SalesVolumeTop10Fragment target;

    public SalesVolumeTop10Fragment_ViewBinding(SalesVolumeTop10Fragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing from the layout or the view has
        // another type, so the fragment's layout must contain all three ids.
        target.rv_public_top_fragment = Utils.findRequiredViewAsType(source, R.id.rv_public_top_fragment, "field 'rv_public_top_fragment'", RecyclerView.class);
        target.sr_public_top_fragment = Utils.findRequiredViewAsType(source, R.id.sr_public_top_fragment, "field 'sr_public_top_fragment'", SmartRefreshLayout.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", GSStateLayout.class);
    }

    @Override
    public void unbind() {
        SalesVolumeTop10Fragment target = this.target;
        // Calling unbind twice throws here, because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_public_top_fragment = null;
        target.sr_public_top_fragment = null;
        target.mStateLayout = null;
    }
}
