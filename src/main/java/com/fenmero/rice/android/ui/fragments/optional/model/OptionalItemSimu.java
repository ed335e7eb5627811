/*
 * Shows one OptionalSimuData entry as a list row that shares its layout with OptionalItemPe.
 * Binding formats the title, net value and total income. It builds the net value label from a
 * format string whose argument depends on whether a net value exists. Tapping the row opens the
 * entry's detail page as a web request.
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
import unnamed.OptionalSimuData;
import unnamed.ResUtils;
import unnamed.Router;

/**
 * List item model showing a fund's net value, its label and total income.
 */
public class OptionalItemSimu extends ListModel {
    private OptionalSimuData data;
    private String title;

    public OptionalItemSimu(OptionalSimuData data) {
        this.data = data;
    }

    @Override
    public ListModel.ItemHolder createViewHolder(LayoutInflater inflater,
                                  ViewGroup parent) {
        final View view = inflater.inflate(R.layout.item_optional_simu, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void bindViewHolder(ListModel.ItemHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // The HTML title is converted only once per model, and later binds reuse the cached plain
        // text.
        if (title == null) {
            if (data.getTitle() != null) {
                title = Html.fromHtml(data.getTitle()).toString();
            }
        }
        vh.title.setText(title);
        vh.netValue.setText(FormatUtils.format(data.getNetValue()));
        String netValueDesc;
        // A null or whitespace-only net value puts "--" into the label instead of the net value
        // note. For example, "  " trims to length 0, so the label is formatted with "--". The net
        // value view above is still set from FormatUtils.format either way.
        if (data.getNetValue() == null || data.getNetValue().trim().length() == 0) {
            netValueDesc = "--";
        } else {
            netValueDesc = data.getNetValueNote();
        }
        vh.netValueLabel.setText(ResUtils.getString(R.string.fund_search__result_netvalue_label,
                new Object[]{netValueDesc}));
        // Income goes through formatRate here, unlike the Pe row, and the rise/fall color is
        // chosen from that formatted string.
        String totalIncome = FormatUtils.formatRate(data.getTotalIncome());
        vh.totalIncome.setText(totalIncome);
        // This bind leaves the total income label view untouched.
        vh.totalIncome.setTextColor(ColorUtils.riseFallColor(totalIncome));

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
