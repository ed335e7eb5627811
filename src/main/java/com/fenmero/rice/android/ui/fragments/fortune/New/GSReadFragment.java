/*
 * Shows a list of content items and opens the tapped item's next_url under its title through
 * Router. onViewCreated binds the views and keeps the unbinder, then setupList builds the adapter,
 * padding, spacing and layout manager. onDestroyView releases the bindings, and request errors
 * from the presenter are ignored.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmero.rice.android.api.body.NewHomePageInformation;
import com.fenmero.rice.android.ui.fragments.fortune.New.adapter.GSReadAdapter;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.recyclerview.NoScrollLinearLayoutManager;
import com.solnotor.gslicai.R;

import java.util.List;

import unnamed.BaseMvpFragment;
import unnamed.BaseRecyclerAdapter;
import unnamed.DensityUtils;
import unnamed.LinearSpacingDecoration;
import unnamed.ReadPresenter;
import unnamed.RequestView;
import unnamed.Router;

public class GSReadFragment extends BaseMvpFragment implements RequestView  {

    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.state_layout)
    GSStateLayout mStateLayout;
    private GSReadAdapter adapter;
    private Unbinder unbinder;
    private List<NewHomePageInformation.HomelistProducInfo.ContentsProducInfo> contents;
    @Override
    public int getPageType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_special_topic;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        setupList();
    }

    @Override
    public ReadPresenter createPresenter() {
        return new ReadPresenter();
    }

    @Override
    public void onRequestError(int statusCode, String message, String tag) {
    }


    public void setupList() {
        adapter = new GSReadAdapter();
        adapter.setData(contents);
        // Padding of 20 dp left and right and 22 dp top and bottom, converted to pixels for the
        // current screen density.
        mRvData.setPadding(DensityUtils.dpToPx(20), DensityUtils.dpToPx(22), DensityUtils.dpToPx(20), DensityUtils.dpToPx(22));
        mRvData.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        mRvData.addItemDecoration(new LinearSpacingDecoration(20, false));
        mRvData.setAdapter(adapter);
        adapter.setOnItemClick(new BaseRecyclerAdapter.OnItemClickListener<NewHomePageInformation.HomelistProducInfo.ContentsProducInfo>() {
            @Override
            public void onItemClick(int position, NewHomePageInformation.HomelistProducInfo.ContentsProducInfo contentsProducInfo) {
                // The item is read from contents by position, not taken from the clicked object
                // passed in, so contents must match what the adapter shows.
                NewHomePageInformation.HomelistProducInfo.ContentsProducInfo item = contents.get(position);
                Router.openUrl(item.getTitle(), item.getNext_url());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references; the null check covers a view destroyed before bind
        // ran.
        if (null != unbinder) unbinder.unbind();
    }
}
