/*
 * Base adapter row for a favorited product. It inflates item_rv_optional, fills the name and tag
 * views from favoriteResult and dealCommon, and wires three click targets. Tapping the body opens
 * the product's detail page through Router. The subscribe button toggles the subscription and the
 * remove button drops the favorite; each logs an analytics event, calls the ApiClient service, and
 * hands the server message to the FavoriteCallback. favoriteResult and dealCommon must be set
 * before binding, and a callback must be set through setCallback before any response arrives.
 */
package com.fenmero.rice.android.ui.fragments.optional.model;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnotor.gslicai.R;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.favorite.TypedFavoriteResult;
import com.fenmero.rice.android.api.entity.optional.DealCommon;
import com.fenmero.rice.android.bean.WebRequest;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import unnamed.AdapterItem;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BaseObserver;
import unnamed.TagViewHelper;
import unnamed.Router;

abstract public class AbstractOptionalItem extends AdapterItem {
    /**
     * Server data for this row. The click handlers read this field when clicked, not when bound,
     * so they see whatever value it holds at that moment.
     */
    protected TypedFavoriteResult favoriteResult;
    /**
     * Both labels are reloaded from string resources on every bind. The button shows one or the
     * other depending on favoriteResult.isSubscribed().
     */
    private String subscribeText;
    private String unsubscribeText;
    /**
     * Receives the server message from each of the three requests. Their handlers call it
     * directly, so it must be set before a response arrives.
     */
    private FavoriteCallback callback;
    /**
     * Turns the raw hot-sell and chosen flags from favoriteResult into the tag values that
     * TagViewHelper uses.
     */
    protected DealCommon dealCommon;
    /**
     * Plain-text title, computed once and reused on later binds. Once it is set, a changed HTML
     * title in favoriteResult is not shown.
     */
    protected String title;
    private ItemClickListener itemClickListener;

    /**
     * Delegates to the typed method so subclasses can override inflateViewHolder without casting.
     */
    @Override
    public AdapterItem.BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    /**
     * The cast requires the holder to have come from inflateViewHolder. Any other BaseViewHolder
     * throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(AdapterItem.BaseViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the adapter adds the row to parent rather than the inflater.
        return new ViewHolder(inflater.inflate(R.layout.item_rv_optional, parent, false));
    }

    /**
     * position is captured by the click listeners, so they report the position at bind time, not
     * the row's current position.
     */
    public void bindItem(ViewHolder holder, final int position) {

        // Html.fromHtml strips markup: for example "<b>Fund A</b>" becomes "Fund A". A null HTML
        // title leaves title null, so the conversion is tried again on the next bind.
        if (title == null && favoriteResult.getTitle() != null) {
            title = Html.fromHtml(favoriteResult.getTitle()).toString();
        }

        // Set on every bind because holders are reused between rows.
        holder.mEasySwipeMenuLayout.setCanLeftSwipe(false);
        String is_hotsell_tag = dealCommon.getIs_hotsell_tag(favoriteResult.is_hotsell_tag());
        String is_chosen_tag = dealCommon.getIs_chosen_tag(favoriteResult.is_chosen_tag());
        // Gets both tag image views and the spacer view, so it decides how all three appear from
        // the two tag values.
        TagViewHelper.showTags(holder.mTagHot, holder.mTagSelect, holder.mViewInterval, is_hotsell_tag, is_chosen_tag);

        holder.mTvProName.setText(title);
        // At click time the detail URL is built as API.getBaseUrl() plus the product's relative
        // detail path. The page title is left empty.
        holder.mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebRequest webRequest = new WebRequest();
                webRequest.title = "";
                webRequest.target = API.getBaseUrl() + favoriteResult.getDetailUrl();
                Router.launch(webRequest);
            }
        });
        
        subscribeText = holder.mSubscribeTv.getContext().getString(R.string.subscribe_dynamic);
        unsubscribeText = holder.mSubscribeTv.getContext().getString(R.string.unsubscribe);

        // Picks the label for the current state; after a request the label changes only on a later
        // bind.
        if (favoriteResult.isSubscribed()) {
            holder.mSubscribeTv.setText(unsubscribeText);
        } else {
            holder.mSubscribeTv.setText(subscribeText);
        }

        // The subscribe or unsubscribe choice is made when the button is clicked, from the current
        // favoriteResult, not when the row is bound.
        holder.mSubscribeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
                if (favoriteResult.isSubscribed()) {
                    unsubscribe(favoriteResult.getProductID(), favoriteResult.getIndexName(), favoriteResult.getProduct_type());
                } else {
                    subscribe(favoriteResult.getProductID(), favoriteResult.getIndexName(), favoriteResult.getProduct_type());
                }
            }
        });

        // Remove always calls removeFavorite, whatever the subscription state, after notifying
        // itemClickListener if one is set.
        holder.mOptionalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
                removeFavorite(favoriteResult.getProductID(), favoriteResult.getIndexName(), favoriteResult.getProduct_type());
            }
        });
    }

    protected void setCallback(FavoriteCallback callback) {
        this.callback = callback;
    }

    /**
     * Each method gets the server message for one kind of request. Only responses that reach
     * onNext call it.
     */
    public interface FavoriteCallback {
        void onSubscribed(String message);
        void onUnsubscribed(String message);
        void onRemoved(String message);
    }

    private void subscribe(String productID, final String indexName, String product_type) {
        // The event label is indexName, productID and product_type joined by commas, e.g.
        // "idx,123,fund". Only productID and indexName are sent to the server.
        Analytics.track(AnalyticsEvent.create("自选列表", "动态订阅热度", new StringBuffer().append(indexName).append(",").append(productID).append(",").append(product_type).toString()));
        ApiClient.getService().rxSubscribe(productID, indexName)
                .subscribe(new BaseObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object value) {
                        // Each emitted value is cast to ApiResponse, so the service must emit that
                        // type.
                        handleResponse((ApiResponse) value);
                    }

                    public void handleResponse(ApiResponse response) {
                        callback.onSubscribed(response.message);
                    }
                });
    }

    private void unsubscribe(String productID, final String indexName, String product_type) {
        // Same event label format as subscribe, under a different action label.
        Analytics.track(AnalyticsEvent.create("自选列表", "取消订阅热度", new StringBuffer().append(indexName).append(",").append(productID).append(",").append(product_type).toString()));
        ApiClient.getService().rxUnSubscribe(productID, indexName)
                .subscribe(new BaseObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object value) {
                        handleResponse((ApiResponse) value);
                    }

                    public void handleResponse(ApiResponse response) {
                        callback.onUnsubscribed(response.message);
                    }
                });
    }

    private void removeFavorite(String productID, final String indexName, String product_type) {
        // Unlike the two subscription methods, this request goes through rxThrowFavorite and
        // reports to onRemoved.
        Analytics.track(AnalyticsEvent.create("自选列表", "取消自选热度", new StringBuffer().append(indexName).append(",").append(productID).append(",").append(product_type).toString()));
        ApiClient.getService().rxThrowFavorite(productID, indexName)
                .subscribe(new BaseObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object value) {
                        handleResponse((ApiResponse) value);
                    }

                    public void handleResponse(ApiResponse response) {
                        callback.onRemoved(response.message);
                    }
                });
    }

    /**
     * Receives the row position captured at bind time, just before a subscribe or remove request
     * starts.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends AdapterItem.BaseViewHolder {
        @BindView(R.id.view_interval)
        View mViewInterval;
        @BindView(R.id.tv_pro_name)
        TextView mTvProName;
        @BindView(R.id.iv_pro_type)
        ImageView mIvProType;
        @BindView(R.id.iv_tag_hot)
        ImageView mTagHot;
        @BindView(R.id.iv_tag_select)
        ImageView mTagSelect;
        @BindView(R.id.tv_value_NAV)
        TextView mTvValueNAV;
        @BindView(R.id.tv_value_year_income)
        TextView mTvValueYearIncome;
        @BindView(R.id.tv_value_greatest_reward)
        TextView mTvValueGreatestReward;
        @BindView(R.id.tv_txt_NAV)
        TextView mTvTxtNAV;
        @BindView(R.id.tv_txt_year_income)
        TextView mTvTxtYearIncome;
        @BindView(R.id.tv_txt_greatest_reward)
        TextView mTvTxtGreatestReward;
        @BindView(R.id.item_content)
        View mContentView;
        @BindView(R.id.tv_subscribe)
        TextView mSubscribeTv;
        @BindView(R.id.tv_optional)
        TextView mOptionalTv;
        @BindView(R.id.easy_swipe_layout)
        EasySwipeMenuLayout mEasySwipeMenuLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here, once per holder, lets bindItem use every field without lookups.
            ButterKnife.bind(this, itemView);
        }
    }
}
