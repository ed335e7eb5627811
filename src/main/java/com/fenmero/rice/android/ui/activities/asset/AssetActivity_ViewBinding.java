/*
 * Butter Knife view binding for AssetActivity. The constructor looks up five views in the source
 * view and assigns them to the activity's fields, then attaches click listeners to the back and
 * hot-sell buttons that forward to widgetClick. unbind undoes this by clearing the fields and
 * listeners.
 */
package com.fenmero.rice.android.ui.activities.asset;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.lib_core.ui.navigation.NavigationLayout;
import com.solnotor.gslicai.R;

public class AssetActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and used there to detect a second unbind.
     */
    public AssetActivity target;

    /**
     * Kept only so unbind can detach the listeners.
     */
    public View backButtonView;
    public View jumpHotSellView;

    @UiThread
    public AssetActivity_ViewBinding(final AssetActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is of another type; the quoted text names the
        // field in that error.
        target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.asset_details_empty, "field 'emptyRoot'", RelativeLayout.class);
        target.titleRoot = Utils.findRequiredViewAsType(source, R.id.asset_detail_nav_layout, "field 'titleRoot'", NavigationLayout.class);
        target.asset_details_content = Utils.findRequiredViewAsType(source, R.id.asset_details_content, "field 'asset_details_content'", RelativeLayout.class);
        target.rv_assetDetails = Utils.findRequiredViewAsType(source, R.id.asset_details_recycler_view, "field 'rv_assetDetails'", RecyclerView.class);
        target.asset_reminder = Utils.findRequiredViewAsType(source, R.id.asset_reminder, "field 'asset_reminder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'widgetClick'");
        backButtonView = view;
        // The debouncing listener filters out rapid repeated taps before widgetClick is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jump_hot_sell, "method 'widgetClick'");
        jumpHotSellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        AssetActivity target = this.target;
        // A second call throws instead of unbinding again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyRoot = null;
        target.titleRoot = null;
        target.asset_details_content = null;
        target.rv_assetDetails = null;
        target.asset_reminder = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        jumpHotSellView.setOnClickListener(null);
        jumpHotSellView = null;

    }
}
