/*
 * Connects MineFragment to its inflated layout. The constructor finds each id in source, stores
 * typed views in the fragment's fields and, for eighteen of them, installs a debouncing listener
 * that forwards the click to target.widgetClick. Those eighteen views are also kept in this
 * binding: five have no fragment field, and the other thirteen fields are nulled before their
 * listeners are removed. unbind reverses everything once and throws if it is called again.
 */
package com.fenmero.rice.android.ui.fragments.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.fragments.mine.widget.HorizontalItemView;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.digitalanimation.RaiseNumberTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnotor.gslicai.R;

/**
 * Binding for MineFragment, written like its siblings from the fragment's @BindView and @OnClick
 * ids: every click id goes to widgetClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats null as already unbound.
   */
  private MineFragment target;

  /**
   * Each is written once in the constructor and read once in unbind to detach its listener.
   */
  private View viewmineAssertVisibleIcon;
  private View viewtvConnectService;
  private View viewtvPublicPlacementRecord;
  private View viewtvTradingRecord;
  private View viewmineHivMyBookings;
  private View viewmineHivMyRequiredParty;
  private View viewmineHivTodayAttend;
  private View viewmineHivWealthManager;
  private View viewmineHivServiceHotline;
  private View viewmineHivPublicStockEquity;
  private View viewmineHivForeignAssets;
  private View viewmineHivSunlightCharge;
  private View viewmineHivSolidCharge;
  private View viewmineHivPrivateStockEquity;
  private View viewtvPersonalCenter;
  private View viewvipCardOpen;
  private View viewtvAboutUs;
  private View viewbtnMineLogin;

  /**
   * Expects the fragment's inflated root as source; the first missing or mistyped id throws
   * IllegalStateException and stops the binding with only the earlier fields set.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local reused for every click view, from lookup through cast to listener setup.
    View view;
    // btn_mine_login is both the mBtnMineLogin field and a click target; castView requires a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_mine_login, "field 'mBtnMineLogin' and method 'widgetClick'");
    target.mBtnMineLogin = Utils.castView(view, R.id.btn_mine_login, "field 'mBtnMineLogin'", Button.class);
    viewbtnMineLogin = view;
    // Each click target gets its own DebouncingOnClickListener, but they share one debounce flag,
    // so a second tap on any of them before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds the final target parameter; only clearing it in unbind stops the view
        // from reaching the fragment.
        target.widgetClick(p0);
      }
    });
    // mine_content must be a RelativeLayout and mine_content_two a ConstraintLayout in the layout,
    // or castView throws.
    target.mine_content = Utils.findRequiredViewAsType(source, R.id.mine_content, "field 'mine_content'", RelativeLayout.class);
    target.mine_content_two = Utils.findRequiredViewAsType(source, R.id.mine_content_two, "field 'mine_content_two'", ConstraintLayout.class);
    target.mine_assert_visible_text = Utils.findRequiredViewAsType(source, R.id.mine_assert_visible_text, "field 'mine_assert_visible_text'", TextView.class);
    // The visibility icon takes clicks, while mine_assert_visible_text is a plain field with no
    // listener.
    view = Utils.findRequiredView(source, R.id.mine_assert_visible_icon, "field 'mine_assert_visible_icon' and method 'widgetClick'");
    target.mine_assert_visible_icon = Utils.castView(view, R.id.mine_assert_visible_icon, "field 'mine_assert_visible_icon'", ImageView.class);
    viewmineAssertVisibleIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // Both amount fields must be RaiseNumberTextView; a plain TextView under rmb_assert_money or
    // dollar_assert_money fails the type check.
    target.rmb_assert_money = Utils.findRequiredViewAsType(source, R.id.rmb_assert_money, "field 'rmb_assert_money'", RaiseNumberTextView.class);
    target.dollar_assert_money = Utils.findRequiredViewAsType(source, R.id.dollar_assert_money, "field 'dollar_assert_money'", RaiseNumberTextView.class);
    // The ten HorizontalItemView rows from here to mine_hiv_service_hotline are each a field and a
    // click target, and each click reaches widgetClick with the row as p0.
    view = Utils.findRequiredView(source, R.id.mine_hiv_sunlight_charge, "field 'mine_hiv_sunlight_charge' and method 'widgetClick'");
    target.mine_hiv_sunlight_charge = Utils.castView(view, R.id.mine_hiv_sunlight_charge, "field 'mine_hiv_sunlight_charge'", HorizontalItemView.class);
    viewmineHivSunlightCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_hiv_solid_charge, "field 'mine_hiv_solid_charge' and method 'widgetClick'");
    target.mine_hiv_solid_charge = Utils.castView(view, R.id.mine_hiv_solid_charge, "field 'mine_hiv_solid_charge'", HorizontalItemView.class);
    viewmineHivSolidCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_hiv_private_stock_equity, "field 'mine_hiv_private_stock_equity' and method 'widgetClick'");
    target.mine_hiv_private_stock_equity = Utils.castView(view, R.id.mine_hiv_private_stock_equity, "field 'mine_hiv_private_stock_equity'", HorizontalItemView.class);
    viewmineHivPrivateStockEquity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_hiv_public_stock_equity, "field 'mine_hiv_public_stock_equity' and method 'widgetClick'");
    target.mine_hiv_public_stock_equity = Utils.castView(view, R.id.mine_hiv_public_stock_equity, "field 'mine_hiv_public_stock_equity'", HorizontalItemView.class);
    viewmineHivPublicStockEquity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_hiv_foreign_assets, "field 'mine_hiv_foreign_assets' and method 'widgetClick'");
    target.mine_hiv_foreign_assets = Utils.castView(view, R.id.mine_hiv_foreign_assets, "field 'mine_hiv_foreign_assets'", HorizontalItemView.class);
    viewmineHivForeignAssets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // Rows are bound in this order, which differs from the order of the view fields above and from
    // unbind; only the ids matter.
    view = Utils.findRequiredView(source, R.id.mine_hiv_my_bookings, "field 'mine_hiv_my_bookings' and method 'widgetClick'");
    target.mine_hiv_my_bookings = Utils.castView(view, R.id.mine_hiv_my_bookings, "field 'mine_hiv_my_bookings'", HorizontalItemView.class);
    viewmineHivMyBookings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_hiv_my_required_party, "field 'mine_hiv_my_required_party' and method 'widgetClick'");
    target.mine_hiv_my_required_party = Utils.castView(view, R.id.mine_hiv_my_required_party, "field 'mine_hiv_my_required_party'", HorizontalItemView.class);
    viewmineHivMyRequiredParty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_hiv_today_attend, "field 'mine_hiv_today_attend' and method 'widgetClick'");
    target.mine_hiv_today_attend = Utils.castView(view, R.id.mine_hiv_today_attend, "field 'mine_hiv_today_attend'", HorizontalItemView.class);
    viewmineHivTodayAttend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_hiv_wealth_manager, "field 'mine_hiv_wealth_manager' and method 'widgetClick'");
    target.mine_hiv_wealth_manager = Utils.castView(view, R.id.mine_hiv_wealth_manager, "field 'mine_hiv_wealth_manager'", HorizontalItemView.class);
    viewmineHivWealthManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // What a click on the hotline row does is decided in widgetClick by the view's id; this
    // binding only forwards it.
    view = Utils.findRequiredView(source, R.id.mine_hiv_service_hotline, "field 'mine_hiv_service_hotline' and method 'widgetClick'");
    target.mine_hiv_service_hotline = Utils.castView(view, R.id.mine_hiv_service_hotline, "field 'mine_hiv_service_hotline'", HorizontalItemView.class);
    viewmineHivServiceHotline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // From the refresh layout on, the lookups are plain fields, except vip_card_open.
    target.refresh_smart_mine_content = Utils.findRequiredViewAsType(source, R.id.refresh_smart_mine_content, "field 'refresh_smart_mine_content'", SmartRefreshLayout.class);
    target.mLlMineFunction = Utils.findRequiredViewAsType(source, R.id.ll_mine_function, "field 'mLlMineFunction'", LinearLayout.class);
    target.mLlAssetRMB = Utils.findRequiredViewAsType(source, R.id.ll_asset_rmb, "field 'mLlAssetRMB'", LinearLayout.class);
    target.mLlAssetDollar = Utils.findRequiredViewAsType(source, R.id.ll_asset_dollar, "field 'mLlAssetDollar'", LinearLayout.class);
    // mStateLayout must be a GSStateLayout, the same type SunPrivateFragment binds for its state
    // layout.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", GSStateLayout.class);
    // vipOpen is cast to View, so any view type passes the check; only a missing vip_card_open can
    // fail here.
    view = Utils.findRequiredView(source, R.id.vip_card_open, "field 'vipOpen' and method 'widgetClick'");
    target.vipOpen = Utils.castView(view, R.id.vip_card_open, "field 'vipOpen'", View.class);
    viewvipCardOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // vip_member_level_tv goes to vipLevelTv, a TextView with no listener.
    target.vipLevelTv = Utils.findRequiredViewAsType(source, R.id.vip_member_level_tv, "field 'vipLevelTv'", TextView.class);
    // The class given here decides the check, not the field's prefix: rl_assert_visible must be a
    // LinearLayout.
    target.rl_assert_visible = Utils.findRequiredViewAsType(source, R.id.rl_assert_visible, "field 'rl_assert_visible'", LinearLayout.class);
    // The last five ids are click targets only: MineFragment has no field for them, and this
    // binding's reference is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_connect_service, "method 'widgetClick'");
    viewtvConnectService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // The two record links are separate ids, each with its own listener, and both end in
    // widgetClick.
    view = Utils.findRequiredView(source, R.id.tv_public_placement_record, "method 'widgetClick'");
    viewtvPublicPlacementRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trading_record, "method 'widgetClick'");
    viewtvTradingRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_center, "method 'widgetClick'");
    viewtvPersonalCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // The last lookup, so every listener above is in place once the constructor returns.
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'widgetClick'");
    viewtvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, so whoever holds the binding must unbind it once and then drop it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy taken before this.target is nulled is what the field clears below work on.
    this.target = null;

    // Clearing the fields lets the fragment outlive its view without keeping the old view tree
    // alive; code that reads them after unbind sees null.
    target.mBtnMineLogin = null;
    target.mine_content = null;
    target.mine_content_two = null;
    target.mine_assert_visible_text = null;
    target.mine_assert_visible_icon = null;
    target.rmb_assert_money = null;
    target.dollar_assert_money = null;
    target.mine_hiv_sunlight_charge = null;
    target.mine_hiv_solid_charge = null;
    target.mine_hiv_private_stock_equity = null;
    target.mine_hiv_public_stock_equity = null;
    target.mine_hiv_foreign_assets = null;
    target.mine_hiv_my_bookings = null;
    target.mine_hiv_my_required_party = null;
    target.mine_hiv_today_attend = null;
    target.mine_hiv_wealth_manager = null;
    target.mine_hiv_service_hotline = null;
    target.refresh_smart_mine_content = null;
    target.mLlMineFunction = null;
    target.mLlAssetRMB = null;
    target.mLlAssetDollar = null;
    target.mStateLayout = null;
    target.vipOpen = null;
    target.vipLevelTv = null;
    target.rl_assert_visible = null;

    // Listeners come off through the kept views, because the fragment's copies were just nulled
    // and five of them never existed.
    viewmineAssertVisibleIcon.setOnClickListener(null);
    viewmineAssertVisibleIcon = null;
    viewtvConnectService.setOnClickListener(null);
    viewtvConnectService = null;
    viewtvPublicPlacementRecord.setOnClickListener(null);
    viewtvPublicPlacementRecord = null;
    viewtvTradingRecord.setOnClickListener(null);
    viewtvTradingRecord = null;
    viewmineHivMyBookings.setOnClickListener(null);
    viewmineHivMyBookings = null;
    viewmineHivMyRequiredParty.setOnClickListener(null);
    viewmineHivMyRequiredParty = null;
    viewmineHivTodayAttend.setOnClickListener(null);
    viewmineHivTodayAttend = null;
    viewmineHivWealthManager.setOnClickListener(null);
    viewmineHivWealthManager = null;
    viewmineHivServiceHotline.setOnClickListener(null);
    viewmineHivServiceHotline = null;
    viewmineHivPublicStockEquity.setOnClickListener(null);
    viewmineHivPublicStockEquity = null;
    viewmineHivForeignAssets.setOnClickListener(null);
    viewmineHivForeignAssets = null;
    viewmineHivSunlightCharge.setOnClickListener(null);
    viewmineHivSunlightCharge = null;
    viewmineHivSolidCharge.setOnClickListener(null);
    viewmineHivSolidCharge = null;
    viewmineHivPrivateStockEquity.setOnClickListener(null);
    viewmineHivPrivateStockEquity = null;
    viewtvPersonalCenter.setOnClickListener(null);
    viewtvPersonalCenter = null;
    viewvipCardOpen.setOnClickListener(null);
    viewvipCardOpen = null;
    viewtvAboutUs.setOnClickListener(null);
    viewtvAboutUs = null;
    // The login button is cleared last although it was bound first; the order of these pairs has
    // no effect.
    viewbtnMineLogin.setOnClickListener(null);
    viewbtnMineLogin = null;
  }
}
