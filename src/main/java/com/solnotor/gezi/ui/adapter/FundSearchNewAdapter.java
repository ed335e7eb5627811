/*
 * Drives a fund search list with four row kinds: section headers, history keywords, hot funds and
 * search results, each chosen by a FundSearchItem's type field. convert fills a recycled holder
 * for that type and highlights the keyword either from "<em>" markup or from the keyword cached by
 * updateSearchKeyword. It also wires the taps: clearing history, re-running a search through
 * FundSearchAdapterCallback, toggling a favorite through FavoriteManager, and opening a fund's
 * detail. Favorite-add and detail taps call the StorageKeyWordListener, so set it before those
 * rows can be tapped. FundSearchItem factories and chained setters build the rows.
 */
package com.solnotor.gezi.ui.adapter;

import unnamed.ResUtils;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.rice.android.R;
import com.fenmero.rice.android.api.entity.search.TypeDistinguish;
import com.fenmero.rice.android.services.favorite.Favorite;
import com.fenmero.rice.android.ui.login.mvplogin.LoginActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.BaseMultiTypeAdapter;
import unnamed.BaseViewHolder;
import unnamed.ContextCompat;
import unnamed.FavoriteManager;
import unnamed.KeywordUtil;
import unnamed.MultiTypeDelegate;
import unnamed.SearchHistoryStore;
import unnamed.SpanUtil;
import unnamed.ToastUtils;
import unnamed.AppPreferences;
import unnamed.Router;

public class FundSearchNewAdapter extends BaseMultiTypeAdapter<FundSearchNewAdapter.FundSearchItem,FundSearchNewAdapter.FundSearchViewHolder>{
    /**
     * These values are returned by the type delegate as view types, so each one both picks a
     * layout and picks a branch in convert.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        int HEADER = 0;
        int HISTORY = 1;
        int HOT = 2;
        int SEARCH = 3;
    }

    private int mResultCode;
    private TypeDistinguish mTypeDistinguish;
    private StorageKeyWordListener mKeyWordListener;
    private FundSearchAdapterCallback mFundSearchAdapterCallback;
    /**
     * Used for plain substring highlighting when a title or code carries no "<em>" markup; while
     * it is null, no local highlighting happens.
     */
    private String mCachedSearchKeyWord;

    public void setStorageListener(StorageKeyWordListener keyWordListener) {
        mKeyWordListener = keyWordListener;
    }

    /**
     * Passing false only stores the keyword, and it shows up on the next bind of each row.
     */
    public void updateSearchKeyword(String searchKeyword, boolean isUpdate) {
        mCachedSearchKeyWord = searchKeyword;
        if (isUpdate) {
            notifyDataSetChanged();
        }
    }
    public void setFundSearchAdapterCallback(FundSearchAdapterCallback callback) {
        mFundSearchAdapterCallback = callback;
    }

    public FundSearchNewAdapter () {
        super(null);
        // The delegate maps each item to its type field, which must be one of the registered
        // ViewType values below.
        setMultiTypeDelegate(new MultiTypeDelegate<FundSearchItem>() {
            @Override
            protected int getItemType(FundSearchItem entity) {
                return entity.type;
            }
        });
        getMultiTypeDelegate().registerItemType(ViewType.HEADER, R.layout.item_fund_search_header);
        getMultiTypeDelegate().registerItemType(ViewType.HISTORY, R.layout.item_fund_search_history);
        getMultiTypeDelegate().registerItemType(ViewType.HOT, R.layout.item_fund_search_hot);
        // SEARCH reuses the hot layout, so hot and search rows have the same views and share one
        // branch in convert.
        getMultiTypeDelegate().registerItemType(ViewType.SEARCH, R.layout.item_fund_search_hot);
        mTypeDistinguish = new TypeDistinguish();
    }

    @Override
    protected void convert (FundSearchViewHolder holder, FundSearchItem item) {
        // A null item leaves the holder showing whatever the recycled row bound before.
        if (item == null) return;
        switch (holder.getItemViewType()) {
            case ViewType.HEADER:
                holder.title.setText(item.title);
                // Only HISTORY_HEAD sets this flag, so only the history header shows the clear
                // button; the else branch hides it on a recycled header.
                if (item.clearButtonVisible) {
                    holder.clear.setVisibility(View.VISIBLE);
                    holder.clear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SearchHistoryStore.getInstance(v.getContext()).clear();
                            List<FundSearchItem> data = getData();
                            if (data == null) {
                                return;
                            }

                            // The loop runs backwards so each removal doesn't shift the rows still
                            // to be visited; e.g. history header at 0 and history rows at 1..3 are
                            // removed as 3, 2, 1, 0 with none skipped.
                            final int size = data.size();
                            if (size <= 0) {
                                return;
                            }
                            // Remove the history rows together with the history header
                            for (int i = size - 1; i >= 0; --i) {
                                FundSearchItem item = data.get(i);
                                // && binds tighter than ||, so this reads HISTORY || (HEADER &&
                                // clearButtonVisible); the hot header has the flag false and
                                // stays.
                                if (item.type == ViewType.HISTORY ||
                                        item.type == ViewType.HEADER && item.clearButtonVisible) {
                                    data.remove(item);
                                }
                            }
                            // Removals may be scattered through the list, so the whole list is
                            // refreshed rather than individual positions.
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    holder.clear.setVisibility(View.GONE);
                    holder.clear.setOnClickListener(null);
                }
                break;
            case ViewType.HISTORY:
                // The same cleaned string is displayed and passed to raiseSearch, so the search
                // re-runs with the text the user sees.
                final String title = KeywordUtil.clean(item.title);
                holder.title.setText(title);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no callback set, tapping a history row does nothing.
                        if (mFundSearchAdapterCallback != null) mFundSearchAdapterCallback.raiseSearch(title);
                    }
                });
                break;
            case ViewType.HOT:
            case ViewType.SEARCH:

                String fundName = item.title;
                // An empty title leaves the fund name text unchanged from the previous row bound
                // to this holder.
                if (!TextUtils.isEmpty(fundName)) {
                    // "<em>" markup takes precedence, and the cached keyword is only matched when
                    // the text has none.
                    if (fundName.contains("<em>")) {
                        holder.fundName.setText(SpanUtil.toSpannable(KeywordUtil.parseHighlight(fundName)));
                    } else {
                        SpannableString span = new SpannableString(item.title);
                        if (mCachedSearchKeyWord != null) {
                            // Only the first occurrence is colored, and color holds the span's end
                            // index; e.g. keyword "Growth" in "Alpha Growth" gives position 6 and
                            // end 12.
                            int position = item.title.indexOf(mCachedSearchKeyWord);
                            if (position != -1) {
                                int color = position + mCachedSearchKeyWord.length();
                                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.gold_A97335)),
                                        position, color, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        holder.fundName.setText(span);
                    }
                }

                String fundCode = item.fundCode;
                // Same highlighting rules as the name; an empty code keeps the recycled text.
                if (!TextUtils.isEmpty(fundCode)) {
                    if (fundCode.contains("<em>")) {
                        holder.fundCode.setText(SpanUtil.toSpannable(KeywordUtil.parseHighlight(fundCode)));
                    } else {
                        SpannableString span = new SpannableString(fundCode);
                        if (mCachedSearchKeyWord != null) {
                            int position = fundCode.indexOf(mCachedSearchKeyWord);
                            if (position != -1) {
                                int color = position + mCachedSearchKeyWord.length();
                                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.gold_A97335)),
                                        position, color, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        holder.fundCode.setText(span);
                    }
                }

                holder.incomeLabel.setText(item.incomeLabel);
                holder.incomePercent.setText(item.incomePercent);

                // A value containing "-", such as "-1.23%", gets new_color_6 and any other gets
                // new_color_7; a null value keeps the previous row's color.
                if (item.incomePercent != null) {
                    holder.incomePercent.setTextColor(ResUtils.getColor(item.incomePercent.contains("-")
                            ? R.color.new_color_6 : R.color.new_color_7));
                }

                // The listener is replaced on every bind so that it refers to this row's item, not
                // a recycled one.
                holder.favorite.setSelected(item.favorited);
                holder.favorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // A logged-out tap opens the login screen and changes nothing.
                        if(!AppPreferences.isLoggedIn()){
                            Intent intent = new Intent(v.getContext(), LoginActivity.class);
                            v.getContext().startActivity(intent);
                            return;
                        }
                        // The description is set from the state before the request, and before its
                        // outcome is known.
                        v.setContentDescription(item.favorited ? "收藏" : "取消收藏");
                        String fundCode = KeywordUtil.clean(item.fundCode);
                        if (item.favorited) {
                            FavoriteManager.getInstance().removeFavorite(fundCode, new FavoriteManager.Callback<String>() {
                                @Override
                                public void onSuccess(String result) {
                                    // The item and the icon change only on success, so a failed
                                    // request leaves both as they were.
                                    item.favorited = false;
                                    v.setSelected(item.favorited);
                                    ToastUtils.show("取消自选收藏");
                                }

                                @Override
                                public void onFailed(int code, Throwable err) {
                                    ToastUtils.show("取消收藏失败");
                                }
                            });
                        } else {
                            // The keyword is saved before the add request, whatever its outcome.
                            mKeyWordListener.saveKeyWord(fundCode);
                            FavoriteManager.getInstance().addFavorite(KeywordUtil.clean(item.title), fundCode, new FavoriteManager.Callback<Favorite>() {
                                @Override
                                public void onSuccess(Favorite result) {
                                    item.favorited = true;
                                    v.setSelected(item.favorited);
                                    ToastUtils.show("已收藏到自选");
                                }

                                @Override
                                public void onFailed(int code, Throwable err) {
                                    ToastUtils.show("收藏自选失败");
                                }
                            });
                        }
                    }
                });


                // Rows without a detail url get no click listener, and any listener left on a
                // recycled holder from a previous row is detached.
                if (item.detailUrl != null) {
                    holder.itemView.setContentDescription(item.title + "详情");
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String fundCode = KeywordUtil.clean(item.fundCode);
                            // detailUrl only decides whether this listener exists; routing uses
                            // the title and the cleaned fund code.
                            mKeyWordListener.saveKeyWord(fundCode);
                            Router.open(item.title, fundCode);
                            Analytics.track(AnalyticsEvent.build("hp_chlPublicFunds_detailPage_enter.click", "from", "04_ssjg"));
                        }
                    });
                } else {
                    holder.itemView.setContentDescription(null);
                    holder.itemView.setOnClickListener(null);
                }

                break;
            default:
        }
    }


    public void setResultCode(int resultCode) {
        mResultCode = resultCode;
    }

    public static class FundSearchViewHolder extends BaseViewHolder {
        @Nullable @BindView(com.solnotor.gslicai.R.id.title) TextView title;
        @Nullable @BindView(R.id.clear) TextView clear;
        @Nullable @BindView(R.id.fund_name) TextView fundName;
        @Nullable @BindView(R.id.fund_code) TextView fundCode;
        @Nullable @BindView(R.id.income_percentage) TextView incomePercent;
        @Nullable @BindView(R.id.income_label) TextView incomeLabel;
        @Nullable @BindView(R.id.favorite) ImageView favorite;

        public FundSearchViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binding, which fills the fields below from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row model: type chooses the layout and convert branch, and favorited is rewritten by the
     * favorite callbacks so a rebind shows the latest state.
     */
    public static class FundSearchItem {
        public boolean clearButtonVisible = false;
        public @ViewType int type;
        public String title;
        public String subtitle;
        public String incomePercent;
        public String incomeLabel;
        public boolean favorited;
        public String detailUrl;
        public String fundCode;

        /**
         * Only factory that sets clearButtonVisible, which is how the clear handler tells this
         * header apart from the hot header.
         */
        public static FundSearchItem HISTORY_HEAD() {
            FundSearchItem item = new FundSearchItem();
            item.type = ViewType.HEADER;
            item.clearButtonVisible = true;
            item.title = ResUtils.getString(R.string.fund_search__search_history);
            item.subtitle = null;
            return item;
        }
        /**
         * Title is left unset here and is expected to be supplied through setTitles.
         */
        public static FundSearchItem HISTORY() {
            FundSearchItem item = new FundSearchItem();
            item.type = ViewType.HISTORY;
            item.clearButtonVisible = false;
            return item;
        }


        /**
         * Its clear flag stays false, so clearing history keeps it in the list.
         */
        public static FundSearchItem HOT_HEAD() {
            FundSearchItem item = new FundSearchItem();
            item.type = ViewType.HEADER;
            item.clearButtonVisible = false;
            item.title = ResUtils.getString(R.string.fund_search__hot_fund);
            return item;
        }
        public static FundSearchItem HOT() {
            FundSearchItem item = new FundSearchItem();
            item.type = ViewType.HOT;
            item.clearButtonVisible = false;
            return item;
        }


        /**
         * Setters return this so a factory result can be configured in one chain.
         */
        public FundSearchItem setTitles (String title, String subTitle) {
            this.title = title;
            this.subtitle = subTitle;
            return this;
        }

        public FundSearchItem setIncome (String percent, String label) {
            this.incomePercent = percent;
            this.incomeLabel = label;
            return this;
        }

        public FundSearchItem setFavorited(boolean favorited) {
            this.favorited = favorited;
            return this;
        }

        public FundSearchItem setDetailUrl(String url) {
            this.detailUrl = url;
            return this;
        }

        public FundSearchItem setFundCode(String fundCode) {
            this.fundCode = fundCode;
            return this;
        }

    }

    /**
     * Called with the cleaned fund code when a fund is favorited or its detail is opened.
     */
    public interface StorageKeyWordListener{
        void saveKeyWord(String keyword);
    }

    public interface FundSearchAdapterCallback{
        /**
         * Called with the cleaned keyword of a tapped history row.
         */
        void raiseSearch (String searchKeyword);
    }
}
