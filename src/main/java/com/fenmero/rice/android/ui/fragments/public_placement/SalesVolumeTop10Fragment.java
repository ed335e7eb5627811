/*
 * Shows a ranked list of public earning results in a pull-to-refresh RecyclerView, marks which
 * entries the user has favorited and lets them toggle favorites. onViewCreated binds the views and
 * builds the adapter, then starts two separate loads: favorite codes from FavoriteManager, and the
 * ranking from the API service. The ranking result moves the state layout between loading, content
 * and error-with-retry. favoriteCodes is shared by the PublicTopView callbacks, the favorite
 * loader and the adapter. A login broadcast receiver reloads favorites and replays a favorite tap
 * that the login prompt interrupted.
 */
package com.fenmero.rice.android.ui.fragments.public_placement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.rice.android.api.entity.PublicEarningTopResult;
import com.fenmero.rice.android.services.favorite.Favorite;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.common.LoginManager;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.CustomLoadMoreView;
import unnamed.ItemCallback;
import unnamed.ListLoadHelper;
import unnamed.EmptyStateHelper;
import unnamed.BaseMvpFragment;
import unnamed.Router;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.BaseQuickAdapter;
import unnamed.RxObserver;
import unnamed.FavoriteManager;
import unnamed.PublicTopPresenter;
import unnamed.PublicTopView;
import unnamed.PublicEarningTopAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.AppPreferences;
import unnamed.DensityUtils;
import unnamed.LayoutId;

@LayoutId(R.layout.public_top_fragment_earnings)
public class SalesVolumeTop10Fragment extends BaseMvpFragment<PublicTopView, PublicTopPresenter> implements PublicTopView {

    /**
     * Set when a row opens the fund detail screen, so that the next onResume reloads favorites
     * once, in case they changed there.
     */
    public boolean needRefresh;

    @BindView(R.id.rv_public_top_fragment)
    public RecyclerView rv_public_top_fragment;
    @BindView(R.id.sr_public_top_fragment)
    public SmartRefreshLayout sr_public_top_fragment;
    @BindView(R.id.state_layout)
    public GSStateLayout mStateLayout;

    @Override
    public void widgetClick(View v) {

    }

    public PublicEarningTopAdapter adapter;

    public final ArrayList<PublicEarningTopResult> results = new ArrayList<>();

    public List<String> favoriteCodes;

    public BroadcastReceiver loginReceiver;

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            loadFavorites();
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Views must be bound before initRecyclerView and requestTopEarnings run, since both use
        // the bound fields; the adapter must exist before any favorite or ranking callback calls
        // it.
        unbinder = ButterKnife.bind(this, rootView);


        initRecyclerView();

        loadFavorites();

        requestTopEarnings(true);

        registerLoginReceiver();
    }

    @Override
    public void onFavoriteAdded(String fund_code) {
        if (favoriteCodes == null)
            favoriteCodes = new ArrayList<>();
        if (favoriteCodes.contains(fund_code))
            return;
        favoriteCodes.add(fund_code);
        if (getActivity() == null || requireActivity().isFinishing())
            return;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFavoriteRemoved(String fund_code) {
        // With no list loaded yet there is nothing to remove, so the callback is ignored.
        if (favoriteCodes != null) {
            favoriteCodes.remove(fund_code);
            if (getActivity() == null || requireActivity().isFinishing())
                return;
            adapter.notifyDataSetChanged();
        }
    }

    public final void addResultFooter() {
        // setTopResults calls this after every successful load, so the footer-count check keeps
        // the list from gaining one footer per refresh.
        if (adapter.getFooterLayoutCount() == 0) {
            View footer = LayoutInflater.from(getActivity()).inflate(R.layout.item_public_placement_result_footer, null);
            adapter.addFooterView(footer);
        }
    }

    public final void enableLoadMore() {
        if (adapter != null) {
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * Pull-to-refresh stays disabled while the error view is shown. Retry goes through the helper,
     * which requests again with the loading state.
     */
    public final void showErrorState() {
        sr_public_top_fragment.setEnabled(false);
        EmptyStateHelper helper = new EmptyStateHelper();
        helper.bindAdapter(adapter);
        helper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                requestTopEarnings(true);
                // Sets state 4, the same value requestTopEarnings sets when showLoading is true.
                mStateLayout.setState(4);
            }
        });
    }

    public final void showContent() {
        // Undoes the refresh lock set by showErrorState, or by an empty result, before the list is
        // shown.
        sr_public_top_fragment.setEnabled(true);
        mStateLayout.setState(3);
    }

    @Override
    public PublicTopPresenter createPresenter() {
        return new PublicTopPresenter();
    }

    @Override
    public void onRequestError(int requestType, String url, String message) {

    }

    public void initRecyclerView() {

        rv_public_top_fragment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_public_top_fragment.setBackgroundColor(Color.parseColor("#f5f5f5"));

        adapter = new PublicEarningTopAdapter(results);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                PublicEarningTopResult result = (PublicEarningTopResult) baseAdapter.getItem(position);
                if (result == null)
                    return;

                Router.openFundDetail(result.getFundname(), result.getDetail_url());

                // Marks favorites stale, so they are reloaded once when this fragment resumes
                // after the detail screen.
                needRefresh = true;
            }
        });

        adapter.setLoadMoreView(new CustomLoadMoreView());

        // Pull-up loading on the refresh container is off. Only the adapter's load-more view can
        // appear, and a successful load ends it at once.
        sr_public_top_fragment.setEnableLoadMore(false);
        sr_public_top_fragment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestTopEarnings(false);
                loadFavorites();
                refreshLayout.finishRefresh();
            }
        });

        rv_public_top_fragment.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets 16dp left and right and 8dp below. Only adapter position 0 also
                // gets 16dp on top, so the first card sits 16dp below the list's top edge.
                outRect.right = DensityUtils.dp2px(getActivity(), 16.0F);
                outRect.left = DensityUtils.dp2px(getActivity(), 16.0F);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DensityUtils.dp2px(getActivity(), 16.0F);
                    outRect.bottom = DensityUtils.dp2px(getActivity(), 8.0F);
                } else {
                    outRect.bottom = DensityUtils.dp2px(getActivity(), 8.0F);
                }
            }
        });

        rv_public_top_fragment.setAdapter(adapter);
        adapter.bindToRecyclerView(rv_public_top_fragment);

        adapter.setOnFavoriteClickListener(new ItemCallback<Boolean, PublicEarningTopResult>() {
            @Override
            public void callback(Boolean isChecked, PublicEarningTopResult data) {
                // A logged-out tap opens one-key login instead. The login receiver later retries
                // the favorite at the adapter's stored favorite position.
                if (AppPreferences.isLoggedIn()) {
                    presenter.toggleFavorite(isChecked, data);
                    return;
                }
                // 未登录, 弹登录
                LoginManager.Companion.getInstance().startOneKeyLogin(requireActivity());
            }
        });

    }


    public final void loadFavorites() {
        FavoriteManager.getInstance(context).load(new FavoriteManager.Callback<List<Favorite>>() {
            @Override
            public void onSuccess(List<Favorite> data) {
                // A null list leaves the previous codes as they were. A failure is ignored, which
                // also keeps the old codes.
                if (data == null)
                    return;
                if (favoriteCodes == null)
                    favoriteCodes = new ArrayList<>();
                else
                    favoriteCodes.clear();
                for (Favorite favorite : data)
                    favoriteCodes.add(favorite.fundCode);
                adapter.setFavoriteCodes(favoriteCodes);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int requestType, String message) {
                // ignore
            }
        });
    }

    public final void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter("com.fenmero.rice.android.ui.login.mvplogin.LoginActivity");

        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only an intent whose LoginStatus extra equals "success" goes on. A missing,
                // empty or other value leaves everything unchanged.
                String loginStatus = intent.getStringExtra("LoginStatus");
                if (TextUtils.isEmpty(loginStatus))
                    return;
                if (!loginStatus.equals("success"))
                    return;

                loadFavorites();

                if (AppPreferences.isLoggedIn()) {
                    // 登录成功后, 继续完成之前被登录打断的收藏操作
                    int currentPosition = adapter.getFavoritePosition();
                    if (currentPosition >= 0 && currentPosition < adapter.getItemCount()) {
                        PublicEarningTopResult result = adapter.getItem(currentPosition);
                        if (result == null)
                            return;
                        // Always adds rather than toggling, since the interrupted tap was made
                        // while logged out.
                        presenter.toggleFavorite(Boolean.TRUE, result);
                    }
                }
            }
        };
        // The receiver is registered only when a host is attached. onDestroyView unregisters it
        // under the same check.
        if (getActivity() != null)
            getActivity().registerReceiver(loginReceiver, filter);
    }

    public final void requestTopEarnings(boolean showLoading) {
        // A pull-to-refresh passes false, so the state layout is not switched to loading under the
        // refresh header.
        if (showLoading)
            mStateLayout.setState(4);

        subscribe(getApiService().publicTopEarnings(), new RxObserver<ApiResponse<List<PublicEarningTopResult>>>() {
            @Override
            public void onNext(ApiResponse<List<PublicEarningTopResult>> response) {
                // Only a code of 0 updates the list. Any other code shows the error view with
                // retry.
                if (response.code == 0) {
                    List<PublicEarningTopResult> newResults = response.data;
                    showContent();

                    // The whole list comes in one response, so load-more is completed and ended at
                    // once; no further page is requested.
                    setTopResults(newResults);
                    ListLoadHelper.completeLoadMore(adapter);
                    ListLoadHelper.endLoadMore(adapter);

                    // An empty result disables pull-to-refresh, so the user cannot refresh an
                    // empty list by pulling.
                    if ( adapter.getData().size() == 0) {
                        sr_public_top_fragment.setEnabled(false);
                    }

                } else {
                    // showContent runs first and showErrorState then disables refresh again.
                    // Swapping the two calls would leave pull-to-refresh enabled on the error
                    // view.
                    showContent();
                    showErrorState();
                    enableLoadMore();
                }

            }

            @Override
            public void onError(Throwable e) {
                // A network or parsing failure takes the same path as a non-zero response code.
                showContent();
                showErrorState();
                enableLoadMore();
            }

            @Override
            public void onComplete() {

            }
        });


    }

    public final void setTopResults(List<PublicEarningTopResult> newResults) {
        // Guards against a response that arrives before initRecyclerView has created the adapter.
        if (adapter == null)
            return;
        adapter.setNewData(newResults);
        addResultFooter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check on loginReceiver covers a view destroyed before registerLoginReceiver
        // ran.
        if (loginReceiver != null && getActivity() != null)
            getActivity().unregisterReceiver(loginReceiver);
    }
}
