/*
 * List model for the "loading more" row of a list. createViewHolder inflates the row layout and
 * puts a LoadingDrawable into its image view, and bindViewHolder fills the text view with a shared
 * loading string. The nested ViewHolder gets its two views through ButterKnife binding, so the
 * layout must contain both ids.
 */
package com.fenmero.rice.android.ui.adapters.commonmodels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnotor.gslicai.R;

import unnamed.ListModel;
import unnamed.LoadingDrawable;
import unnamed.ResUtils;

/**
 * @description 加载更多model
 */
public class LoadingMoreModel extends ListModel {

    /**
     * Resolved once, when the class is first initialized, and then reused by every bind.
     */
    private static final String loadingText = ResUtils.getString(R.string.common__data_loading);

    private LoadingDrawable loadingDrawable;

    @Override
    public ItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    @Override
    public void bindViewHolder(ItemHolder holder, int position) {
        bindLoadingText((ViewHolder) holder, position);
    }

    public ViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        // Each holder gets its own new drawable, but this field keeps only the one from the most
        // recent call.
        loadingDrawable = new LoadingDrawable();
        loadingDrawable.setDrawableResource(R.drawable.ic_loading_more_bar);
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_common_loading_more, parent, false));
        holder.loadingBar.setImageDrawable(loadingDrawable);
        return holder;
    }

    public void bindLoadingText(ViewHolder holder, int position) {
        holder.loadingIndicator.setText(loadingText);
    }

    public static class ViewHolder extends ItemHolder {
        @BindView(R.id.loading_indicator)
        TextView loadingIndicator;

        @BindView(R.id.loading_bar)
        ImageView loadingBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
