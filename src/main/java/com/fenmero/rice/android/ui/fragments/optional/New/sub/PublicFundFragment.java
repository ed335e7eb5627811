/*
 * Shows the user's favorite public funds in a pull-to-refresh list, with a rotating strip of
 * stock-index quotes above it. A PublicFundPresenter created in startPolling loads the favorites
 * and polls the index quotes, and it reports back through onFavoritesLoaded, onStockIndexLoaded
 * and onLoadError. A Handler repeats the poll until onDestroyView clears it. The last loaded
 * favorites are kept in `favorites`, and the list shows either that list or a sorted copy of it,
 * with at most one of the two sort columns active at a time. Opening an item flags a reload that
 * runs when the fragment is next unhidden, and each load tells the parent SelfChooseFragment
 * whether there is data or the list is empty.
 */
package com.fenmero.rice.android.ui.fragments.optional.New.sub;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solnotor.gslicai.R;
import com.fenmero.rice.android.api.entity.StockIndexResult;
import com.fenmero.rice.android.services.favorite.Favorite;
import com.fenmero.rice.android.ui.fragments.optional.New.SelfChooseFragment;
import com.fenmero.rice.android.ui.fragments.optional.model.OptionalAddNew;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.BaseFragment;
import unnamed.BaseQuickAdapter;
import unnamed.ColorUtils;
import unnamed.ErrorViewHelper;
import unnamed.FavoriteAdapter;
import unnamed.PublicFundPresenter;
import unnamed.PublicFundView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.LinearSpacingDecoration;
import unnamed.Router;

/**
 * Implements PublicFundView so that the presenter attached in startPolling can deliver favorites,
 * index quotes and errors back to this fragment.
 */
public class PublicFundFragment extends BaseFragment implements PublicFundView {
    @BindView(R.id.ll_public_placement)
    LinearLayout mLlPublicPlacement;
    @BindView(R.id.tv_net_value)
    TextView mTvNetValue;
    @BindView(R.id.tv_increase_percent)
    TextView mTvDayIncrease;
    @BindView(R.id.layout_smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.state_view)
    GSStateLayout mStateLayout;
    @BindView(R.id.view_flipper)
    ViewFlipper mViewFlipper;
    /**
     * Holds the ButterKnife binding made in onViewCreated; unbinding it in onDestroy sets every
     * bound view field back to null.
     */
    private Unbinder binder;
    private FavoriteAdapter adapter;
    /**
     * Last list delivered by onFavoritesLoaded, kept in load order. Sorting works on a copy, and
     * returning a column to unsorted shows this list again. It is empty until the first load
     * arrives.
     */
    private List<Favorite> favorites;
    //股指行情
    private List<View> stockIndexViews;
    private PublicFundPresenter presenter;
    /**
     * True while a pull-to-refresh load is pending, so further refresh gestures are ignored. It is
     * cleared in onFavoritesLoaded and, during a refresh, in onLoadError.
     */
    private boolean refreshing;
    //当前tab的父fragment
    private SelfChooseFragment selfChooseFragment;
    /**
     * Set when an item is opened; onHiddenChanged reloads once on the next unhide and then clears
     * it.
     */
    private boolean needsReload;
    /**
     * Kept so that onDestroyView can remove the poll runnable, which reposts itself.
     */
    private Handler pollHandler;
    /**
     * The sort states also serve as indexes into sortIconIds, so their values must match that
     * array's order: 0 is idle, 1 is ascending and 2 is descending.
     */
    private final int sortNone = 0;
    private final int sortAscent = 1;
    private final int sortDescent = 2;
    private int netValueSortState = sortNone;
    private int dayIncreaseSortState = sortNone;
    private int[] sortIconIds = new int[]{
            R.drawable.ic_selector_idle_performance,
            R.drawable.ic_selector_ascent_gold,
            R.drawable.ic_selector_descent_gold
    };

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_private_fund, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, because initViews uses the injected fields.
        binder = ButterKnife.bind(this, view);
        initViews();
        // Runs after initViews, so the adapter and the state layout exist before the first load is
        // started.
        startPolling();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when an item was opened before the fragment was hidden; in any other case,
        // showing the fragment again keeps the current list.
        if (!hidden && needsReload) {
            needsReload = false;
            reloadData();
        }
    }

    private void initViews() {
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Drops a second refresh gesture while the first load is still running.
                if (refreshing) {
                    return;
                }
                refreshing = true;
                presenter.loadData(getContext());
            }
        });
        favorites = new ArrayList<>();
        adapter = new FavoriteAdapter();
        mRvData.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvData.addItemDecoration(new LinearSpacingDecoration(8, false));
        mRvData.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flags a reload so that onHiddenChanged fetches the favorites again the next time
                // this fragment becomes visible.
                needsReload = true;
                // Uses the fragment's adapter field, because the callback parameter has the same
                // name and hides it.
                Favorite favorite = PublicFundFragment.this.adapter.getItem(position);
                Router.openFundDetail(favorite.fundName, favorite.fundCode);
            }
        });
        // Builds the "add new" view that becomes state 0 of the state layout, which is the view
        // updateEmptyState shows when there are no favorites. Its how-to part is made INVISIBLE
        // rather than GONE, so it still keeps its space.
        OptionalAddNew addNew = new OptionalAddNew(false);
        OptionalAddNew.ViewHolder viewHolder = addNew.inflateViewHolder(LayoutInflater.from(getActivity()), mStateLayout);
        addNew.bindItem(viewHolder, 0);
        if (null != viewHolder.howToAddFavoriteLayout) {
            viewHolder.howToAddFavoriteLayout.setVisibility(View.INVISIBLE);
        }
        mStateLayout.setStateView(0, viewHolder.itemView);
        // Casts the parent to SelfChooseFragment; a parent of another type would throw
        // ClassCastException here, and having no parent leaves the field null.
        selfChooseFragment = (SelfChooseFragment) getParentFragment();
    }

    /**
     * Loads favorites once, then polls the stock index immediately and every 3000 ms after that.
     * The runnable reposts itself until onDestroyView removes it.
     */
    private void startPolling() {
        presenter = new PublicFundPresenter();
        presenter.attach(getContext(), this);
        presenter.loadData(getContext());
        final Handler handler = new Handler();
        pollHandler = handler;
        handler.post(new Runnable() {
            @Override
            public void run() {
                presenter.pollStockIndex();
                handler.postDelayed(this, 3000L);
            }
        });
    }

    @OnClick({R.id.ll_net_value, R.id.ll_day_increase})
    public void onClick(View view) {
        // Both header cells share this handler, and the view id decides which column's sort state
        // advances.
        switch (view.getId()) {
            case R.id.ll_net_value:
                onNetValueSortClick();
                break;
            case R.id.ll_day_increase:
                onDayIncreaseSortClick();
                break;
            default:
                break;
        }
    }

    private void onNetValueSortClick() {
        // Cycles from none to ascending to descending and back to none; for example, three clicks
        // from idle restore the unsorted load order.
        if (netValueSortState == sortNone) {
            netValueSortState = sortAscent;
        } else if (netValueSortState == sortAscent) {
            netValueSortState = sortDescent;
        } else {
            netValueSortState = sortNone;
        }
        updateSortIcon(netValueSortState, mTvNetValue);
        sortByNetValue();
    }

    private void onDayIncreaseSortClick() {
        if (dayIncreaseSortState == sortNone) {
            dayIncreaseSortState = sortAscent;
        } else if (dayIncreaseSortState == sortAscent) {
            dayIncreaseSortState = sortDescent;
        } else {
            dayIncreaseSortState = sortNone;
        }
        updateSortIcon(dayIncreaseSortState, mTvDayIncrease);
        sortByDayIncrease();
    }

    private void sortByNetValue() {
        // Clears the other column so that only one sort is active at a time, and resets that
        // column's icon to match.
        if (dayIncreaseSortState != sortNone) {
            dayIncreaseSortState = sortNone;
            updateSortIcon(dayIncreaseSortState, mTvDayIncrease);
        }
        // When unsorted, the adapter gets the stored favorites list itself, which restores the
        // load order.
        if (netValueSortState == sortNone) {
            adapter.setNewData(favorites);
            return;
        }
        // Sorts a copy so that favorites keeps its original order for a later return to unsorted.
        List<Favorite> temp = new ArrayList<>(favorites);
        if (netValueSortState == sortAscent) {
            // Collections.sort is stable, so funds with equal net values keep their load order.
            Collections.sort(temp, new Comparator<Favorite>() {
                @Override
                public int compare(Favorite o1, Favorite o2) {
                    // Maps the float difference to -1, 0 or 1 instead of casting it. For example,
                    // 1.25 against 1.0 gives 0.25, which returns 1 rather than being truncated to
                    // 0.
                    float netValue = o1.netValue - o2.netValue;
                    return netValue == 0 ? 0 : (netValue > 0 ? 1 : -1);
                }
            });
        } else if (netValueSortState == sortDescent) {
            Collections.sort(temp, new Comparator<Favorite>() {
                @Override
                public int compare(Favorite o1, Favorite o2) {
                    // The operands are swapped for descending order: 1.25 against 1.0 gives a
                    // difference of -0.25, so 1.25 sorts ahead of 1.0.
                    float netValue = o2.netValue - o1.netValue;
                    return netValue == 0 ? 0 : (netValue > 0 ? 1 : -1);
                }
            });
        }
        adapter.setNewData(temp);
    }

    /**
     * Follows the same scheme as sortByNetValue, but keyed on getIncreaseForDay, and it clears the
     * net-value sort instead.
     */
    private void sortByDayIncrease() {
        if (netValueSortState != sortNone) {
            netValueSortState = sortNone;
            updateSortIcon(netValueSortState, mTvNetValue);
        }
        if (dayIncreaseSortState == sortNone) {
            adapter.setNewData(favorites);
            return;
        }
        List<Favorite> temp = new ArrayList<>(favorites);
        if (dayIncreaseSortState == sortAscent) {
            Collections.sort(temp, new Comparator<Favorite>() {
                @Override
                public int compare(Favorite o1, Favorite o2) {
                    float increase = o1.getIncreaseForDay() - o2.getIncreaseForDay();
                    return increase == 0 ? 0 : (increase > 0 ? 1 : -1);
                }
            });
        } else if (dayIncreaseSortState == sortDescent) {
            Collections.sort(temp, new Comparator<Favorite>() {
                @Override
                public int compare(Favorite o1, Favorite o2) {
                    float increase = o2.getIncreaseForDay() - o1.getIncreaseForDay();
                    return increase == 0 ? 0 : (increase > 0 ? 1 : -1);
                }
            });
        }
        adapter.setNewData(temp);
    }

    private void updateSortIcon(int state, TextView target) {
        // The sort state is the array index, so 0 picks the idle icon, 1 the ascending icon and 2
        // the descending icon.
        int drawableId = sortIconIds[state];
        Drawable drawable = getResources().getDrawable(drawableId);
        // setCompoundDrawables uses the drawable's existing bounds, so without this call the icon
        // would draw at zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Puts the icon to the right of the header text and clears the other three compound
        // drawable slots.
        target.setCompoundDrawables(null, null, drawable, null);

    }

    @Override
    public void onDestroyView() {
        if (pollHandler != null) {
            // Passing a null token removes every pending callback, which ends the self-reposting
            // poll so the presenter is no longer called after the views are gone.
            pollHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binder != null) {
            binder.unbind();
        }
    }

    @Override
    public void onFavoritesLoaded(List<Favorite> favorites) {
        // A null list leaves the current list and all states untouched, but the refresh indicator
        // is still finished below.
        if (null != favorites) {
            final int size = favorites.size();
            if (null != selfChooseFragment) {
                // Tells the parent tab holder whether there is data, based on the count; for
                // example, 0 favorites reports STATE_EMPTY.
                selfChooseFragment.setPublicFundState(size > 0 ? SelfChooseFragment.STATE_HAS_DATA : SelfChooseFragment.STATE_EMPTY);
            }
            updateEmptyState(size > 0);
            // The new list arrives in load order, so both column icons are reset to idle to match
            // it.
            resetSortState();
            adapter.setNewData(favorites);
            // Stored so that later sorts, and the return to unsorted, use this list.
            this.favorites = favorites;
        }
        mSmartRefresh.finishRefresh();
        refreshing = false;
    }

    private void resetSortState() {
        netValueSortState = sortNone;
        dayIncreaseSortState = sortNone;
        updateSortIcon(netValueSortState, mTvNetValue);
        updateSortIcon(dayIncreaseSortState, mTvDayIncrease);
    }

    /**
     * Hides the state layout at state 3 when there is content and shows the empty view at state 0
     * otherwise.
     */
    private void updateEmptyState(boolean hasContent) {
        if (null != mLlPublicPlacement) {
            mLlPublicPlacement.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        }
        mStateLayout.setVisibility(hasContent ? View.GONE : View.VISIBLE);
        mStateLayout.setState(hasContent ? 3 : 0);
    }

    public void reloadData() {
        // Does nothing until startPolling has created the presenter.
        if (null != presenter) {
            presenter.loadData(getContext());
        }
    }

    @Override
    public void onStockIndexLoaded(ApiResponse response) {
        bindStockIndex(response);
    }

    @Override
    public void onLoadError(int errorCode, String message, String detail) {
        // Reports the tab as empty, then gives the adapter to an ErrorViewHelper whose retry
        // callback starts a new load through the presenter.
        selfChooseFragment.setPublicFundState(SelfChooseFragment.STATE_EMPTY);
        ErrorViewHelper errorViewHelper = new ErrorViewHelper();
        errorViewHelper.bindAdapter(adapter);
        errorViewHelper.setRetryCallback(new ErrorViewHelper.RetryCallback() {
            @Override
            public void onRetry() {
                presenter.loadData(getContext());
            }
        });
        // Only a pull-to-refresh in progress needs finishing; loads started by startPolling,
        // reloadData or a retry leave refreshing false.
        if (refreshing) {
            mSmartRefresh.finishRefresh();
            refreshing = false;
        }
    }

    /**
     * 绑定股指行情
     *
     * @param response api返回的股指信息
     */
    private void bindStockIndex(ApiResponse response) {
        if (response == null) {
            return;
        }
        // The response payload is cast to StockIndexResult, so a payload of any other type would
        // throw ClassCastException.
        StockIndexResult result = (StockIndexResult) response.data;
        if (result == null || result.getData() == null || result.getData().size() == 0) {
            return;
        }
        List<StockIndexResult.StockIndexEntity> stockIndexEntities = result.getData();
        if (stockIndexEntities == null || stockIndexEntities.size() == 0) {
            return;
        }

        // Once views exist, later polls rebind them in place. Their count is fixed by the first
        // non-empty response; extra entries are ignored and views without an entry keep their
        // last quote.
        if (stockIndexViews != null && stockIndexViews.size() != 0) {
            for (int i = 0; i < stockIndexViews.size(); i++) {
                StockIndexResult.StockIndexEntity entity = null;
                if (i < stockIndexEntities.size()) {
                    entity = stockIndexEntities.get(i);
                }
                if (entity != null) {
                    bindStockIndexView(stockIndexViews.get(i), entity);
                }
            }
        } else {
            LayoutInflater inflater = LayoutInflater.from(requireActivity());
            // The capacity of 3 only sizes the list; one view is made per entry, so 5 entries give
            // 5 flipper pages.
            stockIndexViews = new ArrayList<>(3);
            for (StockIndexResult.StockIndexEntity entity : stockIndexEntities) {
                View itemView = inflater.inflate(R.layout.item_stock_index, mViewFlipper, false);
                stockIndexViews.add(itemView);
                bindStockIndexView(itemView, entity);
                mViewFlipper.addView(itemView);
            }
            // Starts the rotation only once, after all pages have been added.
            mViewFlipper.startFlipping();
        }
    }

    private void bindStockIndexView(View view,
                                    StockIndexResult.StockIndexEntity stockIndexEntity) {
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvNum = view.findViewById(R.id.tv_num);
        TextView tvUpAndDown = view.findViewById(R.id.tv_up_down);
        TextView tvDayIncrease = view.findViewById(R.id.tv_up_down_percent);
        // Picks one color from the wave value, so the price, the change and the percent all share
        // the rise or fall color.
        int textColor = ColorUtils.riseFallColor(stockIndexEntity.getWave());
        tvNum.setTextColor(textColor);
        tvUpAndDown.setTextColor(textColor);
        tvDayIncrease.setTextColor(textColor);

        tvName.setText(stockIndexEntity.getName());
        tvNum.setText(stockIndexEntity.getPrice());
        tvUpAndDown.setText(stockIndexEntity.getWave());
        tvDayIncrease.setText(stockIndexEntity.getRange());
    }

    // Stops the flipper when asked to stop while it is running; otherwise (re)starts it.
    public void setFlipping(boolean stop) {
        if (mViewFlipper == null) {
            return;
        }
        boolean flipping = mViewFlipper.isFlipping();
        if (stop && flipping) {
            mViewFlipper.stopFlipping();
        } else {
            mViewFlipper.startFlipping();
        }
    }
}
