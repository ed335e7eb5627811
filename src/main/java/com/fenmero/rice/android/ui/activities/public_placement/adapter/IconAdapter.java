/*
 * Binds a list of recommended fund cards, each showing an icon, tagline, earnings figure and
 * range, fund name, and a wrapping row of labels. onCreateViewHolder inflates the card layout, and
 * ViewHolder looks up its child views once. onBindViewHolder fills those views from the item at
 * that position and makes the whole card open the item's link.
 */
package com.fenmero.rice.android.ui.activities.public_placement.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.fenmero.rice.android.api.entity.public_placement.PublicPRecommendFundEntity;
import com.solnotor.gslicai.R;

import java.util.List;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.BaseRecyclerAdapter;
import unnamed.ColorUtils;
import unnamed.ImageLoader2;
import unnamed.Router;

public class IconAdapter extends BaseRecyclerAdapter<PublicPRecommendFundEntity.Info, IconAdapter.ViewHolder> {

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PublicPRecommendFundEntity.Info item = getData().get(position);

        String icon = item.getImg_url_v2();
        if ( icon != null ) {
            // URLs containing ".svg" or ".SVG" after the first character go to the SVG loader, and
            // all other URLs use the normal loader. A null URL skips loading, so a recycled holder
            // keeps its previous icon.
            if ((icon.indexOf(".svg") > 0) || (icon.indexOf(".SVG") > 0)) {
                ImageLoader2.getInstance().loadSvg(holder.ivIcon, icon);
            } else {
                ImageLoader2.getInstance().load(holder.ivIcon, icon);
            }
        }
        holder.tvTagLine.setText(item.getTagline());

        holder.tvEarning.setTextColor(ColorUtils.riseFallColor( item.getValue1(), Color.WHITE));
        holder.tvEarning.setText(item.getValue1());
        holder.tvEarningRange.setText(item.getKey1());
        holder.tvFundName.setText(item.getFund_name());

        List<String> flowContent = item.getFund_show_label();
        // Every bind builds a new wrapping flexbox manager and a new FlexboxAdapter for the nested
        // label list, so labels run left to right, wrap onto further lines, and never carry over
        // from the previous row.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(holder.mLayoutFlow.getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        holder.mLayoutFlow.setLayoutManager(layoutManager);
        BaseRecyclerAdapter<String, FlexboxAdapter.ViewHolder> adapter = new FlexboxAdapter();

        adapter.setData(flowContent);
        holder.mLayoutFlow.setAdapter(adapter);
        // The listener is replaced on every bind, so each card opens its own item's go link and
        // reports the feed click event.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.openUrl(item.getGo());
                Analytics.report( AnalyticsEvent.newScreenEventWithParam("gmChl_Click","element_gmChl", "gm_feed") );
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_public_p_fund_icon, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Child views are looked up once per holder, so binding needs no further findViewById calls.
     */
    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        private final ImageView ivIcon;

        private final TextView tvTagLine;

        private final TextView tvEarning;

        private final TextView tvFundName;

        private final TextView tvEarningRange;

        private final RecyclerView mLayoutFlow;

        public ViewHolder(View itemView) {
            super(itemView);

            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvTagLine = (TextView) itemView.findViewById(R.id.tv_tagline);
            tvEarning = (TextView) itemView.findViewById(R.id.tv_earning);
            tvFundName = (TextView) itemView.findViewById(R.id.tv_fund_name);
            tvEarningRange = (TextView) itemView.findViewById(R.id.tv_earning_range);
            mLayoutFlow = (RecyclerView) itemView.findViewById(R.id.layout_flow);
        }
    }
}
