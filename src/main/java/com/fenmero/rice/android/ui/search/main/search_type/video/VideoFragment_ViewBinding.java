/*
 * Finds the fragment's list, swipe layout and state layout in a root view and assigns them to its
 * fields; unbind clears them again.
 */
package com.fenmero.rice.android.ui.search.main.search_type.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

public class VideoFragment_ViewBinding implements Unbinder {
    public VideoFragment target;

    /**
     * Each lookup throws if its id is missing from source or the view found has a different type.
     */
    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view_video, "field 'mRv'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source,R.id.state_layout, "field 'mStateLayout'", GSStateLayout.class);
    }

    /**
     * Works only once: target is cleared first, so a second call throws.
     */
    @Override
    public void unbind() {
        VideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRv = null;
        target.mSwipeRefreshLayout = null;
        target.mStateLayout = null;
    }
}
