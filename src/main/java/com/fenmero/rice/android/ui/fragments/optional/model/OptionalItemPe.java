/*
 * Presents one OptionalPeData entry as a list row. createViewHolder inflates the row and wires its
 * views through ViewHolder, and bindViewHolder fills them with the plain-text title, the formatted
 * net value, the total income and two fixed labels from string resources. A tap on the row opens a
 * web page whose address is the API base URL followed by the entry's detail path.
 */
package com.fenmero.rice.android.ui.fragments.optional.model;

import unnamed.ColorUtils;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.bean.WebRequest;
import com.solnotor.gslicai.R;

import unnamed.FormatUtils;
import unnamed.ListModel;
import unnamed.OptionalPeData;
import unnamed.ResUtils;
import unnamed.Router;

/**
 * List item model showing a fund's net value and total income.
 */
public class OptionalItemPe extends ListModel {
    private OptionalPeData data;
    /**
     * Plain-text title taken from the data's HTML title. It is filled on the first bind and reused
     * after that, and it stays null while the data has no title.
     */
    private String title;

    public OptionalItemPe(OptionalPeData data) {
        this.data = data;
    }

    @Override
    public ListModel.ItemHolder createViewHolder(LayoutInflater inflater,
                                  ViewGroup parent) {
        // The same row layout is used by OptionalItemSimu. With attachToRoot false, the row is
        // returned unattached and the parent only supplies layout params.
        final View view = inflater.inflate(R.layout.item_optional_simu, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void bindViewHolder(ListModel.ItemHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        if (title == null) {
            if (data.getTitle() != null) {
                title = Html.fromHtml(data.getTitle()).toString();
            }
        }
        vh.title.setText(title);
        vh.netValue.setText(FormatUtils.format(data.getNetValue()));
        vh.netValueLabel.setText(ResUtils.getString(R.string.fund_search__result_pe_left_label));
        String totalIncomeRate = FormatUtils.format(data.getTotalIncome());
        vh.totalIncome.setText(totalIncomeRate);
        // The text color is picked from the formatted income string, not from the raw value.
        vh.totalIncome.setTextColor(ColorUtils.riseFallColor(totalIncomeRate));
        vh.totalIncomeLabel.setText(ResUtils.getString(R.string.fund_search__result_pe_right_label));

        // A new listener is set on every bind and replaces the one left by the row's previous
        // item, so a reused row opens this entry's page.
        vh.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebRequest request = new WebRequest();
                request.title = "";
                request.target = API.getBaseUrl() + data.getDetailPath();
                Router.openWeb(request);
            }
        });
    }

    public static class ViewHolder extends ListModel.ItemHolder {
        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.netvalue)
        TextView netValue;

        @BindView(R.id.netvalue_label)
        TextView netValueLabel;

        @BindView(R.id.total_income)
        TextView totalIncome;

        @BindView(R.id.total_income_label)
        TextView totalIncomeLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
