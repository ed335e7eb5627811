/*
 * Feeds a RecyclerView on the fund search screen from a list of FundSearchItem rows, each tagged
 * with a ViewType that picks both the layout and the binding branch. A header may carry a clear
 * button that wipes stored history and drops the history rows from that same list. History rows
 * hand their text back through FundSearchAdapterCallback to start a new search. Hot and search
 * rows show a fund with the cached keyword highlighted in its code, a signed income figure, a
 * favorite toggle and, when a detail URL exists, a detail link. The adapter also answers the
 * divider decoration, drawing only short bottom lines.
 */
package com.solnotor.gezi.ui.adapter;

import unnamed.ResUtils;
import android.content.Intent;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.rice.android.R;
import com.fenmero.rice.android.services.favorite.Favorite;
import com.fenmero.rice.android.ui.login.mvplogin.LoginActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.ContextColors;
import unnamed.DividerLineDecoration;
import unnamed.FavoriteManager;
import unnamed.SearchHistoryStore;
import unnamed.StringUtil;
import unnamed.TextFormatter;
import unnamed.ToastUtils;
import unnamed.AppPreferences;
import unnamed.Router;

public class FundSearchAdapter extends RecyclerView.Adapter<FundSearchAdapter.FundSearchViewHolder> implements DividerLineDecoration.LineProvider {
    /**
     * This is the caller's list object, not a copy: clearing history removes entries from it, and
     * a caller that changes it must notify the adapter.
     */
    private List<FundSearchItem> mFundSearchItems;

    /**
     * Keyword used to highlight matching text in fund code subtitles; while it is null nothing is
     * highlighted.
     */
    private String mCachedSearchKeyWord;

    private FundSearchAdapterCallback mFundSearchAdapterCallback;

    public FundSearchAdapter(List<FundSearchItem> fundSearchItems) {
        mFundSearchItems = fundSearchItems;
    }

    /**
     * With needNotify false only the stored keyword changes, and rows already on screen keep their
     * old highlight until they are bound again.
     */
    public void updateSearchKeyword(String searchKeyWord, boolean needNotify) {
        mCachedSearchKeyWord = searchKeyWord;
        if (needNotify)
            this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mFundSearchItems.size();
    }

    public void setFundSearchAdapterCallback(FundSearchAdapterCallback fundSearchAdapterCallback) {
        this.mFundSearchAdapterCallback = fundSearchAdapterCallback;
    }

    @Override
    public FundSearchViewHolder onCreateViewHolder(ViewGroup parent, @ViewType int viewType) {
        int layoutRes = 0;
        switch (viewType) {
            case ViewType.HEADER:
                layoutRes = R.layout.item_fund_search_header;
                break;
            case ViewType.HISTORY:
                layoutRes = R.layout.item_fund_search_history;
                break;
            case ViewType.SEARCH:
            case ViewType.HOT:
                layoutRes = R.layout.item_fund_search_hot;
                break;
        }

        return layoutRes == 0 ? null : new FundSearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(FundSearchViewHolder holder, int position) {
        int type = getItemViewType(position);
        final FundSearchItem item = mFundSearchItems.get(position);
        switch (type) {
            // Literals 0, 1, 2, 3 match ViewType HEADER, HISTORY, HOT, SEARCH; SEARCH shares the hot
            // layout and binding.
            case 0:
                holder.title.setText(item.title);
                if (item.clearButtonVisible) {
                    holder.clear.setVisibility(View.VISIBLE);
                    holder.clear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SearchHistoryStore.getInstance(v.getContext()).clear(); // 清空历史
                            // Walks from the end so that removing an entry does not shift entries
                            // still to be visited. It drops every HISTORY row and the header that
                            // shows a clear button, and keeps the hot header and hot rows; for
                            // example [history header, history, history, hot header, hot] becomes
                            // [hot header, hot].
                            for (int i = mFundSearchItems.size() - 1; i >= 0; i -= 1) {
                                FundSearchItem searchItem = mFundSearchItems.get(i);
                                if (searchItem.type == ViewType.HISTORY || (searchItem.type == ViewType.HEADER && searchItem.clearButtonVisible)) {
                                    // remove(Object) matches by equals, and FundSearchItem does
                                    // not override it, so this removes this exact instance.
                                    mFundSearchItems.remove(searchItem);
                                }
                            }
                            // A full refresh is used because several positions may have gone at
                            // once.
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // Hiding and unhooking the button keeps a recycled history header from
                    // clearing data after it is reused for the hot header.
                    holder.clear.setVisibility(View.GONE);
                    holder.clear.setOnClickListener(null);
                }
                break;
            case 1:
                holder.title.setText(item.title);
                // The listener is replaced on every bind, so the captured item is the row's
                // current one; without a callback the click does nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFundSearchAdapterCallback != null) {
                            mFundSearchAdapterCallback.raiseSearch(item.title);
                        }
                    }
                });
                break;
            case 2:
            case 3:
                if (item.title != null)
                    holder.fundName.setText(TextFormatter.format(StringUtil.normalize(item.title)));
                if (item.subtitle != null) {
                    final SpannableString subTitle = new SpannableString(item.subtitle);
                    if (mCachedSearchKeyWord != null) {
                        // Only the first, case-sensitive match is colored: with subtitle "000123"
                        // and keyword "012", index is 2 and end is 5, so characters 2 to 4 take
                        // the R.color.gold_A97335 color.
                        int index = item.subtitle.indexOf(mCachedSearchKeyWord);
                        if (index != -1) {
                            int end = index + mCachedSearchKeyWord.length();
                            subTitle.setSpan(new ForegroundColorSpan(ContextColors.getColor(holder.itemView.getContext(), R.color.gold_A97335)), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    holder.fundCode.setText(subTitle);
                }
                // Income text is set even when null, which clears a value left from a recycled
                // row; only the color step below needs a non-null value.
                holder.incomeLabel.setText(item.incomeLabel);
                holder.incomePercent.setText(item.incomePercent);
                if (item.incomePercent != null)
                    holder.incomePercent.setTextColor(ResUtils.getColor(item.incomePercent.contains("-") ? R.color.new_color_6 : R.color.new_color_7));
                holder.favorite.setSelected(item.favorited);
                holder.favorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // A logged-out user is sent to the login screen and the favorite state is
                        // left unchanged.
                        if (!AppPreferences.isLoggedIn()) {
                            Intent intent = new Intent(v.getContext(), LoginActivity.class);
                            v.getContext().startActivity(intent);
                            return;
                        }

                        v.setContentDescription(item.favorited ? "收藏" : "取消收藏");
                        if (item.favorited) {
                            // Removal is keyed by the subtitle, the text shown as the fund code.
                            // item.favorited and the icon change only in onSuccess, so a failure
                            // leaves both as they were and only shows a toast.
                            FavoriteManager.getInstance().removeFavorite(item.subtitle, new FavoriteManager.Callback<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    item.favorited = false;
                                    v.setSelected(item.favorited);
                                    ToastUtils.show("取消自选收藏");
                                }

                                @Override
                                public void onFailed(int i, Throwable throwable) {
                                    ToastUtils.show("取消收藏失败");
                                }
                            });
                        } else {
                            // Adding sends both title and subtitle; as with removal, the flag
                            // flips only after the manager reports success.
                            FavoriteManager.getInstance().addFavorite(item.title, item.subtitle, new FavoriteManager.Callback<Favorite>() {
                                @Override
                                public void onSuccess(Favorite favorite) {
                                    item.favorited = true;
                                    v.setSelected(item.favorited);
                                    ToastUtils.show("已收藏到自选");
                                }

                                @Override
                                public void onFailed(int i, Throwable throwable) {
                                    ToastUtils.show("收藏自选失败");
                                }
                            });

                        }
                    }
                });
                // Without a detail URL the row's old click listener is cleared, so a recycled
                // view does not open the fund it showed before.
                if (item.detailUrl != null) {
                    holder.itemView.setContentDescription(item.title + "详情");
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the detail by title and the fundCode field, not by detailUrl,
                            // which here only decides whether the row is clickable.
                            Router.openFundDetail(item.title, item.fundCode);

                            Analytics.track(AnalyticsEvent.create("hp_chlPublicFunds_detailPage_enter.click", "from", "04_ssjg"));
                        }
                    });
                } else {
                    holder.itemView.setContentDescription(null);
                    holder.itemView.setOnClickListener(null);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the item, so the list contents alone decide layouts and
        // bind branches.
        return mFundSearchItems.get(position).type;
    }

    @Override
    public boolean showDividerAtTop(int position) {
        return false;
    }

    @Override
    public boolean showLongLineAtBottom(int position) {
        return false;
    }

    @Override
    public boolean showShortLineAtBottom(int position) {
        // A row of type HOT or SEARCH gets a short line, and a HISTORY row gets one only when
        // another HISTORY row follows; the last row never does. For [HEADER, HISTORY, HISTORY,
        // HEADER, HOT, HOT], positions 1 and 4 give true and 0, 2, 3 and 5 give false.
        if (position < 0 || position == getItemCount() - 1)
            return false;
        int currentItemType = getItemViewType(position);
        int nextItemType = getItemViewType(position + 1);
        return (currentItemType == ViewType.HOT || currentItemType == ViewType.SEARCH) || (currentItemType == ViewType.HISTORY && nextItemType == ViewType.HISTORY) ;
    }


    /**
     * A source-only annotation that lets lint limit int parameters and fields to these four
     * values; at run time they are plain ints, which is why onBindViewHolder can switch on the
     * literals.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ViewType.HEADER, ViewType.HISTORY, ViewType.HOT, ViewType.SEARCH})
    public @interface ViewType {
        int HEADER = 0;
        int HISTORY = 1;
        int HOT = 2;
        int SEARCH = 3;
    }

    public interface FundSearchAdapterCallback {
        void raiseSearch(String content);
    }

    public static class FundSearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.solnotor.gslicai.R.id.title)
        @Nullable
        TextView title;

        @BindView(R.id.clear)
        @Nullable
        TextView clear;

        @BindView(R.id.fund_name)
        @Nullable
        TextView fundName;
        @BindView(R.id.fund_code)
        @Nullable
        TextView fundCode;
        @BindView(R.id.income_percentage)
        @Nullable
        TextView incomePercent;
        @BindView(R.id.income_label)
        @Nullable
        TextView incomeLabel;
        @BindView(R.id.favorite)
        @Nullable
        ImageView favorite;

        public FundSearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A plain data row, made by the factory method for its type and then filled with the chained
     * setters, each of which returns the same item.
     */
    static public class FundSearchItem {
        @ViewType
        public int type;
        public String title;
        public String subtitle;
        // 利率值（正负）
        public String incomePercent;
        // 七日收益等
        public String incomeLabel;
        public String detailUrl;
        public String fundCode;
        public boolean favorited;
        public boolean clearButtonVisible = false;


        /**
         * Of the factories here only this one turns on clearButtonVisible, which makes it the
         * header that the clear action removes together with the history rows.
         */
        static public FundSearchItem HISTORY_HEAD() {
            FundSearchItem self = new FundSearchItem();
            self.type = ViewType.HEADER;
            self.clearButtonVisible = true;
            self.title = ResUtils.getString(R.string.fund_search__search_history);
            self.subtitle = null;
            return self;
        }

        /**
         * History rows get no text here; the caller sets the title with setTitles, and that title
         * is what a tap searches for.
         */
        static public FundSearchItem HISTORY() {
            FundSearchItem self = new FundSearchItem();
            self.type = ViewType.HISTORY;
            self.clearButtonVisible = false;
            return self;
        }

        static public FundSearchItem HOT_HEAD() {
            FundSearchItem self = new FundSearchItem();
            self.type = ViewType.HEADER;
            self.clearButtonVisible = false;
            self.title = ResUtils.getString(R.string.fund_search__hot_fund);
            return self;
        }

        static public FundSearchItem HOT() {
            FundSearchItem self = new FundSearchItem();
            self.type = ViewType.HOT;
            self.clearButtonVisible = false;
            return self;
        }

        /**
         * For fund rows the subtitle is the displayed code: the keyword highlight searches it, and
         * favorites are keyed by it.
         */
        public FundSearchItem setTitles(String title, String subTitle) {
            this.title = title;
            this.subtitle = subTitle;
            return this;
        }

        public FundSearchItem setIncome(String incomePercent, String incomeLabel) {
            this.incomePercent = incomePercent;
            this.incomeLabel = incomeLabel;
            return this;
        }

        public FundSearchItem setFavorited(boolean favorited) {
            this.favorited = favorited;
            return this;
        }

        public FundSearchItem setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
            return this;
        }

        public FundSearchItem setFundCode(String fundCode) {
            this.fundCode = fundCode;
            return this;
        }
    }
}
