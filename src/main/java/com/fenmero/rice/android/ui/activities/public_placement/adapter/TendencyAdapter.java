/*
 * Binds recommended-fund entries from the adapter's data list into rows inflated from
 * item_public_p_fund_tendency. onCreateViewHolder inflates a row, and its ViewHolder looks up the
 * image and nine text views once. onBindViewHolder then fills them from the Info at the given
 * position and picks an SVG or a regular image load based on the URL. It also attaches a click
 * listener that routes to the entry's go target and records an analytics event.
 */
package com.fenmero.rice.android.ui.activities.public_placement.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmero.rice.android.api.entity.public_placement.PublicPRecommendFundEntity;
import com.solnotor.gslicai.R;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.BaseRecyclerAdapter;
import unnamed.ColorUtils;
import unnamed.ImageLoader2;
import unnamed.Router;

public class TendencyAdapter extends BaseRecyclerAdapter<PublicPRecommendFundEntity.Info, TendencyAdapter.ViewHolder> {
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The Info is final so the click listener created below can capture it; each rebind
        // replaces the listener, so a recycled row opens the entry it was last bound to.
        final PublicPRecommendFundEntity.Info info = getData().get(position);
        String img_url_v2 = info.getImg_url_v2();
        // A null image URL skips loading entirely, leaving whatever image the recycled view last
        // showed.
        if (img_url_v2 != null) {
            // The match is case-sensitive for exactly ".svg" or ".SVG", and indexOf must be
            // greater than 0, so a URL such as "x.svg" goes to loadSvg while one beginning with
            // ".svg" falls through to load.
            if (img_url_v2.indexOf(".svg") > 0 || img_url_v2.indexOf(".SVG") > 0) {
                ImageLoader2.getInstance().loadSvg(holder.ivTendency, img_url_v2);
            } else {
                ImageLoader2.getInstance().load(holder.ivTendency, img_url_v2);

            }
        }
        holder.tvFundName.setText(info.getFund_name());
        // The code is prefixed with " / " so it reads as a suffix to the fund name, e.g. a code of
        // 123456 shows as " / 123456".
        holder.tvFundCode.setText(" / " + info.getFund_code());
        holder.tvTagLine.setText(info.getTagline());
        // Only the first value gets a computed colour, from ColorUtils applied to the value text
        // with opaque white passed as the second argument; the other two values keep the layout's
        // colour.
        holder.tvFirstValue.setTextColor(ColorUtils.riseFallColor(info.getValue1(), 0xFFFFFFFF));
        holder.tvFirstValue.setText(info.getValue1());
        holder.tvSecondValue.setText(info.getValue2());
        holder.tvThreeValue.setText(info.getValue3());
        holder.tvFirstTitle.setText(info.getKey1());
        holder.tvSecondTitle.setText(info.getKey2());
        holder.tvThreeTitle.setText(info.getKey3());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.open(info.getGo());
                // The event is tracked after routing, with fixed names, so every row reports the
                // same event whichever fund was tapped.
                Analytics.track(AnalyticsEvent.newScreenEventWithParam("gmChl_Click", "element_gmChl", "gm_feed"));
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_public_p_fund_tendency, parent, false));
    }


    /**
     * Holds view references resolved once per inflated row, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private final ImageView ivTendency;

        private final TextView tvTagLine;
        private final TextView tvFundName;
        private final TextView tvFundCode;
        private final TextView tvFirstValue;
        private final TextView tvSecondValue;
        private final TextView tvThreeValue;
        private final TextView tvFirstTitle;
        private final TextView tvSecondTitle;
        private final TextView tvThreeTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            ivTendency = itemView.findViewById(R.id.iv_tendency);

            tvTagLine = itemView.findViewById(R.id.tv_tagline);
            tvFundName = itemView.findViewById(R.id.tv_fund_name);
            tvFundCode = itemView.findViewById(R.id.tv_fund_code);
            tvFirstValue = itemView.findViewById(R.id.tv_first_value);
            tvFirstTitle = itemView.findViewById(R.id.tv_first_title);
            tvSecondValue = itemView.findViewById(R.id.tv_second_value);
            tvSecondTitle = itemView.findViewById(R.id.tv_second_title);
            tvThreeValue = itemView.findViewById(R.id.tv_three_value);
            tvThreeTitle = itemView.findViewById(R.id.tv_three_title);
        }
    }
}
