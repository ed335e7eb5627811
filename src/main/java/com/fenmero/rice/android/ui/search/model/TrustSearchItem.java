/*
 * Renders one trust search result as a list row and handles its favorite toggle. bindViewHolder
 * builds the title from HTML, turns italic runs into a highlight color, and fills in the term,
 * threshold and income. It wires two click handlers: the favorite button calls the fund service to
 * add or remove the favorite depending on the current flag, and the row opens the detail page
 * through the router. A successful toggle updates the data's favorite flag in place and asks the
 * owning adapter to refresh.
 */
package com.fenmero.rice.android.ui.search.model;

import unnamed.ColorUtils;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitato.lib_core.api.exception.UserStateException;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.TrustSearchResultItem;
import com.solnotor.gslicai.R;

import unnamed.ApiResponse;
import unnamed.RxObserver;
import unnamed.FormatUtils;
import unnamed.ListModel;
import unnamed.ResUtils;
import unnamed.Router;
import unnamed.ApiClient;
import unnamed.ToastUtils;

public class TrustSearchItem extends ListModel {
    /**
     * Result entry behind this row; the toggle callbacks change its favorite flag in place.
     */
    private TrustSearchResultItem data;

    public TrustSearchItem(TrustSearchResultItem data) {
        this.data = data;
    }

    @Override
    public ListModel.ItemHolder createViewHolder(LayoutInflater inflater,
                                  ViewGroup parent) {
        final View view = inflater.inflate(R.layout.item_fund_search_zx, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void bindViewHolder(ListModel.ItemHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // Unlike the Optional rows, the title is parsed from HTML again on every bind.
        SpannableString spannableTitle = new SpannableString(Html.fromHtml(data.getTitle()));

        // Replace italic styling in the title with the highlight color
        StyleSpan[] spans = spannableTitle.getSpans(0, spannableTitle.length(), StyleSpan.class);
        StyleSpan span;
        int start;
        int end;
        for (int i = 0; i < spans.length; i++) {
            span = spans[i];
            // Only spans styled ITALIC or BOLD_ITALIC are changed. A BOLD_ITALIC span is removed
            // whole, so that run loses its bold too and keeps only the color, while plain bold
            // spans stay as they are.
            if (span.getStyle() == Typeface.BOLD_ITALIC || span.getStyle() == Typeface.ITALIC) {
                start = spannableTitle.getSpanStart(span);
                end = spannableTitle.getSpanEnd(span);
                spannableTitle.removeSpan(span);
                // The color span covers exactly the removed span's range; for example,
                // "<i>fund</i> A" gives a span over 0..4. EXCLUSIVE_EXCLUSIVE keeps text later
                // inserted at either edge uncolored.
                spannableTitle.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_4)),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        vh.title.setText(spannableTitle);
        vh.timeLimit.setText(FormatUtils.format(data.getTimeLimit()));
        vh.threshold.setText(FormatUtils.format(data.getThreshold()));
        String annualIncome = FormatUtils.formatRate(data.getIncome());
        vh.income.setText(annualIncome);
        vh.income.setTextColor(ColorUtils.riseFallColor(annualIncome));

        // The selected state mirrors the flag at bind time. The callbacks below do not set it
        // directly and rely on the adapter refresh to rebind this row.
        vh.favoriteButton.setSelected(data.isFavorite());
        vh.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The flag is read at click time, so the action follows the latest state even if
                // the row has not been rebound.
                if (data.isFavorite()) {
                    ApiClient.subscribe(ApiClient.getFundService()
                            .rxFavoriteDel("xintuo", data.getId()), new RxObserver() {
                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A UserStateException sends the user to the login route. Any
                                    // other error shows only the failure toast and leaves the flag
                                    // unchanged.
                                    if (e instanceof UserStateException) {
                                        Router.getInstance().open(view.getContext(), "licairice://login");
                                    } else {
                                        ToastUtils.show(ResUtils.getString(R.string.common__unfavorited_failed));
                                    }
                                }

                                @Override
                                public void onNext(Object o) {
                                    handleResult((ApiResponse) o);
                                }

                                public void handleResult(ApiResponse<Object> result) {
                                    data.setFavorite(false);
                                    ToastUtils.show(ResUtils.getString(R.string.common__unfavorited));
                                    // Refreshing the whole adapter is what brings the button's
                                    // selected state in line with the new flag.
                                    TrustSearchItem.this.getAdapter().notifyDataSetChanged();
                                }
                            });

                } else {
                    ApiClient.subscribe(ApiClient.getFundService()
                            .rxFavoriteAdd("xintuo", data.getTitle(), data.getId(), null, null), new RxObserver() {
                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (e instanceof UserStateException) {
                                        Router.getInstance().open(view.getContext(), "licairice://login");
                                    } else {
                                        ToastUtils.show(ResUtils.getString(R.string.common__favorited_failed));
                                    }
                                }

                                @Override
                                public void onNext(Object o) {
                                    handleResult((ApiResponse) o);
                                }

                                public void handleResult(ApiResponse<Object> result) {
                                    data.setFavorite(true);
                                    ToastUtils.show(ResUtils.getString(R.string.common__favorited));
                                    TrustSearchItem.this.getAdapter().notifyDataSetChanged();
                                }
                            });

                }
            }
        });

        // The content description reuses the styled title, so accessibility services read the same
        // text that is shown.
        vh.rootView.setContentDescription(spannableTitle);
        vh.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Unlike the Optional rows, the detail URL goes straight to the router instead of
                // through a WebRequest.
                Router.getInstance().open(view.getContext(), API.getBaseUrl() + data.getDetailPath());
            }
        });
    }

    /**
     * Fields are filled by ButterKnife in the constructor, and they stay package-private so the
     * binder in this package can assign them.
     */
    public static class ViewHolder extends ListModel.ItemHolder {
        @BindView(R.id.title)
        TextView title;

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

        @BindView(R.id.favorite_button)
        ImageView favoriteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
