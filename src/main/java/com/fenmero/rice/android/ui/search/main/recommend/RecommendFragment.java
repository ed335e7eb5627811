/*
 * Shows search suggestions for the text typed in the host FundSearchActivity. onViewCreated reads
 * that text, builds the list with setupRecyclerView, then calls loadSuggestions, whose callback
 * refills the shared items list and reveals the footer. Tapping a suggestion strips tags from its
 * word, records an analytics event, starts a search in the activity and saves the word to search
 * history.
 */
package com.fenmero.rice.android.ui.search.main.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmero.rice.android.api.body.SearchBody;
import com.fenmero.rice.android.api.entity.search.ItemsBean;
import com.fenmero.rice.android.api.entity.search.Suggestion;
import com.fenmero.rice.android.ui.search.FundSearchActivity;
import com.solnotor.gslicai.R;

import java.util.ArrayList;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.BaseAnnotatedFragment;
import unnamed.BaseQuickAdapter;
import unnamed.LayoutId;
import unnamed.LinkUtils;
import unnamed.RecommendAdapter;
import unnamed.SearchHistoryHelper;

@LayoutId(R.layout.frag_recommend)
public class RecommendFragment extends BaseAnnotatedFragment {
    @BindView(R.id.tv_recommend)
    public TextView title;
    @BindView(R.id.recycler_view_recommend)
    public RecyclerView mRV;
    public final String tag = RecommendFragment.class.getSimpleName();
    /**
     * Backing list for the adapter. loadSuggestions clears and refills this list rather than
     * assigning a new one. The click handler looks up tapped positions in it.
     */
    public ArrayList<ItemsBean> items = new ArrayList<>();
    public View footerView;
    public RecommendAdapter adapter;
    public String keyword;

    public static BaseAnnotatedFragment newInstance() {
        RecommendFragment fragment = new RecommendFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // The cast assumes the host is FundSearchActivity. When the fragment is detached, keyword
        // stays null, and that null is still sent as the query.
        FundSearchActivity activity = (FundSearchActivity) getActivity();
        keyword = activity != null ? activity.getSearchText() : null;
        setupRecyclerView();
        loadSuggestions(keyword);
    }

    public final void setupRecyclerView() {
        mRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new RecommendAdapter(items);
        // The footer is inflated without a parent and handed to the adapter. It starts invisible,
        // so its space stays blank until a non-empty result arrives.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.foot_search_history, null);
        adapter.setFooterView(footerView);
        footerView.setVisibility(View.INVISIBLE);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position outside the current list, such as a tap that lands
                // just after items was cleared.
                if (items != null && position < items.size() && items.get(position) != null) {
                    String word = items.get(position).getWord();
                    String replace = LinkUtils.stripTags(word, "[<em></em>]");
                    // 统计搜索
                    Analytics.track(AnalyticsEvent.newEventWithValue("search", "click-suggestion", replace, position + 1));
                    FundSearchActivity activity = (FundSearchActivity) getActivity();
                    if (activity != null) {
                        activity.performSearch(replace, true);
                    }
                    // The stripped word goes into history after the search has been started.
                    SearchHistoryHelper.save(activity, replace);
                }
            }
        });
        mRV.setAdapter(adapter);
    }

    public void loadSuggestions(String keyword) {
        SearchBody body = new SearchBody();
        // Asks the service for 20 suggestions per request.
        body.setNumber(20);
        body.setQuery(keyword);

        subscribe(getApiService().rxSearchSuggestion(body), new ApiCallback<Suggestion>() {
            @Override
            public void onNext(ApiResponse<Suggestion> response) {
                FragmentActivity activity = getActivity();
                // Responses that arrive after the fragment is detached are ignored, so no view is
                // touched without an activity.
                if (isAdded() && activity != null && response != null) {
                    // A missing or empty item list leaves the previous suggestions and the footer
                    // state unchanged.
                    if (response.data != null && response.data.getItems() != null && response.data.getItems().size() > 0) {
                        items.clear();
                        int size = response.data.getItems().size();
                        items.addAll(response.data.getItems());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            if (footerView != null) {
                                if (size > 0) {
                                    footerView.setVisibility(View.VISIBLE);
                                } else {
                                    footerView.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
