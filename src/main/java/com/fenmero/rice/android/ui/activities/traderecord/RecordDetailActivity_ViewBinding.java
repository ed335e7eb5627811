/*
 * Connects RecordDetailActivity to its inflated layout in the ButterKnife pattern. The constructor
 * writes each annotated view into the activity's public fields. It also installs debounced click
 * listeners on the back button and the jump_hot_sell view, and both listeners forward to
 * widgetClick. unbind later nulls those fields and removes the listeners. The two listener views
 * are kept in this class's fields because unbind needs them after the activity's references are
 * gone.
 */
package com.fenmero.rice.android.ui.activities.traderecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.lib_core.ui.navigation.NavigationLayout;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

public class RecordDetailActivity_ViewBinding implements Unbinder {
    public RecordDetailActivity target;

    public View backButtonView;
    public View jumpHotSellView;

    public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has a
        // different type, and it quotes the given description in its message. A layout missing any
        // of these ids therefore fails here rather than later.
        target.trade_detail_nav_layout = Utils.findRequiredViewAsType(source, R.id.trade_detail_nav_layout, "field 'trade_detail_nav_layout'", NavigationLayout.class);
        target.trad_detail_root = Utils.findRequiredViewAsType(source, R.id.trad_detail_root, "field 'trad_detail_root'", LinearLayout.class);
        target.trade_detail_status = Utils.findRequiredViewAsType(source, R.id.trade_detail_status, "field 'trade_detail_status'", TextView.class);
        target.trade_detail_one_bg = Utils.findRequiredViewAsType(source, R.id.trade_detail_one_bg, "field 'trade_detail_one_bg'", ImageView.class);
        target.trade_detail_content = Utils.findRequiredViewAsType(source, R.id.trade_detail_content, "field 'trade_detail_content'", TextView.class);
        target.trade_detail_two_bg = Utils.findRequiredViewAsType(source, R.id.trade_detail_two_bg, "field 'trade_detail_two_bg'", ImageView.class);
        target.trade_detail_two_icon = Utils.findRequiredViewAsType(source, R.id.trade_detail_two_icon, "field 'trade_detail_two_icon'", ImageView.class);
        target.trade_detail_time = Utils.findRequiredViewAsType(source, R.id.trade_detail_time, "field 'trade_detail_time'", TextView.class);
        target.trade_detail_list = Utils.findRequiredViewAsType(source, R.id.trade_detail_list, "field 'trade_detail_list'", RecyclerView.class);
        target.state_view_trade_detail = Utils.findRequiredViewAsType(source, R.id.state_view_trade_detail, "field 'state_view_trade_detail'", GSStateLayout.class);
        // Fetched without a type check because the activity field is a plain View.
        target.include_loading_trade_detail = Utils.findRequiredView(source, R.id.include_loading_trade_detail, "field 'include_loading_trade_detail'");
        target.trade_details_empty = Utils.findRequiredViewAsType(source, R.id.trade_details_empty, "field 'trade_details_empty'", RelativeLayout.class);
        target.jump_hot_sell = Utils.findRequiredViewAsType(source, R.id.jump_hot_sell, "field 'jump_hot_sell'", LinearLayout.class);
        // The back button has no activity field; the view is kept only in backButtonView so unbind
        // can detach its listener.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'widgetClick'");
        backButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not run widgetClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        // jump_hot_sell gets both a field binding above and a click listener here; both refer to
        // the same view.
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
    public void unbind() {
        RecordDetailActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only annotated fields are cleared; tradeRecord, recordDetail, descAdapter and
        // loadingImageView keep their values.
        target.trade_detail_nav_layout = null;
        target.trad_detail_root = null;
        target.trade_detail_status = null;
        target.trade_detail_one_bg = null;
        target.trade_detail_content = null;
        target.trade_detail_two_bg = null;
        target.trade_detail_two_icon = null;
        target.trade_detail_time = null;
        target.trade_detail_list = null;
        target.state_view_trade_detail = null;
        target.include_loading_trade_detail = null;
        target.trade_details_empty = null;
        target.jump_hot_sell = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
        jumpHotSellView.setOnClickListener(null);
        jumpHotSellView = null;
    }
}
