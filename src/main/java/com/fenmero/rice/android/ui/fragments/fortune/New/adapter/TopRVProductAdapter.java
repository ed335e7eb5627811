/*
 * Shows a list of products as rows whose only text is each product's abbreviated name.
 * RecyclerView calls onCreateViewHolder, which inflates item_home_top_product through
 * createHolder. It then calls onBindViewHolder, which passes the holder to bindHolder. Both
 * bindHolder and getItemCount read the mData list held by the base adapter.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.solnotor.gslicai.R;
import com.fenmero.rice.android.api.entity.homepage.TopProductEntity;

import unnamed.BaseRecyclerAdapter;

public class TopRVProductAdapter<T> extends BaseRecyclerAdapter {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter hands out comes from createHolder.
        bindHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_top_product, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(@NonNull ViewHolder holder, int position) {
        // Only the abbreviated product name is shown; position must lie within mData.
        TopProductEntity.ProductInfo product = (TopProductEntity.ProductInfo) mData.get(position);
        holder.mTvContent.setText(product.getProduct_abbr_name());
    }


    class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        @BindView(R.id.tv_content)
        TextView mTvContent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
