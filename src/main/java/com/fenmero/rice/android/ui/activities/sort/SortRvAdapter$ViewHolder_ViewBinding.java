/*
 * Fills a row holder's five view fields from its item view and clears them on unbind. It sets no
 * listeners, because the top icon's click is wired in SortRvAdapter.bindHolder. The holder's
 * constructor creates this binder through ButterKnife.bind(this, itemView).
 */
package com.fenmero.rice.android.ui.activities.sort;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.baselibrary.view.CheckedImageView;
import com.solnotor.gslicai.R;

public class SortRvAdapter$ViewHolder_ViewBinding<T extends SortRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SortRvAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;


        // Each lookup is required: an id that is missing from the inflated item view throws here.
        target.ivHotSell = Utils.findRequiredViewAsType(source, R.id.iv_hot_sell, "field 'ivHotSell'", ImageView.class);
        target.ivExtractive = Utils.findRequiredViewAsType(source, R.id.iv_extractive, "field 'ivExtractive'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", CheckedImageView.class);
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of touching a cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.ivHotSell = null;
        target.ivExtractive = null;
        target.mTvName = null;
        target.ivTop = null;
        target.ivSort = null;

        this.target = null;
    }
}
