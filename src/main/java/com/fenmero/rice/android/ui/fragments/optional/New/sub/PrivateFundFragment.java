/*
 * Shows the user's saved private-fund products in a pull-to-refresh list and reports to the parent
 * SelfChooseFragment whether there are any. FavoritePresenter loads the favorites and calls back
 * into onQueryResult, which merges three result lists into products, sorts them by index and hands
 * them to the adapter. Row clicks open a detail page, remove a favorite or toggle a subscription
 * through the presenter, and the matching success callbacks update products at the same position.
 * The parent's sort icon calls openSortPage, and a successful return from that screen triggers a
 * refresh.
 */
package com.fenmero.rice.android.ui.fragments.optional.New.sub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnotor.gslicai.R;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.favorite.FavoriteQueryResult;
import com.fenmero.rice.android.api.entity.optional.OptionalProductEnty;
import com.fenmero.rice.android.ui.activities.sort.SelfSortActivity;
import com.fenmero.rice.android.ui.fragments.optional.New.SelfChooseFragment;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.BaseFragment;
import unnamed.BaseQuickAdapter;
import unnamed.DensityUtils;
import unnamed.FavoritePresenter;
import unnamed.FavoriteView;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.OptionalProductAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.LinearSpacingDecoration;
import unnamed.ToastUtils;
import unnamed.Router;

/**
 * 私募基金 Fragment
 */
public class PrivateFundFragment extends BaseFragment implements FavoriteView {

    @BindView(R.id.ll_selection)
    LinearLayout mLlSelection;
    @BindView(R.id.state_view)
    GSStateLayout mStateLayout;
    @BindView(R.id.layout_smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.view_flipper)
    ViewFlipper mViewFlipper;
    private Unbinder unbinder;
    private ArrayList<OptionalProductEnty> products;
    private OptionalProductAdapter adapter;
    private FavoritePresenter presenter;
    /**
     * Set when a detail page is opened, so that onResume reloads the favorites once on return and
     * clears the flag.
     */
    private boolean needsRefresh;
    /**
     * getParentFragment is cast to SelfChooseFragment, so this page must be nested in one or be
     * top-level, where this stays null and state reports are skipped.
     */
    private SelfChooseFragment parentFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_private_fund, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // initViews creates the adapter and refresh listener before initPresenter starts the first
        // load, whose result handling uses both.
        initViews();
        initPresenter();
    }


    @Override
    public void onResume() {
        super.onResume();

        if (needsRefresh) {
            needsRefresh = false;
            refreshData();
        }
    }

    private void initViews() {
        // The selection bar, flipper and state layout start hidden; showState later makes the
        // state layout visible for any state other than 3.
        mLlSelection.setVisibility(View.GONE);

        //禁用
        mViewFlipper.setVisibility(View.GONE);
        mStateLayout.setVisibility(View.GONE);

        parentFragment = (SelfChooseFragment) getParentFragment();

        // Top padding of 16 dp and bottom padding of 8 dp, converted to pixels.
        mRvData.setPadding(0, DensityUtils.dp2px(16.0F), 0, DensityUtils.dp2px(8.0F));
        adapter = new OptionalProductAdapter();
        mRvData.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearSpacingDecoration decoration = new LinearSpacingDecoration(8, false);
        mRvData.addItemDecoration(decoration);
        mRvData.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_content: {
                        //跳转到详情页面
                        needsRefresh = true;
                        OptionalProductEnty data = (OptionalProductEnty) PrivateFundFragment.this.adapter.getItem(position);
                        Router.open(data.getTitle(), API.getBaseUrl() + data.getDetail_prefix());
                        break;
                    }
                    case R.id.tv_optional: {
                        // Positions at or past products.size() are ignored, so a click never reads
                        // beyond the list.
                        if (position >= products.size()) {
                            return;
                        }
                        OptionalProductEnty optionalProductEnty = products.get(position);
                        String product_id = optionalProductEnty.getProduct_id();
                        String index_name = optionalProductEnty.getIndex_name();
                        String product_type = optionalProductEnty.getProduct_type();
                        // The row stays in place until onRemoveSuccess removes it at the same
                        // position.
                        presenter.removeFavorite(product_id, index_name, position);
                        break;
                    }
                    case R.id.tv_subscribe: {
                        if (position >= products.size()) {
                            return;
                        }
                        OptionalProductEnty optionalProductEnty = products.get(position);
                        String productId = optionalProductEnty.getProduct_id();
                        String indexName = optionalProductEnty.getIndex_name();
                        String type = optionalProductEnty.getProduct_type();
                        //获取认购按钮当前状态，如果展示“认购”则表示用户点击认购；如果展示“取消认购”则表示用户点击取消认购
                        boolean subscribed = optionalProductEnty.isSubscribed();
                        // The list is not changed here; onSubscribeSuccess or onUnsubscribeSuccess
                        // flips the flag at this position once the call succeeds.
                        if (subscribed) {
                            //取消认购
                            presenter.unsubscribe(productId, indexName, position);
                        } else {
                            //认购
                            presenter.subscribe(productId, indexName, position);
                        }
                        break;
                    }
                }
            }
        });

        // A pull-down, or autoRefresh after sorting, reloads all favorites; the spinner stops in
        // onQueryResult or onError.
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                presenter.loadFavorites(getContext());
            }
        });
    }

    private void initPresenter() {
        // products is created before the first load, so handleFavoriteResult and the click
        // handlers always have a list.
        products = new ArrayList<>();
        presenter = new FavoritePresenter();
        presenter.attach(getContext(), this);
        presenter.loadFavorites(getContext());
    }

    public void refreshData() {
        // presenter is null until the view is created, so calls from the parent before then do
        // nothing.
        if (presenter != null) {
            presenter.loadFavorites(getContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 显示列表结果
     *
     * @param response
     */
    @Override
    public void onQueryResult(ApiResponse response) {
        // The spinner is finished after the data is applied; this also covers loads not started by
        // a pull.
        handleFavoriteResult(response);
        mSmartRefresh.finishRefresh();
    }

    @Override
    public void onRemoveSuccess(int position) {
        // The toast shows even when position is out of range; only the list update is skipped
        // then.
        ToastUtils.show(getString(R.string.cancel_optional_success));
        if (position >= products.size()) {
            return;
        }
        products.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onSubscribeSuccess(int position) {
        if (position >= products.size()) {
            return;
        }
        ToastUtils.show(getString(R.string.subscribe_dynamic_success));
        OptionalProductEnty optionalProductEnty = products.get(position);
        // The flag is changed on the stored item in place, and only that row is rebound.
        optionalProductEnty.setSubscribed(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onUnsubscribeSuccess(int position) {
        if (position >= products.size()) {
            return;
        }
        ToastUtils.show(getString(R.string.unsubscribe_success));
        OptionalProductEnty optionalProductEnty = products.get(position);
        optionalProductEnty.setSubscribed(false);
        adapter.notifyItemChanged(position);
    }

    /**
     * The result is empty when all three lists are null or empty. Then the parent gets STATE_EMPTY
     * and the state layout shows state 0; otherwise the parent gets STATE_HAS_DATA and the layout
     * is hidden. products is cleared in both cases before refilling, so each load replaces the
     * previous list.
     */
    private void handleFavoriteResult(ApiResponse<FavoriteQueryResult> apiResponse) {
        FavoriteQueryResult result = apiResponse.data;
        int stateCode = apiResponse.code;
        List<OptionalProductEnty> sm_list = result.getSimuFavoriteResults();//阳光私募
        List<OptionalProductEnty> jm_list = result.getPeFavoriteResults();//私募股权
        List<OptionalProductEnty> dg_list = result.getSolidFavoriteResults();//类固收
        if ((sm_list == null || sm_list.size() == 0)
                && (jm_list == null || jm_list.size() == 0)
                && (dg_list == null || dg_list.size() == 0)) {
            showState(0);
            products.clear();
            if (parentFragment != null) {
                parentFragment.setPrivateFundState(SelfChooseFragment.STATE_EMPTY);
            }
        } else {
            if (parentFragment != null) {
                parentFragment.setPrivateFundState(SelfChooseFragment.STATE_HAS_DATA);
            }
            showState(3);
            products.clear();
        }

        // Items are appended in list order sunshine private funds, fixed-income-like, then private
        // equity, each tagged with class code 1, 5 or 4, a type label and the response code.
        OptionalProductEnty optionalProductEnty;
        if (sm_list != null && sm_list.size() > 0) {
            for (int i = 0; i < sm_list.size(); i++) {
                optionalProductEnty = sm_list.get(i);
                optionalProductEnty.dealCommon(stateCode, optionalProductEnty);
                optionalProductEnty.setProduct_class("1");
                optionalProductEnty.setProduct_type("阳光私募");
                optionalProductEnty.setStateCode(apiResponse.code);
                products.add(optionalProductEnty);
            }
        }
        if (dg_list != null && dg_list.size() > 0) {
            for (int i = 0; i < dg_list.size(); i++) {
                optionalProductEnty = dg_list.get(i);
                optionalProductEnty.setProduct_class("5");
                optionalProductEnty.setProduct_type("类固收");
                optionalProductEnty.dealCommon(stateCode, optionalProductEnty);
                optionalProductEnty.setStateCode(apiResponse.code);
                products.add(optionalProductEnty);
            }

        }
        if (jm_list != null && jm_list.size() > 0) {
            for (int i = 0; i < jm_list.size(); i++) {
                optionalProductEnty = jm_list.get(i);
                optionalProductEnty.setProduct_class("4");
                optionalProductEnty.setProduct_type("私募股权");
                optionalProductEnty.dealCommon(stateCode, optionalProductEnty);
                optionalProductEnty.setStateCode(apiResponse.code);
                products.add(optionalProductEnty);
            }
        }

        //排序
        Collections.sort(products, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                OptionalProductEnty first = (OptionalProductEnty) o1;
                OptionalProductEnty second = (OptionalProductEnty) o2;
                return first.getIndex() - second.getIndex();
            }
        });

        adapter.setNewData(products);
        updateFooter();
    }

    @Override
    public void onError(int stateCode, String desc, String barType) {
        // Only errors with code 4 show their description as a toast, but every error stops the
        // refresh spinner.
        if (stateCode == 4) {
            ToastUtils.show(desc);
        }
        mSmartRefresh.finishRefresh();
    }

    //footer
    private void updateFooter() {
        // The footer is added on the first load only; later loads find it already counted and skip
        // it.
        if (adapter.getFooterLayoutCount() == 0) {
            View footer = LayoutInflater.from(getActivity()).inflate(R.layout.item_fund_search_result_footer, null);
            adapter.addFooterView(footer);
        }
    }

    private void showState(int state) {
        // State 3 hides the layout; any other state shows it and is passed on.
        if (state == 3) {
            mStateLayout.setVisibility(View.GONE);
        } else {
            mStateLayout.setVisibility(View.VISIBLE);
        }

        mStateLayout.setState(state);
    }

    /**
     * Passes the current products to the sort screen under the key sort_data with request code
     * 100, which onActivityResult checks.
     */
    public void openSortPage() {
        Intent sortIntent = new Intent(requireActivity(), SelfSortActivity.class);
        sortIntent.putParcelableArrayListExtra("sort_data", products);
        startActivityForResult(sortIntent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request 100 calls autoRefresh, which runs the refresh
        // listener and reloads the favorites.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            //刷新列表
            mSmartRefresh.autoRefresh();
        }
    }
}
