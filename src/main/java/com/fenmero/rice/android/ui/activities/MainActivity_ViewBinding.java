/*
 * Binds MainActivity's view fields and tab clicks in the Butter Knife pattern. The constructor
 * looks up each required view under source by id and stores it into the target's fields. It then
 * wires five tab containers to MainActivity.tabClick through DebouncingOnClickListener. The
 * binding keeps its own references to those five clickable views so that unbind can detach their
 * listeners. unbind nulls the target reference, then every bound field, then the listeners, and it
 * may run only once.
 */
package com.fenmero.rice.android.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  public MainActivity target;

  /**
   * The five View fields exist only so unbind can remove the click listeners it set.
   */
  public View homeTabView;

  public View videoTabView;

  public View hotTabView;

  public View chosenTabView;

  public View accountTabView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws IllegalStateException when the id is missing under
    // source, and the description string names the field or method in that message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", ViewGroup.class);
    target.tabHome = Utils.findRequiredView(source, R.id.ll_home, "field 'tabHome'");
    target.ivTabHome = Utils.findRequiredView(source, R.id.iv_home, "field 'ivTabHome'");
    target.tvTabHome = Utils.findRequiredView(source, R.id.tv_home, "field 'tvTabHome'");
    target.tabChoice = Utils.findRequiredView(source, R.id.ll_chosen, "field 'tabChoice'");
    target.ivTabChoice = Utils.findRequiredView(source, R.id.iv_chosen, "field 'ivTabChoice'");
    target.tvTabChoice = Utils.findRequiredView(source, R.id.tv_chosen, "field 'tvTabChoice'");
    target.tabAccount = Utils.findRequiredView(source, R.id.ll_account, "field 'tabAccount'");
    target.ivTabAccount = Utils.findRequiredView(source, R.id.iv_account, "field 'ivTabAccount'");
    target.tvTabAccount = Utils.findRequiredView(source, R.id.tv_account, "field 'tvTabAccount'");
    target.ivTabVideo = Utils.findRequiredView(source, R.id.iv_video, "field 'ivTabVideo'");
    target.tvTabVideo = Utils.findRequiredView(source, R.id.tv_video, "field 'tvTabVideo'");
    target.tabHot = Utils.findRequiredView(source, R.id.rl_hot, "field 'tabHot'");
    target.ivTabHot = Utils.findRequiredView(source, R.id.iv_hot, "field 'ivTabHot'");
    target.tvTabHot = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvTabHot'");
    target.hotRedPoint = Utils.findRequiredView(source, R.id.tv_hot_point, "field 'hotRedPoint'");
    target.videoRedPoint = Utils.findRequiredView(source, R.id.tv_video_point, "field 'videoRedPoint'");
    target.mFLContent = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mFLContent'", FrameLayout.class);
    target.mViewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'mViewSplit'");
    // ll_home is looked up again even though it is also bound as tabHome, and rl_hot likewise
    // serves as tabHot. rl_video and rl_account are bound only as click targets.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'tabClick'");
    homeTabView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its re-enable
    // post runs on the main thread, so a rapid double tap calls tabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five tabs call the same tabClick, which has to tell them apart from the clicked
        // view.
        target.tabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video, "method 'tabClick'");
    videoTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hot, "method 'tabClick'");
    hotTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chosen, "method 'tabClick'");
    chosenTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'tabClick'");
    accountTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tabHome = null;
    target.ivTabHome = null;
    target.tvTabHome = null;
    target.tabChoice = null;
    target.ivTabChoice = null;
    target.tvTabChoice = null;
    target.tabAccount = null;
    target.ivTabAccount = null;
    target.tvTabAccount = null;
    target.ivTabVideo = null;
    target.tvTabVideo = null;
    target.tabHot = null;
    target.ivTabHot = null;
    target.tvTabHot = null;
    target.hotRedPoint = null;
    target.videoRedPoint = null;
    target.mFLContent = null;
    target.mViewSplit = null;

    // Each anonymous listener captures target, so removing the listeners drops the views' hold on
    // the activity.
    homeTabView.setOnClickListener(null);
    homeTabView = null;
    videoTabView.setOnClickListener(null);
    videoTabView = null;
    hotTabView.setOnClickListener(null);
    hotTabView = null;
    chosenTabView.setOnClickListener(null);
    chosenTabView = null;
    accountTabView.setOnClickListener(null);
    accountTabView = null;
  }
}
