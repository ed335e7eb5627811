/*
 * Shows a list of research items. A tap opens the item's page with a request code and logs a
 * page-jump analytics event. onAttach keeps the host activity, and setupList hands it to the
 * adapter after onViewCreated binds the views. onDestroyView releases the bindings, and request
 * errors from the presenter are ignored.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.body.NewHomePageInformation;
import com.fenmero.rice.android.ui.fragments.fortune.New.adapter.GSResearchAdapter;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.recyclerview.NoScrollLinearLayoutManager;
import com.solnotor.gslicai.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.BaseMvpFragment;
import unnamed.BaseRecyclerAdapter;
import unnamed.DensityUtils;
import unnamed.LinearSpacingDecoration;
import unnamed.RequestView;
import unnamed.ResearchPresenter;
import unnamed.Router;

public class GSResearchFragment extends BaseMvpFragment implements RequestView {

    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.state_layout)
    GSStateLayout mStateLayout;
    private Unbinder unbinder;
    private GSResearchAdapter adapter;

    /**
     * Host activity, stored in onAttach; that runs before onViewCreated, so it is already set when
     * setupList passes it to the adapter.
     */
    private Activity activity;
    private List<NewHomePageInformation.HomelistProducInfo.ContentsProducInfo> contents;

    /**
     * Request code passed to Router when an item's page is opened.
     */
    private static final int REQEST_CODE = 1001;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        setupList();
        initExtras();
    }

    private void initExtras() {
    }

    @Override
    public ResearchPresenter createPresenter() {
        return new ResearchPresenter();
    }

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
    public void onRequestError(int statusCode, String message, String tag) {
    }

    public void setupList() {
        // Padding of 20 dp left and right and 22 dp top and bottom, converted to pixels for the
        // current screen density.
        mRvData.setPadding(DensityUtils.dpToPx(20), DensityUtils.dpToPx(22), DensityUtils.dpToPx(20), DensityUtils.dpToPx(22));
        adapter = new GSResearchAdapter(activity);
        adapter.setData(contents);
        mRvData.addItemDecoration(new LinearSpacingDecoration(20, false));
        mRvData.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        mRvData.setAdapter(adapter);
        adapter.setOnItemClick(new BaseRecyclerAdapter.OnItemClickListener<NewHomePageInformation.HomelistProducInfo.ContentsProducInfo>() {
            @Override
            public void onItemClick(int position, NewHomePageInformation.HomelistProducInfo.ContentsProducInfo contentsProducInfo) {
                // The target address is the web base URL followed by the item's relative next_url.
                // The item's content id goes to Router as a string, as the first text argument,
                // with an empty string after it.
                String toUrl = API.getWebBaseUrl() + GSResearchFragment.this.contents.get(position).getNext_url();
                int content_id = contents.get(position).getContent_id();
                Router.openWithRequestCode(getContext(), String.valueOf(content_id), "", toUrl, REQEST_CODE);
                /*增加埋点*/
                Map<String,String> properties=new HashMap<String,String>();
                // p_code and jump_url repeat the opened item's id and relative url, and position
                // is the list index as text; for example, the third row gives "2".
                properties.put("p_code", String.valueOf(contents.get(position).getContent_id()));
                properties.put("jump_url", contents.get(position).getNext_url());
                properties.put("source_url", "示例研究频道");
                properties.put("component","示例研究频道-资讯列表单项");
                properties.put("position", String.valueOf(position));
                // Sent as a page_jump event with the action click and no label.
                Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_jump", "click", properties));
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references; the null check covers a view destroyed before bind
        // ran.
        if (null != unbinder) unbinder.unbind();
    }
}
