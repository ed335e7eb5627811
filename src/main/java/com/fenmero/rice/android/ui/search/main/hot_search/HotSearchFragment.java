/*
 * Shows the idle search page: a history list whose header holds the hot-word tags and a
 * delete-history control. History comes from a comma-joined preference string, reversed and cut to
 * ten entries; hot words arrive from the presenter through setHotWords. Tapping a history row or a
 * hot tag saves the word and asks the host FundSearchActivity to run the search, so the host must
 * be that activity. The activity calls refreshHistory whenever the search text becomes empty.
 */
package com.fenmero.rice.android.ui.search.main.hot_search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmero.rice.android.ui.search.FundSearchActivity;
import com.fenmero.rice.android.ui.view.flowLayout.FlowLayout;
import com.fenmero.rice.android.ui.view.flowLayout.TagFlowLayout;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.AppPreferences;
import unnamed.BaseAnnotatedFragment;
import unnamed.ConfirmDialog;
import unnamed.HistoryAdapter;
import unnamed.HotSearchPresenter;
import unnamed.HotSearchView;
import unnamed.LayoutId;
import unnamed.SearchHistoryHelper;
import unnamed.TagAdapter;
import unnamed.BaseQuickAdapter;

@LayoutId(R.layout.frag_search_hot)
public class HotSearchFragment extends BaseAnnotatedFragment implements HotSearchView, View.OnClickListener {
    @BindView(R.id.recycler_view_history_search)
    public RecyclerView mRV;
    public HotSearchPresenter presenter;
    public ConfirmDialog confirmDialog;
    public TagAdapter tagAdapter;
    public TagFlowLayout hotWordsLayout;
    /**
     * Backing list of tagAdapter; it is appended to in place, so the adapter keeps reading the
     * same list.
     */
    public ArrayList<String> hotWords = new ArrayList<>();

    public LinearLayout deleteHistoryLayout;
    public HistoryAdapter historyAdapter;
    /**
     * Backing list for historyAdapter, refilled in place by loadHistory.
     */
    public ArrayList<String> historyWords = new ArrayList<>();
    public View headerView;

    public View historyContainer;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        presenter = new HotSearchPresenter(this);
        // History loads before the header is built, because header visibility depends on it. The
        // header must exist before the list adapter takes it as its header view. The presenter
        // starts last, once tagAdapter exists for setHotWords.
        loadHistory();
        setupHeaderAndTags();
        setupHistoryList();
        presenter.start();
    }

    public final void setupHistoryList() {
        mRV.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        historyAdapter=new HistoryAdapter(historyWords);
        historyAdapter.setHeaderView(headerView);
        historyAdapter.setEnableLoadMore(false);
        mRV.setAdapter(historyAdapter);
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String keyword = historyWords.get(position);
                // The reported rank is 1-based: position 0 is sent as 1.
                Analytics.report(AnalyticsEvent.newEventWithValue("search", "click-history", keyword, position + 1));
                submitSearch(keyword);
            }
        });

    }

    public final void submitSearch(String word) {
        // The cast assumes the host is FundSearchActivity; when there is no host, the search call
        // is skipped.
        FundSearchActivity fundSearchActivity = (FundSearchActivity) getActivity();
        SearchHistoryHelper.save(fundSearchActivity, word);
        if (fundSearchActivity != null) {
            fundSearchActivity.performSearch(word, true);
        }
    }

    public final void loadHistory() {
        historyWords.clear();
        String history = AppPreferences.getHistory();
        // An empty stored string yields no entries rather than one blank entry from split.
        if (!"".equals(history)) {
            String[] split = history.split(",");
            for (int i = 0; i < split.length; i++) {
                historyWords.add(split[i]);
            }
        }
        // Reversing puts the last stored word first, so "a,b,c" becomes [c, b, a]. With 12 stored
        // words, the block below keeps the first 10 after reversal, which are the last 10 stored.
        Collections.reverse(historyWords);
        if (historyWords != null && historyWords.size() > 10) {
            ArrayList<String> temp = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                temp.add(historyWords.get(i));
            }
            historyWords.clear();
            for (int i = 0; i < temp.size(); i++) {
                historyWords.add(temp.get(i));
            }
        }
    }

    public final void setupHeaderAndTags() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated without a parent because the history adapter attaches it as the list header.
        headerView = inflater.inflate(R.layout.head_search_hot, null);

        historyContainer = headerView.findViewById(R.id.include_head_hitory);

        deleteHistoryLayout = (LinearLayout) historyContainer.findViewById(R.id.li_delete_history);

        hotWordsLayout = (TagFlowLayout) headerView.findViewById(R.id.flow_layout);

        deleteHistoryLayout.setOnClickListener(this);

        tagAdapter = new TagAdapter<String>(hotWords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The parent is passed with attach set to false, so the tag gets flow-layout
                // params but is added by the layout itself.
                TextView tv = (TextView) inflater.inflate(R.layout.tv, hotWordsLayout, false);
                tv.setText(s);
                return tv;
            }
        };

        hotWordsLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String keyword = hotWords.get(position);
                Analytics.report(AnalyticsEvent.newEventWithValue("search", "click-hotwords", keyword, position + 1));
                submitSearch(keyword);
                return false;
            }
        });
        hotWordsLayout.setAdapter(tagAdapter);
        updateHistoryVisibility();
    }

    public final void updateHistoryVisibility() {
        if (historyContainer != null) {
            // INVISIBLE keeps the history area's space, whereas the clear dialog's confirm path
            // uses GONE.
            int visibility = historyWords.size() > 0 ? View.VISIBLE : View.INVISIBLE;
            historyContainer.setVisibility(visibility);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.li_delete_history:
                showClearHistoryDialog();
        }
    }

    public final void showClearHistoryDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
        builder.setClickListener(new ConfirmDialog.ClickListener() {
            @Override
            public boolean onResult(int index, String tag) {
                switch (index) {
                    default:
                        break;
                    // Index 1 only dismisses. Index 2 wipes the stored history, hides the section
                    // and empties the shown list through the adapter.
                    case 1:
                        // confirmDialog is assigned before show(), so it is set by the time any
                        // click reaches this listener.
                        confirmDialog.dismiss();
                        break;
                    case 2:
                        AppPreferences.setHistory("");
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        if (historyContainer != null) {
                            historyContainer.setVisibility(View.GONE);
                        }
                        //还原状态to default
                        historyWords.clear();
                        historyAdapter.setNewData(historyWords);
                        break;
                }
                return false;
            }
        });
        builder.setCancelText("取消");
        builder.setConfirmText("确认");
        builder.setMessage("确定要删除搜索历史？");
        confirmDialog = new ConfirmDialog(getActivity(), builder);
        confirmDialog.show();
    }


    @Override
    public void setHotWords(List<String> list) {
        // Words are appended without clearing, so repeated calls accumulate entries instead of
        // replacing them.
        hotWords.addAll(list);
        tagAdapter.notifyDataChanged();
    }

    public static BaseAnnotatedFragment newInstance() {
        return new HotSearchFragment();
    }


    /**
     * Reloads from preferences on every call; the adapter check covers calls made before
     * setupHistoryList has run.
     */
    public void refreshHistory() {
        loadHistory();
        if (historyAdapter != null) {
            historyAdapter.setNewData(historyWords);
        }
        updateHistoryVisibility();
    }
}
