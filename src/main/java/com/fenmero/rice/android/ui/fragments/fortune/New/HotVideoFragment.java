/*
 * Fragment that shows a two-column grid of video items built from NewHomePageInformation content
 * entries. The list comes from outside through setVideoList, which works whether or not the view
 * exists yet. Before onViewCreated the list is only stored and later handed to the adapter by
 * setupRecycler; after it, the adapter is refreshed at once. Item taps open the entry through
 * Router, and the adapter's refresh action resets hasMore and forwards to a load-more listener
 * registered by the owner.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmero.rice.android.R;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.body.NewHomePageInformation;
import com.fenmero.rice.android.ui.fragments.fortune.New.adapter.HotVideoAdapter;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.recyclerview.NoScrollGridLayoutManager;

import java.util.List;

import unnamed.ActionListener;
import unnamed.BaseFragment;
import unnamed.BasePresenter;
import unnamed.Router;
import unnamed.HotVideoPresenter;
import unnamed.HotVideoView;
import unnamed.RecyclerAdapter;
import unnamed.LinearSpacingDecoration;

public class HotVideoFragment extends BaseFragment implements HotVideoView {

    @BindView(R.id.rv_data)
    RecyclerView mRvData;

    @BindView(R.id.state_layout)
    GSStateLayout mStateLayout;

    private Activity activity;
    private Unbinder unbinder;

    /**
     * True between onResume and onPause.
     */
    private boolean resumed;
    private ActionListener loadMoreListener;

    /**
     * May be null until setVideoList runs; the same list object is given to the adapter and
     * indexed by the click handler.
     */
    private List<NewHomePageInformation.HomelistProducInfo.ContentsProducInfo> videoList;

    private HotVideoAdapter adapter;

    private boolean hasMore = true;

    @Override
    public void showMessage(int errorCode, String message, String data) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_special_topic;
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public int getPageType() {
        return 0;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so setupRecycler can build the adapter; setupRecycler runs from onViewCreated,
        // after onAttach.
        this.activity = activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because setupRecycler uses mRvData.
        unbinder = ButterKnife.bind(this, view);
        setupRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view references; the null check covers a fragment whose view
        // was never created.
        if (unbinder != null) unbinder.unbind();
    }


    public HotVideoPresenter createPresenter() {
        return new HotVideoPresenter();
    }

    public void setupRecycler() {
        adapter = new HotVideoAdapter(activity);
        adapter.setData(videoList);

        GridLayoutManager layoutManager = new NoScrollGridLayoutManager(getContext(), 2);
        // The first item spans both columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 5 items, position 0 fills row one, positions 1 and 2 share row two, and
                // positions 3 and 4 share row three.
                return position == 0 ? 2 : 1;
            }
        });

        mRvData.setLayoutManager(layoutManager);
        mRvData.addItemDecoration(new LinearSpacingDecoration(18, false));
        mRvData.setAdapter(adapter);

        adapter.setItemClickListener(new RecyclerAdapter.OnItemClickListener<NewHomePageInformation.HomelistProducInfo.ContentsProducInfo>() {
            @Override
            public void onItemClick(int pos, NewHomePageInformation.HomelistProducInfo.ContentsProducInfo data) {
                // Reads from the fragment's own list by pos instead of using data, so videoList
                // must be the list the adapter currently shows.
                NewHomePageInformation.HomelistProducInfo.ContentsProducInfo information = videoList.get(pos);
                // The page URL is API.getBaseUrl() with the item's next_url appended as is.
                Router.open(information.getTitle(), API.getBaseUrl() + information.getNext_url());
            }
        });
        adapter.setRefreshListener(new ActionListener() {
            @Override
            public void onAction() {
                // A refresh reopens paging and then leaves the actual loading to the owner's
                // listener; with no listener set, it only resets the flag.
                hasMore = true;
                if (loadMoreListener != null) loadMoreListener.onAction();
            }
        });
    }

    public void setVideoList(List<NewHomePageInformation.HomelistProducInfo.ContentsProducInfo> videoList) {
        this.videoList = videoList;
        // Before the view exists, adapter is null and the list waits for setupRecycler.
        if (adapter != null) {
            adapter.setData(this.videoList);
            adapter.notifyDataSetChanged();
        }
    }

    public void setLoadMoreListener(ActionListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
