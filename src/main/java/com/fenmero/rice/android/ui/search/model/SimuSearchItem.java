/*
 * Presents one fund search result as a list row showing net value, total income and maximum
 * drawdown. createViewHolder inflates the row and lets ButterKnife fill the holder, and
 * bindViewHolder writes product's values into it. The favorite button toggles the product's saved
 * state through the fund service, removing it when isFavorited is true and adding it otherwise. On
 * success the local flag is flipped and the adapter is redrawn. A tap elsewhere on the row opens
 * the detail page.
 */
package com.fenmero.rice.android.ui.search.model;

import unnamed.ResUtils;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitato.lib_core.api.exception.UserStateException;
import unnamed.DividerDecoration;
import com.solnotor.gslicai.R;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.SimuSearchResultItem;
import com.fenmero.rice.android.api.service.FundService;
import com.fenmero.rice.android.services.favorite.Favorite;

import unnamed.ApiResponse;
import unnamed.Router;
import unnamed.ToastUtils;
import unnamed.ListModel;
import unnamed.ApiClient;
import unnamed.FormatUtils;
import unnamed.RxObserver;

public class SimuSearchItem extends ListModel implements DividerDecoration.VisibilityProvider {

        /**
         * Handed in by the search presenter; while it is null, binding leaves the row untouched.
         */
        private SimuSearchResultItem product;

    /**
     * Stores the item as given. A null item makes every bind return without touching the row.
     */
    public SimuSearchItem(SimuSearchResultItem product) {
        this.product = product;
    }

    @Override
    public ListModel.ItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return newViewHolder(inflater, parent);
    }

    @Override
    public void bindViewHolder(ListModel.ItemHolder holder, int position) {
        // Valid only when the adapter passes back a holder made by this model's createViewHolder.
        bindData((ViewHolder) holder, position);
    }

    public ViewHolder newViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_fund_search_simu, parent, false));
    }

    public void bindData(ViewHolder holder, int position) {
        // With no product the holder keeps whatever a previous bind left in it.
        if (product == null) {
            return;
        }

        // A null spannable yields an empty title, so a recycled holder does not show an earlier
        // row's title.
        SpannableString title = FormatUtils.toSpannable(product.getTitle());
        if (title != null) {
            holder.title.setText(title);
        } else {
            holder.title.setText("");
        }

        holder.favoriteButton.setSelected(product.isFavorited());
        // The trading date is formatted and passed as the format argument of the label string, so
        // the label carries that date next to the net value.
        String netValue = FormatUtils.format(product.getNetValue());
        holder.netValue.setText(netValue);
        holder.netValueLabel.setText(ResUtils.getString(R.string.fund_search__result_netvalue_label,
                new Object[]{FormatUtils.format(product.getTradingDate())}));

        // Total income and drawdown go through formatRate, while the net value uses plain format.
        String totalIncome = FormatUtils.formatRate(product.getTotalIncome());
        holder.totalIncome.setText(totalIncome);
        holder.totalIncomeLabel.setText(R.string.fund_search__result_total_income_label);

        // The drawdown block is made visible explicitly on every bind instead of relying on the
        // layout's default.
        holder.maxDrawDownLayout.setVisibility(View.VISIBLE);
        holder.maxDrawDownLabel.setText(R.string.fund_search__result_max_drawdown_label);
        String maxDrawDown = FormatUtils.formatRate(product.getMaxDrawDown());
        holder.maxDrawDown.setText(maxDrawDown);

        // Each bind replaces the listener on the recycled button. The listener reads product when
        // tapped, so it acts on the flag's state at that moment.
        holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Removal sends the index name and product id; addition below also sends the
                // title.
                if (product.isFavorited()) {
                    ApiClient.subscribe(ApiClient.getFundService()
                            .rxFavoriteDel(product.getIndexName(), product.getProductID()), new RxObserver() {
                                @Override
                                public void onNext(Object value) {
                                    onResult((ApiResponse) value);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A UserStateException opens the native login route. Other
                                    // errors only show a failure toast and leave the flag
                                    // unchanged.
                                    if (e instanceof UserStateException) {
                                        Router.getInstance().open(view.getContext(), "licairice://login_native");
                                    } else {
                                        ToastUtils.show(ResUtils.getString(R.string.common__unfavorited_failed));
                                    }
                                }

                                // Any emitted response counts as success. notifyDataSetChanged
                                // rebinds all visible rows, which redraws this button's selected
                                // state.
                                public void onResult(ApiResponse<Favorite> response) {
                                    product.setFavorited(false);
                                    ToastUtils.show(ResUtils.getString(R.string.common__unfavorited));
                                    getAdapter().notifyDataSetChanged();
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else {
                    // The mirror of the removal path: on success the flag becomes true and the
                    // "favorited" toast is shown.
                    ApiClient.subscribe(ApiClient.getFundService()
                            .rxFavoriteAdd(product.getIndexName(), product.getTitle(), product.getProductID()), new RxObserver() {
                                @Override
                                public void onNext(Object value) {
                                    onResult((ApiResponse) value);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (e instanceof UserStateException) {
                                        Router.getInstance().open(view.getContext(), "licairice://login_native");
                                    } else {
                                        ToastUtils.show(ResUtils.getString(R.string.common__favorited_failed));
                                    }
                                }

                                public void onResult(ApiResponse<Favorite> response) {
                                    product.setFavorited(true);
                                    ToastUtils.show(ResUtils.getString(R.string.common__favorited));
                                    getAdapter().notifyDataSetChanged();
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }
            }
        });
        // Opens the detail page. The favorite button's own listener consumes its taps, so they do
        // not land here.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail address is API.getH5BaseUrl() followed by the product's detail prefix.
                Router.getInstance().open(view.getContext(), API.getH5BaseUrl() + product.getDetailUrl());
            }
        });
    }

    // Every row hides its divider.
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return true;
    }

    /**
     * ButterKnife.bind fills these nine fields through the generated
     * SimuSearchItem$ViewHolder_ViewBinding. A missing id fails when the holder is created.
     */
    public static class ViewHolder extends ListModel.ItemHolder {

        @BindView(R.id.netvalue)
        TextView netValue;

        @BindView(R.id.netvalue_label)
        TextView netValueLabel;

        @BindView(R.id.total_income)
        TextView totalIncome;

        @BindView(R.id.total_income_label)
        TextView totalIncomeLabel;

        @BindView(R.id.max_drawdown)
        TextView maxDrawDown;

        @BindView(R.id.max_drawdown_label)
        TextView maxDrawDownLabel;

        @BindView(R.id.max_drawdown_layout)
        View maxDrawDownLayout;

        @BindView(R.id.favorite_button)
        ImageView favoriteButton;

        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
