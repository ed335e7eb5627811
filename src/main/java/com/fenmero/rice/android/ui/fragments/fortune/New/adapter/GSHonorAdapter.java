/*
 * Shows honor items in a recycler list. Each row inflates one layout, alternates between two
 * backgrounds by position, and fills a ContentTimeTextView with two fields of its item. A tap on
 * any row passes the same title and the same fixed path under the API base URL to Router.open, so
 * the click listener is set once per holder and never depends on position.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New.adapter;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solnotor.gslicai.R;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.homepage.GSHonorAboutBean;
import com.fenmero.rice.android.ui.view.textview.ContentTimeTextView;

import unnamed.Router;
import unnamed.BaseRecyclerAdapter;

/**
 * desc: 荣誉资质
 */
public class GSHonorAdapter extends BaseRecyclerAdapter<GSHonorAboutBean.ItemBean, GSHonorAdapter.ViewHolder> {

    /**
     * Field names must match GSHonorAdapter$ViewHolder_ViewBinding, which assigns and clears them
     * by name.
     */
    class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        @BindView(R.id.fl_global)
        ConstraintLayout mClGlobal;
        @BindView(R.id.cttv_content)
        ContentTimeTextView cttvContent;

        public ViewHolder(@NonNull View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.open("星禾荣誉", API.getBaseUrl() + "/licai/about/4");
                }
            });
        }
    }

    @NonNull
    @Override
    public GSHonorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new GSHonorAdapter.ViewHolder(inflater.inflate(R.layout.item_home_gs_honor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GSHonorAdapter.ViewHolder holder, int position) {
        // The background alternates by parity: position 0 gets bg_gs_rongyu, 1 gets bg_rongyuka, 2
        // gets bg_gs_rongyu again.
        GSHonorAboutBean.ItemBean itemData = mData.get(position);
        //背景图
        holder.mClGlobal.setBackgroundResource(position % 2 == 0 ? R.drawable.bg_gs_rongyu : R.drawable.bg_rongyuka);
        // getK2 feeds the main content and getK1 the end part of the same view.
        holder.cttvContent.setContent(itemData.getK2());
        holder.cttvContent.setEndContent(itemData.getK1());
    }
}
