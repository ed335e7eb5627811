/*
 * Recycler adapter that shows each string in its data list as a tag, inflated from
 * item_public_p_fund_tag, with the string written into the tv_tag text view. The list and its
 * getData() accessor come from BaseRecyclerAdapter.
 */
package com.fenmero.rice.android.ui.activities.public_placement.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnotor.gslicai.R;

import unnamed.BaseRecyclerAdapter;

public class FlexboxAdapter extends BaseRecyclerAdapter<String, FlexboxAdapter.ViewHolder> {


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes straight into getData(), so the list must not shrink without notifying
        // the adapter.
        holder.mTv.setText(getData().get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_public_p_fund_tag, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private final TextView mTv;

        public ViewHolder(View view) {
            super(view);
            // The text view is found once per holder, so each bind only sets text.
            mTv=(TextView)view.findViewById(R.id.tv_tag);
        }
    }
}
