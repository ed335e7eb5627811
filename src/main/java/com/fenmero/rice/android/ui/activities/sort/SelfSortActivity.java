/*
 * Lets the user reorder products and mark some of them as pinned, then submits the result. The
 * products arrive in the intent extra "sort_data". topProductIds and topCount track the pinned
 * set, and the code treats the first topCount rows as the pinned rows. Two paths change that
 * state: tapping a row's top icon, which reaches onTopAdded or onTopRemoved through the adapter,
 * and long-press dragging through itemTouchHelper. Finish sends the order and the pinned ids
 * through SortPresenter, whose answer arrives in onSubmitResult.
 */
package com.fenmero.rice.android.ui.activities.sort;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solnotor.gslicai.R;
import com.fenmero.rice.android.api.entity.optional.OptionalProductEnty;
import com.fenmero.rice.android.ui.base.BaseActivity;
import com.fenmero.rice.android.ui.view.GSStateLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.SortPresenter;
import unnamed.SortView;
import unnamed.ToastUtils;

public class SelfSortActivity extends BaseActivity implements SortView {
    private Unbinder unbinder;

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.gs_state)
    GSStateLayout mGSState;

    private SortRvAdapter adapter;
    private ArrayList<OptionalProductEnty> productList;
    /**
     * The number of pinned rows. It should equal topProductIds.size(), since every branch that
     * changes one also changes the other.
     */
    private volatile int topCount;
    /**
     * The same list object is handed to the adapter, so changes made here show up in the adapter's
     * next bind.
     */
    private List<String> topProductIds;
    private SortPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_sort);
        // Binding must come before initViews, which uses mRvData and mGSState.
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initViews() {
        presenter = new SortPresenter();
        presenter.attach(this, this);
        // The extra must be present, because the loop below iterates it without a null check.
        productList = getIntent().getParcelableArrayListExtra("sort_data");
        topProductIds = new ArrayList<>();
        // Counts the initial pins from each row's is_top flag. Example: flags [true, false, true]
        // give topCount 2 and the ids of the first and third rows.
        for (OptionalProductEnty productEnty : productList) {
            if (productEnty.isIs_top()) {
                topProductIds.add(productEnty.getProduct_id());
                ++topCount;
            }
        }

        adapter = new SortRvAdapter();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvData.setLayoutManager(layoutManager);
        mRvData.setAdapter(adapter);
        // Attaching the helper enables long-press dragging on the rows.
        itemTouchHelper.attachToRecyclerView(mRvData);

        adapter.setTopProductIds(topProductIds);
        adapter.setData(productList);
        adapter.setOnTopChangeListener(new SortRvAdapter.OnTopChangeListener() {
            @Override
            public void onTopAdded(int position) {
                // If every row is already pinned, the tap changes nothing.
                if (topCount >= productList.size()) {
                    return;
                }
                // Moves the tapped row to index 0, so a new pin becomes the first pinned row.
                // Example: pinning position 3 puts that row at 0 and shifts rows 0–2 down to 1–3.
                OptionalProductEnty removedItem = productList.remove(position);
                String product_id = removedItem.getProduct_id();
                topProductIds.add(product_id);
                productList.add(0,removedItem);
                adapter.notifyItemMoved(position,0);
                ++topCount;
            }

            @Override
            public void onTopRemoved(int position) {
                // Ignores the tap when nothing is counted as pinned.
                if (topCount <= 0) {
                    return;
                }
                OptionalProductEnty itemEnty = productList.remove(position);
                String product_id = itemEnty.getProduct_id();
                topProductIds.remove(product_id);
                // The count is decremented before insertion, so the row lands just after the
                // remaining pinned rows. Example: with topCount 3, unpinning position 1 makes
                // topCount 2 and reinserts the row at index 2, the first unpinned slot.
                productList.add(--topCount,itemEnty);

                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // A row leaving from index 0 or from the last visible position triggers a full
                // refresh. Any other position gets a move animation to its new index.
                if (position == 0 || position == lastVisiblePosition){
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemMoved(position,topCount);
                }

            }
        });

        // Inflated with the state layout as parent but not attached. It is then registered as the
        // view shown when submitSort switches to state 4.
        View loadingView = LayoutInflater.from(this).inflate(R.layout.layout_big_loading_no_background, mGSState, false);
        // 4: loading state
        mGSState.setStateView(4, loadingView);

    }

    /**
     * Field initializer, so it exists before onCreate. Its callbacks use productList and adapter,
     * which are set in initViews before the helper is attached.
     */
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder start, RecyclerView.ViewHolder end) {
            // Adapter positions at the time of the move. onMove is called step by step while a
            // drag is in progress.
            int fromPos = start.getAdapterPosition();
            int toPos = end.getAdapterPosition();

            //A 滑动到B
            String product_id = productList.get(fromPos).getProduct_id();
            // The pin state follows the drop index. Dropping an unpinned row below topCount pins
            // it, and dropping a pinned row at or past topCount unpins it. Example: with topCount
            // 2, dragging unpinned row 4 to index 1 pins it and makes topCount 3.
            if (toPos < topCount && !topProductIds.contains(product_id)) {
                topProductIds.add(product_id);
                topCount++;
            } else if (toPos >= topCount && topProductIds.contains(product_id)) {
                String removedTopId = productList.get(fromPos).getProduct_id();
                topProductIds.remove(removedTopId);
                topCount--;
            }

            //更新数据源
            if (fromPos < toPos) {
                // Adjacent swaps carry the row one step at a time, which equals a remove plus an
                // insert. Example: moving from 1 to 3 swaps (1,2) then (2,3), so the rows that
                // were at 2 and 3 end up at 1 and 2.
                for (int i = fromPos; i < toPos; i++) {
                    Collections.swap(productList, i, i + 1);
                }
            } else {
                for (int i = fromPos; i > toPos; i--) {
                    Collections.swap(productList, i, i - 1);
                }
            }

            //更新Adapter
            adapter.notifyItemMoved(fromPos, toPos);
            // Returning true tells ItemTouchHelper that the move was accepted.
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // 0: idle
            if (actionState != 0) {
                // Highlights the row while it is being dragged; clearView removes the colour.
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#D2D1D7"));
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // up | down | left | right
                dragFlags = 15;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                // up | down
                dragFlags = 3;
            } else {
                dragFlags = 0;
            }
            // Swiping is disabled, which is why onSwiped is empty.
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Resets the row background after the drop.
            viewHolder.itemView.setBackgroundColor(0);
            adapter.setTopProductIds(topProductIds);
            // onMove only reports moves, so a full refresh after the drop updates every row's top
            // icon to the final pinned set.
            adapter.notifyDataSetChanged();
        }

    });

    public boolean isSwipeBackEnabled() {
        return true;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_finish})
    public void onClick(View view) {
        // Both buttons share this handler, bound through the ViewBinding, and are told apart by
        // id.
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;

            case R.id.tv_finish:
                submitSort();
                break;
        }
    }

    private void submitSort() {
        // Shows the loading overlay before the request so the list is covered while it runs.
        mGSState.setState(4);
        mGSState.setVisibility(View.VISIBLE);
        // Sends the current row order together with the pinned ids.
        presenter.sortProducts(productList, topProductIds);
    }

    @Override
    public void onSubmitResult(int code, String userMsg, String debugMsg) {
        // The overlay is hidden for every code. Any code other than 1 or 2 leaves the screen open
        // with no message.
        mGSState.setVisibility(View.GONE);
        // 2: failure, 1: success
        if (code == 2) {
            ToastUtils.show(userMsg);
        } else if (code == 1) {
            // RESULT_OK tells the caller that the new order was saved.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
