/*
 * Runs a fund search screen that shows saved search keywords and hot funds while the input is
 * empty, and a paged keyword search while it holds text, all in one RecyclerView driven by
 * FundSearchNewAdapter. Text changes post a reset search through the shared handler, the keyboard
 * search action searches at once and saves the keyword, and reaching the list end asks for the
 * next page of the trimmed input. Each request takes a new searchSeq so only the newest response
 * reaches handleSearchResult, which builds rows, pages them into the adapter and picks the state
 * layout's empty state 0 or list state 3. onResume reloads favorites and refreshes the favorite
 * flag on the shown rows.
 */
package com.fenmero.rice.android.ui.activities.public_placement;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmero.rice.android.api.entity.HotFund;
import com.fenmero.rice.android.api.entity.search.FundSearchItem;
import com.fenmero.rice.android.api.entity.search.ListResult;
import com.fenmero.rice.android.api.entity.search.PublicFundEntity;
import com.fenmero.rice.android.services.favorite.Favorite;
import com.fenmero.rice.android.ui.activities.public_placement.adapter.FundSearchNewAdapter;
import com.fenmero.rice.android.ui.base.BaseActivity;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.FavoriteManager;
import unnamed.ResUtils;
import unnamed.ApiCallback;
import unnamed.SearchHistoryManager;
import unnamed.CustomLoadMoreView;
import unnamed.BaseQuickAdapter;

public class FundPublicSearchActivity extends BaseActivity {
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.state_layout) GSStateLayout mStateLayout;
    @BindView(R.id.search_input) EditText mSearchInput;
    @BindView(R.id.cancel) TextView mCancelButton;
    @BindView(R.id.title_layout) View titleLayout;

    private FundSearchNewAdapter adapter;
    /**
     * Row list shared by suggestions and results: loadSearchSuggestions clears and refills it,
     * handleSearchResult swaps in a new list per page, and loadFavoriteStatus walks whatever it
     * holds.
     */
    private List<FundSearchItem> searchItems;
    private List<HotFund> hotFunds;
    /**
     * Last search posted by scheduleSearch, kept so the next keystroke can remove it if it has not
     * run yet.
     */
    private Runnable pendingSearch;
    /**
     * Static, so one handler serves every instance of this activity.
     */
    private static Handler handler = new Handler();
    /**
     * Set when a request starts and cleared in handleSearchResult; while set, load-more requests
     * are dropped.
     */
    private boolean loading = false;
    /**
     * Zero-based page sent with the next request; reset to 0 by a new search and advanced by
     * appendResults after each page that arrives, even an empty one.
     */
    private int pageIndex;
    /**
     * Also the end-of-list threshold: a page with fewer than 20 rows stops load-more.
     */
    private int pageSize = 20;
    /**
     * Incremented per request; only the response of the latest request is handled.
     */
    private int searchSeq;

    @OnClick(R.id.cancel) public void cancelButtonClick(View view) {
        finish();
    }

    /**
     * While the input has focus, a touch-down outside the title bar's visible area hides the
     * keyboard; the event is always passed on, so normal touch handling still runs.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mSearchInput.isFocused()) {// 输入框获取焦点
                // 触摸点在标题栏外时收起键盘
                Rect rect = new Rect();
                // getGlobalVisibleRect returns false when the title bar has no visible area, and
                // then the keyboard is left as it is.
                if (titleLayout.getGlobalVisibleRect(rect)
                    && !rect.contains((int) ev.getX(), (int) ev.getY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchInput.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * searchItems and the adapter must exist before loadSearchSuggestions runs, because it fills
     * both.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_search);
        unbinder = ButterKnife.bind(this);
        searchItems = new ArrayList<>();
        adapter = new FundSearchNewAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setFundSearchAdapterCallback(new FundSearchNewAdapter.FundSearchAdapterCallback() {
            @Override public void raiseSearch(String keyword) {
                // Setting the text fires the TextWatcher, which schedules the search for this
                // keyword.
                mSearchInput.setText(keyword);
                mSearchInput.setSelection(keyword.length());
            }
        });
        adapter.setStorageListener(new FundSearchNewAdapter.StorageKeyWordListener() {
            @Override public void saveKeyWord(String keyword) {
                SearchHistoryManager.getInstance(FundPublicSearchActivity.this)
                    .saveKeyword(keyword);
            }
        });
        loadSearchSuggestions(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Blank input returns false so the editor keeps its default action; otherwise this
                // search starts at once as a reset, superseding any search the TextWatcher
                // scheduled for the same text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mSearchInput.getText().toString().trim().length() > 0) {
                        String keyword = mSearchInput.getText().toString().trim();
                        adapter.updateSearchKeyword(keyword, false);
                        FundPublicSearchActivity.this.search(keyword, true);
                        SearchHistoryManager.getInstance(FundPublicSearchActivity.this)
                            .saveKeyword(keyword);
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank text rebuilds suggestions from the cached hot funds without a network
                // call; other text is passed untrimmed to the adapter and the search.
                if (s.toString().trim().length() == 0) {
                    loadSearchSuggestions(false);
                    mStateLayout.switchToState(3);
                } else {
                    adapter.updateSearchKeyword(s.toString(), false);
                    scheduleSearch(s.toString());
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        // Focus and the soft keyboard are requested 50 ms later, posted on the input view's queue.
        mSearchInput.postDelayed(new Runnable() {
            @Override public void run() {
                mSearchInput.requestFocus();
                InputMethodManager imm =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(mSearchInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 50L);
        // Both callbacks go to showEmptyState, which only draws for state 0.
        mStateLayout.setOnStateChangeListener(new GSStateLayout.OnStateChangeListener() {
            @Override public void onStateChanged(int i, TextView textView, ImageView imageView) {
                showEmptyState(i, textView, imageView);
            }

            @Override public void onStateUpdated(int i, TextView textView, ImageView imageView) {
                showEmptyState(i, textView, imageView);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                // A load-more continues from pageIndex with the trimmed input and no reset.
                searchFromInput();
            }
        }, mRecyclerView);
    }

    /**
     * History rows go first (a head row, then one row per saved keyword), then hot funds from the
     * network when loadHotFunds is true or from the cache otherwise. With no history and no cached
     * hot funds, the adapter is not given new data here.
     */
    private void loadSearchSuggestions(boolean loadHotFunds) {
        adapter.updateSearchKeyword(null, false);
        searchItems.clear();
        List<String> histories = SearchHistoryManager.getInstance(this).getHistory();
        if (histories != null && histories.size() > 0) {
            searchItems.add(FundSearchItem.HISTORY_HEAD());
            for (int i = 0, size = histories.size(); i < size; i++) {
                searchItems.add(FundSearchItem.HISTORY().setTitles(histories.get(i), null));
            }
            adapter.setNewData(searchItems);
            adapter.loadMoreEnd();
        }
        if (loadHotFunds) {
            // The response is cached even when the input has text, so a later clear can reuse it;
            // rows are added only if the input is still blank. Example: 2 saved keywords and 3 hot
            // funds give 7 rows (head, 2 history, hot head, 3 funds).
            requestData(getFundService().rxGetHotFund(), new ApiCallback<List<HotFund>>() {
                @Override public void onResponse(ApiResponse<List<HotFund>> response) {
                    if (response.data != null && response.data.size() > 0) {
                        hotFunds = response.data;
                        if (mSearchInput.getText().toString().trim().length() > 0) return;
                        searchItems.add(FundSearchItem.HOT_HEAD());
                        for (int i = 0, len = hotFunds.size(); i < len; i++) {
                            HotFund item = hotFunds.get(i);
                            FundSearchItem searchItem =
                                FundSearchItem.HOT().setTitles(item.fundName, item.fundCode)
                                    .setIncome(item.rate, "近一年收益")
                                    .setDetailUrl(item.detailUrl);
                            searchItem.setFundCode(item.fundCode);
                            // The favorite flag is read from FavoriteManager's current state when
                            // the row is built.
                            searchItem.favorited =
                                FavoriteManager.getInstance(FundPublicSearchActivity.this)
                                    .isFavorite(item.fundCode);
                            searchItems.add(searchItem);
                        }
                        adapter.setNewData(searchItems);
                        adapter.loadMoreEnd();
                    }
                }
            });
        } else {
            // Same rows as the network path, built at once from hotFunds; nothing is added before
            // the first hot-fund response.
            if (hotFunds != null) {
                searchItems.add(FundSearchItem.HOT_HEAD());
                int len = hotFunds.size();
                for (int i = 0; i < len; i++) {
                    HotFund item = hotFunds.get(i);
                    FundSearchItem searchItem =
                        FundSearchItem.HOT().setTitles(item.fundName, item.fundCode)
                            .setIncome(item.rate, "近一年收益")
                            .setDetailUrl(item.detailUrl);
                    searchItem.setFundCode(item.fundCode);
                    searchItem.favorited =
                        FavoriteManager.getInstance(FundPublicSearchActivity.this)
                            .isFavorite(item.fundCode);
                    searchItems.add(searchItem);
                }
                adapter.setNewData(searchItems);
                adapter.loadMoreEnd();
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
        loadFavoriteStatus();
    }

    /**
     * After favorites load, items of type 2 in searchItems get their flag rechecked and every row
     * is redrawn; on failure the flags stay as they were.
     */
    private void loadFavoriteStatus() {
        FavoriteManager.getInstance(this).load(new FavoriteManager.Callback<List<Favorite>>() {
            @Override public void onSuccess(List<Favorite> favorites) {
                int len = searchItems.size();
                for (int i = 0; i < len; i++) {
                    FundSearchItem item = searchItems.get(i);
                    if (item.type == 2) {
                        item.favorited =
                            FavoriteManager.getInstance(FundPublicSearchActivity.this)
                                .isFavorite(item.fundCode);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * Always builds a new list from this page. A null result, as passed on error, shows no items
     * and marks a load-more as failed.
     */
    private void handleSearchResult(ListResult<PublicFundEntity> result, boolean isReset) {
        // If the input was cleared while the request was in flight, the result is dropped so the
        // suggestions stay; loading is still cleared so later load-more is not blocked.
        if (mSearchInput.getText().toString().trim().length() == 0) {
            loading = false;
            return;
        }
        searchItems = new ArrayList<>();
        if (result != null && result.getItems() != null && result.getItems().size() > 0) {
            for (int i = 0, size = result.getItems().size(); i < size; i++) {
                PublicFundEntity entity = result.getItems().get(i);
                // Each entity becomes a search row with name, code, detail URL and its current
                // favorite flag.
                FundSearchItem item = FundSearchItem.SEARCH().setTitles(entity.getFund_name(), entity.getFund_code())
                    .setDetailUrl(entity.getDetail_url());
                item.setFundCode(entity.getFund_code());
                item.favorited =
                    FavoriteManager.getInstance(FundPublicSearchActivity.this)
                        .isFavorite(entity.getFund_code());
                searchItems.add(item);
            }
        }
        // Null is passed on only for an error, so appendResults can tell a failed request from an
        // empty page.
        appendResults(result == null ? null : searchItems, isReset);
        loading = false;
        // A new search without results shows the empty state; an empty later page keeps the
        // results. If switchToState(0) reports no change, notifyCurrentState fires onStateUpdated
        // so that showEmptyState re-renders with the current keyword.
        if (isReset && searchItems.isEmpty()) {
            if (!mStateLayout.switchToState(0)) {
                mStateLayout.notifyCurrentState();
            }
        } else {
            mStateLayout.switchToState(3);
        }
    }

    private void searchFromInput() {
        String keyword = mSearchInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) return;
        search(keyword, false);
    }

    /**
     * A load-more made while another request is in flight is dropped, not queued. A new search
     * supersedes the one in flight, whose response is then ignored.
     */
    private void search(String keyword, boolean isReset) {
        // A reset search runs even while loading, so typing is never blocked by an in-flight page.
        if (loading && !isReset) return;
        // Reported for every request, load-more pages included.
        Analytics.report(AnalyticsEvent.newEventWithValue("基金搜索", "点击", "搜索", 1L));
        loading = true;
        if (isReset) pageIndex = 0;
        // The sequence number is captured per request. Example: "a" takes seq 1 and "ab" takes seq
        // 2; when seq 1's response arrives, searchSeq is 2, so it is ignored.
        final int seq = ++searchSeq;
        SearchHistoryManager.getInstance(this)
            .searchFunds(keyword, pageSize, pageIndex, new SearchHistoryManager.Callback() {
                @Override public void onError(int code, String message) {
                    if (seq != searchSeq) return;
                    handleSearchResult(null, isReset);
                }

                @Override public void onSuccess(ListResult<PublicFundEntity> result) {
                    if (seq != searchSeq) return;
                    handleSearchResult(result, isReset);
                }
            });
    }

    /**
     * Posted with no delay, so removal only cancels a search still waiting in the queue; each new
     * keystroke replaces that waiting search.
     */
    private void scheduleSearch(final String keyword) {
        if (pendingSearch != null) handler.removeCallbacks(pendingSearch);
        pendingSearch = new Runnable() {
            @Override public void run() {
                search(keyword, true);
            }
        };
        handler.post(pendingSearch);
    }

    /**
     * On error a load-more is marked failed and a reset just returns. Any non-null page advances
     * pageIndex. Example with pageSize 20: 20 rows call loadMoreComplete so scrolling fetches the
     * next page, while 7 rows call loadMoreEnd.
     */
    private void appendResults(List<FundSearchItem> items, boolean isReset) {
        if (items == null) {
            if (!isReset) adapter.loadMoreFail();
            return;
        }
        pageIndex++;
        int size = items.size();
        if (isReset) {
            adapter.setNewData(items);
        } else {
            // An empty later page adds nothing but still ends load-more below.
            if (size > 0) adapter.addData(items);
        }
        if (size < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Only state 0 is drawn: the keyword is formatted into the string's %s, and the span starts at
     * the %s index and runs for the keyword's length, because text before %s does not move.
     * Example: template "x %s" with keyword "ab" colors characters 2 to 4. Without %s, format
     * leaves the template unchanged.
     */
    private void showEmptyState(int state, TextView textView, ImageView imageView) {
        if (state == 0) {
            String result = ResUtils.getString(R.string.fund_search__empty_search);
            int start = result.indexOf("%s");
            SpannableString spannableString;
            if (start != -1) {
                spannableString = new SpannableString(String.format(result, mSearchInput.getText().toString()));
                spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.gold_A97335)), start, start + mSearchInput.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
                textView.setText(spannableString);
            } else {
                textView.setText(String.format(result, mSearchInput.getText().toString()));
            }
            imageView.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_no_data));
        }
    }
}
