/*
 * Drives a multi-type fund search list whose rows are section headers, recent-search history
 * entries, and hot or searched fund results, each chosen by the item's own type field and mapped
 * to a layout in the constructor. convert fills a recycled holder per type. Header rows can wipe
 * stored history and drop the history rows from the data. History rows hand their cleaned title to
 * the FundSearchAdapterCallback. Fund rows highlight the current keyword, color the income figure,
 * toggle favorites through FavoriteManager and open a detail page. The keyword comes from
 * updateSearchKeyword and applies to every fund row bound after it is set.
 */
package com.fenmero.rice.android.ui.activities.public_placement.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.rice.android.api.entity.search.FundSearchItem;
import com.fenmero.rice.android.api.entity.search.TypeDistinguish;
import com.fenmero.rice.common.LoginManager;
import com.solnotor.gslicai.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.BaseMultiTypeAdapter;
import unnamed.BaseViewHolder;
import unnamed.FavoriteManager;
import unnamed.LinkUtils;
import unnamed.MultiTypeDelegate;
import unnamed.ResUtils;
import unnamed.SearchHistoryManager;
import unnamed.ToastUtils;
import unnamed.Router;

public class FundSearchNewAdapter extends BaseMultiTypeAdapter<FundSearchItem, FundSearchNewAdapter.FundSearchViewHolder> {

    /**
     * These values match FundSearchItem.type, which the delegate returns as the view type, and
     * SOURCE retention keeps the annotation out of the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        //标题
        int HEADER = 0;
        //历史最近搜索
        int HISTORY = 1;
        //热门搜索
        int HOT = 2;
        //查询的自定义搜索
        int SEARCH = 3;
    }

    /**
     * 获取当前输入框输入的关键字
     */
    private String mCachedSearchKeyWord;
    private StorageKeyWordListener mKeyWordListener;
    private TypeDistinguish mTypeDistinguish;

    public void setFundSearchAdapterCallback(FundSearchAdapterCallback fundSearchAdapterCallback) {
        mFundSearchAdapterCallback = fundSearchAdapterCallback;
    }

    private int mResultCode;

    public void setResultCode(int resultCode) {
        this.mResultCode = resultCode;
    }

    /**
     * Receives the tag-free title of a tapped history row; while it is null, those taps do
     * nothing.
     */
    private FundSearchAdapterCallback mFundSearchAdapterCallback;

    public FundSearchNewAdapter() {
        super(null);
        // An item's own type field selects both its registered layout and its branch in convert.
        setMultiTypeDelegate(new MultiTypeDelegate<FundSearchItem>() {
            @Override
            public int getItemType(FundSearchItem entity) {
                return entity.type;
            }
        });

        getMultiTypeDelegate().registerItemType(ViewType.HEADER, R.layout.item_fund_search_header);
        getMultiTypeDelegate().registerItemType(ViewType.HISTORY, R.layout.item_fund_search_history);
        getMultiTypeDelegate().registerItemType(ViewType.HOT, R.layout.item_fund_search_hot);
        // SEARCH reuses the hot layout, and convert binds both types in the same case.
        getMultiTypeDelegate().registerItemType(ViewType.SEARCH, R.layout.item_fund_search_hot);
        mTypeDistinguish = new TypeDistinguish();

    }

    /**
     * 设置保存搜索关键字的监听
     */
    public void setStorageListener(StorageKeyWordListener keyWordListener){
        mKeyWordListener = keyWordListener;
    }

    @Override
    public void convert(FundSearchViewHolder holder, FundSearchItem item) {
        // A null item returns before any binding, so the holder keeps whatever the previous row
        // set.
        if (item == null) {
            return;
        }
        switch (holder.getItemViewType()) {
            case ViewType.HEADER:
                holder.title.setText(item.title);

                // Only headers flagged clearButtonVisible get the clear action; other headers hide
                // it and drop the listener so a recycled view does not keep an earlier one.
                if (item.clearButtonVisible) {
                    holder.clear.setVisibility(View.VISIBLE);
                    holder.clear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // 点击清除历史数据记录
                            // Step1: 删除本地数据
                            SearchHistoryManager manager = SearchHistoryManager.getInstance(v.getContext());
                            // Stored history is wiped before the list is inspected, so it is
                            // cleared even when the adapter holds no rows.
                            manager.clearAll();

                            // Step2: 修改当前界面，删除历史记录和标题

                            List<FundSearchItem> data = getData();
                            if (data == null) {
                                return;
                            }
                            int count = data.size();
                            if (count <= 0) {
                                return;
                            }

                            // Walking from the end keeps lower indices valid after each removal.
                            // With rows [header(clear), history, history, header, hot], i runs 4
                            // down to 0 and removes indices 2, 1 and 0, leaving the plain header
                            // and the hot row.
                            for (int i = count - 1; i >= 0; --i) {
                                FundSearchItem entity = data.get(i);
                                if (entity.type == ViewType.HISTORY
                                        || (entity.type == ViewType.HEADER && entity.clearButtonVisible)) {
                                    // Remove the item
                                    data.remove(entity);
                                }
                            }
                            // No per-position notifications were sent during the removals, so
                            // every row is redrawn.
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    holder.clear.setVisibility(View.GONE);
                    holder.clear.setOnClickListener(null);
                }
                break;

            case ViewType.HISTORY:
                // The pattern covers both opening and closing em tags, and the same stripped text
                // is shown and passed to raiseSearch.
                final String cleanedTitle = LinkUtils.stripTags(item.title, "</?em>");
                holder.title.setText(cleanedTitle);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转搜索结果页
                        if (mFundSearchAdapterCallback != null) {
                            mFundSearchAdapterCallback.raiseSearch(cleanedTitle);
                        }
                    }
                });
                break;
            case ViewType.HOT:
            case ViewType.SEARCH:
                String title = item.title;
                // Titles that already contain em markup go to LinkUtils.highlight. Otherwise the
                // first occurrence of the cached keyword is colored gold. For the title "ABC
                // Growth" and keyword "Growth", pos is 4 and the span covers 4 to 10.
                if (!TextUtils.isEmpty(title )){
                    if ( title.contains( "<em>")) {
                        holder.fundName.setText(
                                LinkUtils.highlight(title));
                    } else {
                        SpannableString highlight = new SpannableString(item.title);

                        if (mCachedSearchKeyWord != null) {
                            // Only the first case-sensitive match is colored, and an empty keyword
                            // matches at 0 with a zero-length span, so nothing is colored.
                            int pos = item.title.indexOf(mCachedSearchKeyWord);
                            if (pos != -1) {
                                highlight.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.gold_A97335)),
                                        pos, pos + mCachedSearchKeyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        holder.fundName.setText(highlight);
                    }
                } else {
                    // Setting empty text stops a recycled holder from showing the previous row's
                    // name.
                    holder.fundName.setText( "" );
                }
                String fundCode = item.fundCode;
                // The fund code gets the same treatment as the title. For the code "110011" and
                // keyword "0011", pos is 2 and characters 2 to 6 turn gold.
                if (!TextUtils.isEmpty( fundCode )) {
                    if ( fundCode.contains( "<em>")) {
                        holder.fundCode.setText(
                                LinkUtils.highlight(fundCode));
                    } else {
                        SpannableString highlight = new SpannableString( fundCode );

                        if (mCachedSearchKeyWord != null) {
                            int pos = fundCode.indexOf(mCachedSearchKeyWord);
                            if (pos != -1) {
                                highlight.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.gold_A97335)),
                                        pos, pos + mCachedSearchKeyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        holder.fundCode.setText(highlight);
                    }
                } else {
                    holder.fundCode.setText("");
                }



                holder.incomeLabel.setText(item.incomeLabel);
                holder.incomePercent.setText(item.incomePercent);
                // Any minus sign in the income text selects new_color_6, otherwise new_color_7. A
                // null value skips this, so the view keeps the color from its previous row.
                String incomePercent = item.incomePercent;
                if (incomePercent != null) {
                    holder.incomePercent.setTextColor(ResUtils.getColor(incomePercent.contains("-") ? R.color.new_color_6 : R.color.new_color_7));
                }


                // The star shows as selected only for a logged-in user whose item is favorited, so
                // logging out hides favorites without changing item.favorited.
                boolean favoriteVisible = AppPreferences.isLoggedIn() && item.favorited;
                holder.favorite.setSelected(favoriteVisible);
                holder.favorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // A logged-out tap only starts one-key login and returns, with no toggle
                        // and no analytics event.
                        if (!AppPreferences.isLoggedIn()) {
                            LoginManager.Companion.getInstance().startOneKeyLogin(v.getContext());
                            return;
                        }
                        v.setContentDescription(item.favorited ? "取消收藏" : "收藏");
                        // 点击添加或删除收藏
                        final String cleanedCode = LinkUtils.stripTags(item.fundCode, "</?em>");

                        // Add or remove it
                        if (item.favorited) {
                            // Canceling favorite
                            final FavoriteManager manager = FavoriteManager.getInstance();
                            manager.cancelFavorite(cleanedCode, new FavoriteManager.Callback<String>() {
                                @Override
                                public void onSuccess(String symbol) {
                                    item.favorited = false;
                                    v.setSelected(false);
                                    ToastUtils.show("取消自选收藏");
                                }

                                @Override
                                public void onError(int code, Throwable e) {
                                    ToastUtils.show("取消收藏失败");
                                }

                                @Override
                                public void onFail(String message) {
                                    ToastUtils.show(message);
                                }
                            });

                        } else {
                            // Add Favorite
                            final FavoriteManager manager = FavoriteManager.getInstance();
                            manager.addFavorite(LinkUtils.stripTags(item.title, "</?em>"), cleanedCode, new FavoriteManager.Callback<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    item.favorited = true;
                                    v.setSelected(true);
                                    ToastUtils.show("已收藏到自选");
                                }

                                @Override
                                public void onError(int code, Throwable e) {
                                    ToastUtils.show("收藏自选失败");
                                }

                                @Override
                                public void onFail(String message) {
                                    ToastUtils.show(message);
                                }
                            });
                        }

                        //区分打点的点击添加自选按钮的来源: 搜索推荐/搜索结果
                        if (2 == item.type) {
                            Analytics.report(AnalyticsEvent.newScreenEventWithParam("gm_addSymbol_Trigger", "source_addSymbol_gm", "searchRec_gmchl"));
                        } else {
                            Analytics.report(AnalyticsEvent.newScreenEventWithParam("gm_addSymbol_Trigger", "source_addSymbol_gm", "searchResult_smchl"));
                        }
                    }
                });

                // When detailUrl is null, the listener and description are cleared so a recycled
                // holder does not keep its previous row's.
                if (item.detailUrl != null) {
                    holder.itemView.setContentDescription(item.title + "详情");
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 跳转基金详情
                            final String cleanedCode = LinkUtils.stripTags(item.fundCode, "</?em>");
                            Router.openWithTitle(item.title, item.detailUrl);
                            Analytics.report(AnalyticsEvent.newScreenEventWithParam("hp_chlPublicFunds_detailPage_enter.click","from" , "04_ssjg"));
                        }
                    });
                } else {
                    holder.itemView.setContentDescription(null);
                    holder.itemView.setOnClickListener(null);
                }

                break;
        }
    }

    /**
     * 将搜搜框关键字下沉到adapter
     */
    public void updateSearchKeyword(String key, boolean isNotify) {
        // Stores the keyword that later fund-row bindings highlight. With isNotify false, the new
        // keyword shows only once rows are rebound for some other reason.
        mCachedSearchKeyWord = key;
        if (isNotify){
            notifyDataSetChanged();
        }
    }

    /**
     * 保存搜索关键字
     */
    public interface StorageKeyWordListener{
        void saveKeyWord(String keyword);
    }

    /**
     * 以选中的关键字发起搜索
     */
    public interface FundSearchAdapterCallback {
        /**
         * Called with a history row's title after its em tags are removed.
         */
        void raiseSearch(String cleanedTitle);
    }
    /**
     * One holder class serves every row type. Each field is optional and may be null when the
     * row's layout lacks that view, so convert touches only the fields that the row's type uses.
     */
    public static class FundSearchViewHolder extends BaseViewHolder {
        @Nullable
        @BindView(R.id.title)
        public TextView title;

        @Nullable
        @BindView(R.id.clear)
        public TextView clear;

        @Nullable
        @BindView(R.id.fund_name)
        public TextView fundName;

        @Nullable
        @BindView(R.id.fund_code)
        public TextView fundCode;

        @Nullable
        @BindView(R.id.income_percentage)
        public TextView incomePercent;

        @Nullable
        @BindView(R.id.income_label)
        public TextView incomeLabel;

        @Nullable
        @BindView(R.id.favorite)
        public ImageView favorite;

        public FundSearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
