/*
 * A list row model for section headers, which inflates item_fund_search_header and puts
 * headerTitle into its title view. The generic ListModel hooks forward to typed overloads.
 */
package com.fenmero.rice.android.ui.search.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnotor.gslicai.R;

import unnamed.ListModel;

public class HistoryHeader extends ListModel {

    private String headerTitle;

    @Override
    public ItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The adapter only receives holders from this method, and that is what makes the cast in
        // bindViewHolder hold.
        return createHeaderHolder(inflater, parent);
    }

    @Override
    public void bindViewHolder(ItemHolder holder, int position) {
        // The cast selects the ViewHolder overload below rather than recursing into this method.
        bindViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder createHeaderHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_fund_search_header, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // A null title leaves the view's current text unchanged.
        if (headerTitle != null) {
            holder.title.setText(headerTitle);
        }
    }

    public static class ViewHolder extends ItemHolder {
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
