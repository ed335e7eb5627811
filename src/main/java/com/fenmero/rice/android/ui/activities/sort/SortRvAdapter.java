/*
 * Renders product rows for the sort screen. Each row shows hot-sell and chosen badges, the title,
 * and a checkable top icon whose state comes from the shared list of pinned product ids. A tap on
 * the icon does not change any data here. It reports the row's current adapter position to
 * OnTopChangeListener, which moves the row and updates the id list, and then flips the icon. Rows
 * come from the inherited mData, filled through setData.
 */
package com.fenmero.rice.android.ui.activities.sort;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.baselibrary.view.CheckedImageView;
import com.solnotor.gslicai.R;
import com.fenmero.rice.android.api.entity.optional.OptionalProductEnty;

import java.util.List;

import unnamed.BaseRecyclerAdapter;

public class SortRvAdapter extends BaseRecyclerAdapter<OptionalProductEnty, RecyclerView.ViewHolder> {
    /**
     * A reference to the caller's list, not a copy, so the caller's edits show up in later binds.
     */
    private List<String> topProductIds;
    private OnTopChangeListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns createHolder's ViewHolder.
        bindHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Inner class; binding its fields creates SortRvAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_hot_sell)
        ImageView ivHotSell;
        @BindView(R.id.iv_extractive)
        ImageView ivExtractive;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_top)
        CheckedImageView ivTop;
        @BindView(R.id.iv_sort)
        ImageView ivSort;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both methods receive the row's adapter position at the moment of the tap.
     */
    public interface OnTopChangeListener{
        void onTopAdded(int position);
        void onTopRemoved(int position);
    }

    public void setOnTopChangeListener(OnTopChangeListener listener) {
        this.listener = listener;
    }

    public void setTopProductIds(List<String> topProductIds) {
        this.topProductIds = topProductIds;
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Stores the parent's context in the inherited field for inflation.
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_self_sort, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindHolder(@NonNull final ViewHolder holder, int position) {
        // mData is the inherited list of OptionalProductEnty rows.
        OptionalProductEnty itemEnty = mData.get(position);
        boolean is_hotsell_tag = itemEnty.isIs_hotsell_tag();
        boolean is_chosen_tag = itemEnty.isIs_chosen_tag();//是否精选

        String title = itemEnty.getTitle();//名称

        holder.ivHotSell.setVisibility(is_hotsell_tag ? View.VISIBLE : View.GONE);
        holder.ivExtractive.setVisibility(is_chosen_tag ? View.VISIBLE : View.GONE);
        holder.mTvName.setText(title);
        // A null id list leaves every icon unchecked.
        holder.ivTop.setChecked(topProductIds != null && topProductIds.contains(itemEnty.getProduct_id()));
        holder.ivTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    return;
                }
                // Read at tap time, not taken from bind, because rows move through notifyItemMoved
                // without being rebound.
                int adapterPosition = holder.getAdapterPosition();
                // Checked means the row is currently pinned, so the tap is a removal.
                if (holder.ivTop.isChecked()) {
                    listener.onTopRemoved(adapterPosition);
                } else {
                    listener.onTopAdded(adapterPosition);
                }
                // Toggled after the listener runs, so the listener acts on the state before the
                // tap and the icon shows the new state without a rebind.
                holder.ivTop.toggle();
            }
        });

    }
}
