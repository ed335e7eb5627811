/*
 * Fund search screen. With an empty input it lists search history and then hot funds; typed text
 * runs paged searches whose results replace that list, and scrolling loads later pages. Input goes
 * through scheduleSearch on a static Handler, then search, then FundSearchManager, then
 * handleSearchResult and showItems. These share loading, page and searchSeq, so only the newest
 * request's answer is applied and the page advances only when data arrives. Fund rows have their
 * favorite flags rechecked on every resume. Adapter callbacks push tapped keywords back into the
 * input and save keywords to history.
 */
package com.solnotor.gezi.ui.activity;

import unnamed.ResUtils;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmero.rice.android.api.entity.search.ListResult;
import com.fenmero.rice.android.api.entity.search.PublicFundEntity;
import com.fenmero.rice.android.services.favorite.Favorite;
import com.fenmero.rice.android.ui.base.BaseActivity;
import com.solnotor.gezi.api.entity.HotFund;
import com.solnotor.gezi.ui.adapter.FundSearchNewAdapter;
import com.solnotor.gezi.ui.view.GZStateLayout;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiSubscriber;
import unnamed.ApiResponse;
import unnamed.Analytics;
import unnamed.ApiClient;
import unnamed.TrackEvent;
import unnamed.FavoriteManager;
import unnamed.FundSearchManager;
import unnamed.BaseQuickAdapter;
import unnamed.CustomLoadMoreView;

public class FundSearchActivity extends BaseActivity{

    /**
     * Static, so every instance of this activity posts its search runnables to the same handler.
     */
    private static Handler handler = new Handler();

    @BindView(com.fenmero.rice.android.R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(com.fenmero.rice.android.R.id.state_layout)
    GZStateLayout mStateLayout;

    @BindView(com.fenmero.rice.android.R.id.search_input)
    EditText mSearchInput;
    @BindView(R.id.cancel)
    TextView mCancelButton;

    @BindView(com.fenmero.rice.android.R.id.title_layout)
    View titleLayout;


    /**
     * Holds the initial history and hot rows. Each search response replaces it with a new list of
     * that response's rows, and refreshFavorites walks whichever list it currently holds.
     */
    List<FundSearchNewAdapter.FundSearchItem> searchItems;
    /**
     * Cached from the first hot-fund response, so clearing the input rebuilds the hot section
     * without another request.
     */
    List<HotFund> hotFunds;
    FundSearchNewAdapter adapter;
    /**
     * True from the start of a request until its result is handled. It blocks only load-more
     * requests, not refreshes.
     */
    private boolean loading = false;

    /**
     * Zero-based index of the next page to request. search sets it to 0 on refresh, and showItems
     * increments it each time a response delivers data.
     */
    private int page;
    private int pageSize = 20;

    private Runnable searchRunnable;
    /**
     * Bumped by every request and by clearing the input. Callbacks compare it with the value they
     * captured and ignore stale responses.
     */
    private int searchSeq;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.fenmero.rice.android.R.layout.activity_fund_search);
        ButterKnife.bind(this);

        searchItems = new ArrayList<>();
        adapter = new FundSearchNewAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());

        adapter.setFundSearchAdapterCallback(new FundSearchNewAdapter.FundSearchAdapterCallback() {
            @Override
            public void raiseSearch(String s) {
                // setText fires onTextChanged, which schedules a search for the tapped keyword.
                // The cursor is then moved to the end of the text.
                mSearchInput.setText(s);
                mSearchInput.setSelection(s.length());
            }
        });
        adapter.setStorageListener(new FundSearchNewAdapter.StorageKeyWordListener() {
            @Override
            public void saveKeyWord(String s) {
                FundSearchManager.getInstance(FundSearchActivity.this).saveKeyword(s);
            }
        });
        // Builds the history rows and requests hot funds (argument true); this network fetch
        // happens only here.
        loadInitialItems(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setAdapter(adapter);
        mSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search key acts only on non-blank text. It searches the trimmed keyword at
                // once and saves it to history; returning true consumes the action, and false lets
                // the default IME handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH 
                        && mSearchInput.getText().toString().trim().length() > 0) {
                    String keyword = mSearchInput.getText().toString().trim();
                    adapter.updateSearchKeyword(keyword,false);
                    search(keyword, true);
                    FundSearchManager.getInstance(FundSearchActivity.this).saveKeyword(keyword);
                    return true;
                }
                return false;
            }
        });
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Blank input cancels any pending search and bumps searchSeq so responses still in
                // flight are dropped. It clears loading and rebuilds the initial list from the
                // cached hot funds. It then shows state 3, the state handleSearchResult uses when
                // a list is shown.
                if(charSequence.toString().trim().length() == 0){
                    if (searchRunnable != null) {
                        handler.removeCallbacks(searchRunnable);
                    }
                    searchSeq++;
                    loading = false;
                    loadInitialItems(false);
                    mStateLayout.showState(3);
                } else {
                    // Unlike the search-key path, this text is not trimmed: typing "abc " searches
                    // for "abc " with the trailing space.
                    adapter.updateSearchKeyword(charSequence.toString(),false);
                    scheduleSearch(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mSearchInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSearchInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mSearchInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 50);

        mStateLayout.setOnStateChangeListener(new GZStateLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(int state, TextView messageView, ImageView iconView) {
                // state 0: no search results
                if (state == 0) {
                    String empty = ResUtils.getString(com.fenmero.rice.android.R.string.fund_search__empty_search);
                    // The position of "%s" in the template is where the typed text lands after
                    // formatting, so the gold span covers pos to pos + input length. Example: for
                    // "No results for %s" and the input "abc", pos is 15 and the span covers 15 to
                    // 18. This holds when no other specifier comes before %s.
                    int pos = empty.indexOf("%s");
                    if (pos != -1) {
                        SpannableString spannableString = new SpannableString(String.format(empty, mSearchInput.getText().toString()));
                        spannableString.setSpan(
                                new ForegroundColorSpan(
                                        ResUtils.getColor(com.fenmero.rice.android.R.color.gold_A97335)
                                ), pos, pos + mSearchInput.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        messageView.setText(spannableString);
                    } else {
                        // Without %s, String.format ignores the extra argument and returns the
                        // template text.
                        messageView.setText(String.format(empty, mSearchInput.getText().toString()));
                    }
                    iconView.setImageDrawable(
                            ResUtils.getDrawable(com.fenmero.rice.android.R.drawable.ic_no_data));
                }
            }
        });
        // Called by the adapter when the list is scrolled to its end. loadMore then pages using
        // the current input text.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        },mRecyclerView);

    }

    private void loadMore() {
        String keyword = mSearchInput.getText().toString().trim();
        // Blank input means the history and hot list is on screen, so there is nothing to page.
        if (TextUtils.isEmpty(keyword)){
            return;
        }
        search(keyword,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFavorites();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hide the keyboard when touching outside the title bar
        if( ev.getAction() == MotionEvent.ACTION_DOWN && mSearchInput.isFocused()){
            Rect rect = new Rect();
            // The keyboard hides only on a touch-down outside the visible title bar while the
            // input has focus. The event is still passed on below, so the touch itself works as
            // usual.
            if (titleLayout.getGlobalVisibleRect(rect) && !rect.contains((int) ev.getX(), (int) ev.getY())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mSearchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick(R.id.cancel)
    public void cancelButtonClick(View v){
        finish();
    }

    private void scheduleSearch(final String query) {
        // Only the latest query survives. Because post adds no delay, all text changes handled in
        // one message-loop pass collapse into a single search.
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                search(query, true);
            }
        };
        handler.post(searchRunnable);
    }

    private void search(final String query, final boolean refresh) {
        // Only one request runs at a time. A load-more started while another is loading is
        // dropped, not queued; a new search replaces the one in flight.
        if (loading && !refresh) {
            return;
        }
        // Tracked for every request, including load-more pages.
        Analytics.track(TrackEvent.of("基金搜索","搜索"));
        loading = true;
        // Captured before the call, so a later request or an input clear makes this request's
        // callbacks do nothing.
        final int seq = ++searchSeq;
        if (refresh){
            // A refresh asks for page 0. After that response, showItems sets page to 1, so the
            // next load-more requests page 1.
            page = 0;
        }

        // Only the latest request's callbacks reach handleSearchResult, which resets loading. A
        // failure keeps the current list.
        FundSearchManager.getInstance(this).search(query, pageSize, page, new FundSearchManager.SearchCallback() {
            @Override
            public void onSuccess(ListResult<PublicFundEntity> response) {
                if (seq == searchSeq) {
                    handleSearchResult(response, refresh);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (seq == searchSeq) {
                    handleSearchResult(null, refresh);
                }
            }
        });

    }

    /**
     * showTouch is the refresh flag of the request. A null response means failure: loading is
     * cleared, and the list and the state layout are left as they were.
     */
    private void handleSearchResult(ListResult<PublicFundEntity> response, boolean showTouch) {
        if (response == null) {
            loading = false;
            showItems(null, showTouch);
            return;
        }
        // Built fresh for every response. For load-more, this list holds only the new page, while
        // the adapter holds all pages.
        searchItems = new ArrayList<FundSearchNewAdapter.FundSearchItem>();
        if (response != null && response.getItems() != null
                && response.getItems().size() > 0) {
            for (int i = 0, len = response.getItems().size(); i < len; i++) {
                PublicFundEntity publicFund = response.getItems().get(i);
                FundSearchNewAdapter.FundSearchItem item =
                        FundSearchNewAdapter.FundSearchItem.HOT()
                                .setTitles(publicFund.getFund_name(), publicFund.getFund_code())
                                .setDetailUrl(publicFund.getDetail_url());
                item.setFundCode(publicFund.getFund_code());
                // Read from FavoriteManager when the row is built; refreshFavorites updates it
                // later.
                item.favorited = FavoriteManager.getInstance(FundSearchActivity.this)
                        .isFavorite(publicFund.getFund_code());
                searchItems.add(item);
            }
        }
        showItems(searchItems,showTouch);

        loading = false;
        // The empty-state message is shown only when a refresh returns no rows. An empty load-more
        // page keeps the existing list and state 3.
        if (showTouch && (searchItems == null || searchItems.size() == 0)) {
            mStateLayout.showState(0);
        } else {
            mStateLayout.showState(3);
        }

    }

    private void showItems(List<FundSearchNewAdapter.FundSearchItem> data,boolean showTouch){
        if (data == null) {
            if(!showTouch){
                // On a refresh failure the adapter is left alone; only a load-more failure is
                // reported to it.
                adapter.loadMoreFail();
            }
            return;
        }

        // Increments for every delivered page, even an empty one.
        page++;
        int count;
        if (data == null) {
            count = 0;
        } else {
            count = data.size();
        }
        // A refresh replaces the list; a load-more appends only a non-empty page.
        if (showTouch){
            adapter.setNewData(data);
        } else if (count > 0) {
            adapter.addData(data);
        }
        // A page shorter than pageSize ends paging. Example: 20 rows call loadMoreComplete and
        // allow another request, while 7 rows call loadMoreEnd. If a 20-row page is followed by 0
        // rows, paging ends there.
        if(count < pageSize){
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void loadInitialItems(boolean loadHotfunds) {

        // Clears the keyword highlight and empties searchItems in place before rebuilding.
        adapter.updateSearchKeyword(null,false);
        searchItems.clear();
        //历史
        List<String> historyItems = FundSearchManager.getInstance(this).getHistory();
        // The adapter is reset here only when history exists; otherwise only a hot section below
        // can reset it.
        if (historyItems != null && historyItems.size() > 0) {
            searchItems.add(FundSearchNewAdapter.FundSearchItem.HISTORY_HEAD());
            int nHistory = historyItems.size();
            for (int i = 0; i < nHistory; i++) {
                searchItems.add(FundSearchNewAdapter.FundSearchItem.HISTORY()
                        .setTitles(historyItems.get(i), null));
            }
            adapter.setNewData(searchItems);
            adapter.loadMoreEnd();
        }
        //热点基金
        if (loadHotfunds) {
            
            // Asynchronous: the response appends a hot header and rows after the history already
            // in searchItems, then resets the adapter.
            ApiClient.getApi().rxGetHotFund().subscribe(new ApiSubscriber<List<HotFund>>() {
                @Override
                public void onResult(ApiResponse<List<HotFund>> distinctResponse) {
                    // A null or empty response adds nothing and leaves hotFunds null, so later
                    // input clears show no hot section.
                    if (distinctResponse.data != null && distinctResponse.data.size() > 0) {
                        searchItems.add(FundSearchNewAdapter.FundSearchItem.HOT_HEAD());

                        hotFunds = distinctResponse.data;
                        int nSize = hotFunds.size();
                        for (int i = 0; i < nSize; i++) {
                            HotFund hotFund = hotFunds.get(i);
                            FundSearchNewAdapter.FundSearchItem item = FundSearchNewAdapter.FundSearchItem.HOT()
                                    .setTitles(hotFund.fundName, hotFund.fundCode)
                                    .setIncome(hotFund.rate, "近一年收益")
                                    .setDetailUrl(hotFund.detailUrl);
                            item.setFundCode(hotFund.fundCode);
                            item.favorited = FavoriteManager.getInstance(FundSearchActivity.this)
                                    .isFavorite(hotFund.fundCode);
                            searchItems.add(item);
                        }
                        adapter.setNewData(searchItems);
                        adapter.loadMoreEnd();
                    }
                }
            });


        } else if (hotFunds != null) {
            // Cached path, built synchronously. Favorite flags are looked up again, so they
            // reflect the current favorites.
            searchItems.add(FundSearchNewAdapter.FundSearchItem.HOT_HEAD());
            int nSize = hotFunds.size();
            for (int i = 0; i < nSize; i++) {
                HotFund hotFund = hotFunds.get(i);
                FundSearchNewAdapter.FundSearchItem item = FundSearchNewAdapter.FundSearchItem.HOT()
                        .setTitles(hotFund.fundName, hotFund.fundCode)
                        .setIncome(hotFund.rate, "近一年收益")
                        .setDetailUrl(hotFund.detailUrl);
                item.setFundCode(hotFund.fundCode);
                item.favorited = FavoriteManager.getInstance(FundSearchActivity.this)
                        .isFavorite(hotFund.fundCode);
                searchItems.add(item);
            }
            adapter.setNewData(searchItems);
            adapter.loadMoreEnd();
        }

    }

    private void refreshFavorites() {
        // Reloads favorites, then rechecks the flag of each type-2 row in searchItems and redraws
        // the list. On failure all flags stay as they were.
        FavoriteManager.getInstance(FundSearchActivity.this).loadFavorites(new FavoriteManager.FavoriteCallback<List<Favorite>>() {
            @Override
            public void onSuccess(List<Favorite> data) {

                for (int i = 0, len = searchItems.size(); i < len; i++) {
                    FundSearchNewAdapter.FundSearchItem item = searchItems.get(i);
                    if (item.type == 2) {
                        item.favorited = FavoriteManager.getInstance(FundSearchActivity.this)
                                .isFavorite(item.fundCode);
                    }

                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }
    
}
