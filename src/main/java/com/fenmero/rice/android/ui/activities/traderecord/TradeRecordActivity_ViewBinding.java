/*
 * Binds TradeRecordActivity's indicator, pager and navigation layout from the inflated layout, and
 * routes debounced back-button clicks to widgetClick. unbind reverses this by nulling the three
 * fields and detaching the listener.
 */
package com.fenmero.rice.android.ui.activities.traderecord;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.lib_core.ui.navigation.NavigationLayout;
import com.fenmero.rice.android.ui.view.TitlePagerIndicator;
import com.solnotor.gslicai.R;

public class TradeRecordActivity_ViewBinding implements Unbinder {
    public TradeRecordActivity target;

    public View backButtonView;

    public TradeRecordActivity_ViewBinding(final TradeRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so layout
        // mismatches surface at bind time.
        target.trade_record_pager_indicator = Utils.findRequiredViewAsType(source, R.id.trade_record_pager_indicator, "field 'trade_record_pager_indicator'", TitlePagerIndicator.class);
        target.trade_record_view_pager = Utils.findRequiredViewAsType(source, R.id.trade_record_view_pager, "field 'trade_record_view_pager'", ViewPager.class);
        target.trade_record_nav_layout = Utils.findRequiredViewAsType(source, R.id.trade_record_nav_layout, "field 'trade_record_nav_layout'", NavigationLayout.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'widgetClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TradeRecordActivity target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trade_record_pager_indicator = null;
        target.trade_record_view_pager = null;
        target.trade_record_nav_layout = null;

        // The listener is removed through the stored view because the activity keeps no field for
        // the back button.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
