/*
 * Generated view binding: the constructor looks up the fragment's three views by id in the
 * inflated source, with ButterKnife failing if any is missing or of the wrong type. unbind nulls
 * them and then refuses to run a second time.
 */
package com.fenmero.rice.android.ui.search.main.search_type.company;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

public class CompanyFragment_ViewBinding implements Unbinder {
    public CompanyFragment fragment;

    public CompanyFragment_ViewBinding(CompanyFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view_company, "field 'mRv'", RecyclerView.class);
        fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        fragment.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", GSStateLayout.class);
    }

    @Override
    public void unbind() {
        CompanyFragment fragment = this.fragment;
        // fragment is nulled below, so a second unbind throws instead of silently doing nothing.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.mRv = null;
        fragment.mSwipeRefreshLayout = null;
        fragment.mStateLayout = null;
    }
}
