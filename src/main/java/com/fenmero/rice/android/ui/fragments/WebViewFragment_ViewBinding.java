/*
 * Binds WebViewFragment's views from the source view into its fields and wires the back button to
 * onBackButtonClick. unbind reverses this by nulling the same fields and removing the listener. It
 * may run only once, because it clears target, and a second call fails.
 */
package com.fenmero.rice.android.ui.fragments;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.lib_core.ui.navigation.NavigationLayout;
import com.solnotor.gslicai.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  public WebViewFragment target;

  /**
   * Kept separately from target.backButton so unbind can still detach the listener after the
   * fragment's fields are nulled.
   */
  public View backButtonView;

  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatusBar'");
    target.navLayout = Utils.findRequiredViewAsType(source, R.id.nav_layout, "field 'navLayout'", NavigationLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.view_stepal_line = Utils.findRequiredView(source, R.id.view_stepal_line, "field 'view_stepal_line'");
    target.vscreenShot = Utils.findRequiredViewAsType(source, R.id.vs_screen_shot, "field 'vscreenShot'", ViewStub.class);
    target.mVsTransition = Utils.findRequiredViewAsType(source, R.id.vs_transition, "field 'mVsTransition'", ViewStub.class);
    target.mVsTransLion = Utils.findRequiredViewAsType(source, R.id.vs_transition_lion, "field 'mVsTransLion'", ViewStub.class);
    // The back button is looked up a second time for the click binding, under a method label that
    // names onBackButtonClick in lookup errors.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClick'");
    backButtonView = view;
    // The debouncing listener forwards clicks to onBackButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of nulling the fields again.
    this.target = null;

    target.mContainer = null;
    target.mViewStatusBar = null;
    target.navLayout = null;
    target.backButton = null;
    target.view_stepal_line = null;
    target.vscreenShot = null;
    target.mVsTransition = null;
    target.mVsTransLion = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
