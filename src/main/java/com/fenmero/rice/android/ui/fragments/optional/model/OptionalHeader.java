/*
 * Section header row. It stores a header string at construction and writes it into the title
 * TextView of an inflated item_optional_header layout each time it is bound. The same text is
 * shown on every bind, because nothing changes headerText later.
 */
package com.fenmero.rice.android.ui.fragments.optional.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnotor.gslicai.R;

import unnamed.ListModel;

public class OptionalHeader extends ListModel {

    /**
     * Set only by the constructor. A null value makes TextView show empty text.
     */
    private String headerText;

    public OptionalHeader(String headerText) {
        this.headerText = headerText;
    }

    @Override
    public ListModel.ItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    public void bindViewHolder(ListModel.ItemHolder holder, int position) {
        // The cast requires a holder made by inflateViewHolder.
        bindItem((ViewHolder) holder, position);
    }
    public ViewHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the list adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_optional_header, parent, false));
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.title.setText(headerText);
    }

    public static class ViewHolder extends ListModel.ItemHolder {
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills title once per holder, before any bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
