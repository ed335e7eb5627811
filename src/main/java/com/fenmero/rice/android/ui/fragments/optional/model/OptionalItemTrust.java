/*
 * List row for a trust product favorite. It inflates item_optional_trust and fills the title,
 * term, investment threshold and expected return from trustResult, colouring the return by its
 * formatted text. Tapping the row builds a detail URL from API.getBaseUrl() and the product's
 * relative path and opens it through Router.openWeb. trustResult is fixed at construction and read
 * at both bind and click time.
 */
package com.fenmero.rice.android.ui.fragments.optional.model;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnotor.gslicai.R;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.favorite.TrustFavoriteResult;
import com.fenmero.rice.android.bean.WebRequest;

import unnamed.ListModel;
import unnamed.ColorUtils;
import unnamed.FormatUtils;
import unnamed.Router;

/**
 * Row for a trust product favorite, bound from the TrustFavoriteResult it is built with.
 */
public class OptionalItemTrust extends ListModel {
    /**
     * Plain-text title, converted from the HTML title on the first bind where that title is not
     * null, then reused.
     */
    private String title;
    /**
     * Fixed at construction; a null value makes bindItem throw.
     */
    private TrustFavoriteResult trustResult;

    public OptionalItemTrust(TrustFavoriteResult trustResult) {
        this.trustResult = trustResult;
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
        return new ViewHolder(inflater.inflate(R.layout.item_optional_trust, parent, false));
    }

    public void bindItem(ViewHolder holder, int position) {
        // Html.fromHtml strips markup, e.g. "<i>Trust B</i>" becomes "Trust B". If the HTML title
        // is null, the conversion is tried again next time.
        if (title == null && trustResult.getTitle() != null) {
            title = Html.fromHtml(trustResult.getTitle()).toString();
        }
        holder.title.setText(title);
        // Term and threshold both go through FormatUtils.format. Their label views are left as the
        // layout sets them.
        holder.timeLimit.setText(FormatUtils.format(trustResult.getProductTerm()));
        holder.threshold.setText(FormatUtils.format(trustResult.getInvestmentThreshold()));
        // The return is formatted once and reused, so the shown text and its colour come from the
        // same string.
        String income = FormatUtils.formatRate(trustResult.getExpectedReturn());
        holder.income.setText(income);
        // ColorUtils.riseFallColor picks the colour from the formatted string, not from the raw
        // value.
        holder.income.setTextColor(ColorUtils.riseFallColor(income));
        // rootView is the holder's whole row, so a tap anywhere on the row opens the detail page.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebRequest webRequest = new WebRequest();
                webRequest.title = "";
                webRequest.target = API.getBaseUrl() + trustResult.getDetailUrl();
                // This row opens its page with Router.openWeb, while AbstractOptionalItem uses
                // Router.launch.
                Router.openWeb(webRequest);
            }
        });
    }

    public static class ViewHolder extends ListModel.ItemHolder {
        @BindView(R.id.timelimit)
        TextView timeLimit;
        @BindView(R.id.timelimit_label)
        TextView timeLimitLabel;
        @BindView(R.id.timelimit_layout)
        LinearLayout timeLimitLayout;
        @BindView(R.id.threshold)
        TextView threshold;
        @BindView(R.id.threshold_label)
        TextView thresholdLabel;
        @BindView(R.id.threshold_layout)
        LinearLayout thresholdLayout;
        @BindView(R.id.income)
        TextView income;
        @BindView(R.id.income_label)
        TextView incomeLabel;
        @BindView(R.id.income_layout)
        LinearLayout incomeLayout;
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds once per holder, so bindItem uses the fields directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
