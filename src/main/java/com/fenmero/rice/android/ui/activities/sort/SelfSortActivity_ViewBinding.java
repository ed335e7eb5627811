/*
 * Binds SelfSortActivity's views from a root view. It looks up the cancel and finish text views
 * and routes both taps to the target's onClick through debouncing listeners. It also fills mRvData
 * and mGSState. The activity gets this binder from ButterKnife.bind in onCreate and releases it
 * with unbind in onDestroy.
 */
package com.fenmero.rice.android.ui.activities.sort;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;
import com.fenmero.rice.android.ui.view.GSStateLayout;

public class SelfSortActivity_ViewBinding<T extends SelfSortActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listeners after the target's fields are cleared.
     */
    private View cancelView;
    private View finishView;

    @UiThread
    public SelfSortActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The same local variable is reused for the second button, so each view is stored in its
        // own field before the next lookup.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view;
        // Both listeners call the same onClick, which tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onClick'");
        target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The list and the state layout are bound by type only and get no listeners.
        target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
        target.mGSState = Utils.findRequiredViewAsType(source, R.id.gs_state, "field 'mGSState'", GSStateLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of touching a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTvCancel = null;
        target.mTvFinish = null;
        target.mRvData = null;
        target.mGSState = null;

        // Removing the listeners drops their references to the target.
        cancelView.setOnClickListener(null);
        cancelView = null;
        finishView.setOnClickListener(null);
        finishView = null;

        this.target = null;
    }
}
