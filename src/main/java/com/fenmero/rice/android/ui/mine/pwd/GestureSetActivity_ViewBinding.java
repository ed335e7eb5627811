/*
 * Connects GestureSetActivity's view fields and click handler to the inflated layout, and undoes
 * that connection. The constructor looks up each required view by id and assigns it to the
 * activity. It routes clicks on tv_back and tv_set_again to onClickListener through debouncing
 * listeners. unbind clears the fields and the listeners, and it may be called only once.
 */
package com.fenmero.rice.android.ui.mine.pwd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;
import com.zenvezo.android_libs_view.gesture_lock.GestureLockDisplayView;
import com.zenvezo.android_libs_view.gesture_lock.GestureLockLayout;

public class GestureSetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call can be detected.
     */
    private GestureSetActivity target;

    /**
     * Kept so that unbind can remove the click listeners from these exact views.
     */
    private View viewBack;
    private View viewSetAgain;

    public GestureSetActivity_ViewBinding(final GestureSetActivity target, View source) {
        this.target = target;

        View view;
        // A missing view, or a view of the wrong type, makes this lookup throw with the quoted
        // field name, so the layout must contain every id listed here.
        target.mLockDisplayView = Utils.findRequiredViewAsType(source, R.id.display_view, "field 'mLockDisplayView'", GestureLockDisplayView.class);
        target.mTvSetRemind = Utils.findRequiredViewAsType(source, R.id.tv_set_remind, "field 'mTvSetRemind'", TextView.class);
        target.mGestureLock = Utils.findRequiredViewAsType(source, R.id.gesture_lock, "field 'mGestureLock'", GestureLockLayout.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.view_interval_line = Utils.findRequiredView(source, R.id.view_interval_line, "field 'view_interval_line'");
        target.tv_set_again = Utils.findRequiredViewAsType(source, R.id.tv_set_again, "field 'tv_set_again'", TextView.class);
        target.title_bar_gesture_line = Utils.findRequiredView(source, R.id.title_bar_gesture_line, "field 'title_bar_gesture_line'");
        // Both buttons send clicks to the same method, which tells them apart by view id. iv_back
        // is bound but gets no listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClickListener'");
        viewBack = view;
        // The debouncing listener ignores a click that comes while an earlier click is still being
        // handled, so quick double taps do not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_again, "method 'onClickListener'");
        viewSetAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
    }

    @Override
    public void unbind() {
        GestureSetActivity target = this.target;
        // A second call fails here instead of dereferencing fields that have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLockDisplayView = null;
        target.mTvSetRemind = null;
        target.mGestureLock = null;
        target.tv_back = null;
        target.iv_back = null;
        target.tv_title = null;
        target.view_interval_line = null;
        target.tv_set_again = null;
        target.title_bar_gesture_line = null;

        // Removing the listeners drops their references to the activity, since each anonymous
        // listener holds the final target.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSetAgain.setOnClickListener(null);
        viewSetAgain = null;
    }
}
