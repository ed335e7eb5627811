/*
 * Binds GestureLockActivity's fields to its layout and routes clicks on the finger, left and right
 * text views to onClickListener with the clicked view. Each of those three views is looked up
 * once, cast into its field and also kept in a field here. That lets unbind detach their listeners
 * after clearing the activity's fields. The one-argument constructor binds against the whole
 * window, so the content view must already be set.
 */
package com.fenmero.rice.android.ui.mine.pwd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;
import com.zenvezo.android_libs_view.gesture_lock.GestureLockLayout;

/**
 * Binding for GestureLockActivity, written like its siblings from the activity's @BindView and
 * @OnClick ids: the three text buttons go to onClickListener.
 */
public class GestureLockActivity_ViewBinding implements Unbinder {
  private GestureLockActivity target;

  private View viewtvLeft;
  private View viewtvRight;
  private View viewtvFinger;

  public GestureLockActivity_ViewBinding(GestureLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GestureLockActivity_ViewBinding(final GestureLockActivity target, View source) {
    this.target = target;

    View view;
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.mGestureLock = Utils.findRequiredViewAsType(source, R.id.gl_gesture_verify, "field 'mGestureLock'", GestureLockLayout.class);
    target.mTvGesturLockRemind = Utils.findRequiredViewAsType(source, R.id.tv_gesture_remind, "field 'mTvGesturLockRemind'", TextView.class);
    // One lookup serves both the field and the click. The view is cast to TextView for mTvFinger
    // and the same instance gets the listener, so a type mismatch fails here with a message naming
    // both.
    view = Utils.findRequiredView(source, R.id.tv_finger, "field 'mTvFinger' and method 'onClickListener'");
    target.mTvFinger = Utils.castView(view, R.id.tv_finger, "field 'mTvFinger'", TextView.class);
    // Kept so unbind can remove the listener after mTvFinger has been cleared.
    viewtvFinger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same method, so onClickListener must tell them apart by the
        // view's id.
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClickListener'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    viewtvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClickListener'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewtvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // Plain View fields need no cast, so only their presence in the layout is checked.
    target.view_interval_line = Utils.findRequiredView(source, R.id.view_interval_line, "field 'view_interval_line'");
    target.title_bar_gesture_line = Utils.findRequiredView(source, R.id.title_bar_gesture_line, "field 'title_bar_gesture_line'");
    target.include_set_gesture = Utils.findRequiredView(source, R.id.include_set_gesture, "field 'include_set_gesture'");
  }

  @Override
  public void unbind() {
    GestureLockActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.iv_avatar = null;
    target.mGestureLock = null;
    target.mTvGesturLockRemind = null;
    target.mTvFinger = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.view_interval_line = null;
    target.title_bar_gesture_line = null;
    target.include_set_gesture = null;

    // Listeners are removed last, through the saved views, because the activity's fields are
    // already null at this point.
    viewtvLeft.setOnClickListener(null);
    viewtvLeft = null;
    viewtvRight.setOnClickListener(null);
    viewtvRight = null;
    viewtvFinger.setOnClickListener(null);
    viewtvFinger = null;
  }
}
