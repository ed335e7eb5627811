/*
 * Describes one tappable settings row with a title, a subtitle and a click handler, for a list
 * built from AdapterModel items. create inflates the row layout into a ViewHolder, whose TextViews
 * ButterKnife fills, and bind copies this model's texts and listener onto that holder.
 */
package com.fenmero.rice.android.ui.adapters.commonmodels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnotor.gslicai.R;

import unnamed.AdapterModel;

public class PreferenceModel extends AdapterModel<PreferenceModel.ViewHolder> {

    public CharSequence title, subtitle;
    public View.OnClickListener clickListener;

    public PreferenceModel(CharSequence title, CharSequence subtitle,
                           View.OnClickListener clickListener) {
        this.title = title;
        this.subtitle = subtitle;
        this.clickListener = clickListener;
    }

    @Override
    public void bind(ViewHolder holder, int position) {
        holder.title.setText(title);
        holder.subtitle.setText(subtitle);
        // A null clickListener removes any listener that an earlier bind left on a recycled row.
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the list adds the row to parent itself, while parent still
        // supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.common_item_preference, parent, false));
    }

    public static class ViewHolder extends AdapterModel.Holder {

        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.subtitle)
        public TextView subtitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
