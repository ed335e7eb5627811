/*
 * Shows the products of one type passed in the launching intent, using the type name as title,
 * loaded in a single request with no paging. loadProducts replaces products and moves stateLayout
 * between numbered states, where 0 is empty and 1 is the error state with tap-to-retry. On restart
 * the activity closes when the user is no longer logged in, and otherwise reloads.
 */
package com.fenmero.rice.android.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.rice.android.bean.home.ProductItemBean;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStack;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.ItemDecoration;
import unnamed.ProductAdapter;
import unnamed.HeaderAdapter;

public class MoreProductActivity extends BaseNavigationActivity {

    @BindView(R.id.m_sf)
    public SmartRefreshLayout mSf;
    @BindView(R.id.m_rv)
    public RecyclerView mRv;
    @BindView(R.id.state_view)
    public GSStateLayout stateLayout;
    public String type;
    public ProductAdapter<ProductItemBean> productAdapter;
    public HeaderAdapter wrapperAdapter;
    /**
     * Shared with productAdapter. It is cleared and refilled on each load with code 0, and
     * wrapperAdapter is the adapter notified.
     */
    public List<ProductItemBean> products = new ArrayList<>();
    public String typeName;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_more_product);
        unbinder = ButterKnife.bind(this);

        // Load-more is off and any refresh is ended at once, so only loadProducts fills the list.
        mSf.setEnableLoadMore(false);
        mSf.finishRefresh(false);
        productAdapter = new ProductAdapter<>(getApplicationContext(), products);
        ItemDecoration itemDecoration = new ItemDecoration(currentActivity);
        itemDecoration.setShowHeader(true);
        productAdapter.addItemDecoration(itemDecoration);
        // The RecyclerView holds the HeaderAdapter wrapper, not productAdapter itself, which is
        // why later notifications go to wrapperAdapter.
        wrapperAdapter = new HeaderAdapter(productAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(wrapperAdapter);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        type = getIntent().getStringExtra("type");
        typeName = getIntent().getStringExtra("typeName");
        navigationLayout.setTitle(typeName);
        stateLayout.setState(4);
        stateLayout.setVisibility(View.VISIBLE);
        loadProducts();
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tap to retry after a network error
                if (stateLayout.getCurrentState() == 1) {
                    loadProducts();
                }
            }
        });
    }

    public final void loadProducts() {
        // Returns to state 4 only over an empty list that already shows the error (1) or empty (0)
        // state.
        if (products.isEmpty() && stateLayout.getVisibility() == View.VISIBLE
                && (stateLayout.getCurrentState() == 1 || stateLayout.getCurrentState() == 0)) {
            stateLayout.setState(4);
            stateLayout.setVisibility(View.VISIBLE);

        }
        // Results arrive through onNext.
        requestDataWithOptions(getFundService().getMoreProduct(type), new ApiCallback<List<ProductItemBean>>() {
            @Override
            public void onNext(ApiResponse<List<ProductItemBean>> apiResponse) {
                // Code 0 counts as success: the list is replaced and each item's title flag is
                // turned off before notifying. Any other code keeps an existing list and shows the
                // empty state only when there is none.
                if (apiResponse.code == 0) {
                    products.clear();
                    products.addAll(apiResponse.data);
                    if (!products.isEmpty()) {
                        for (ProductItemBean itemBean : products) {
                            itemBean.setShowTitle(false);
                        }
                        wrapperAdapter.notifyDataSetChanged();
                        stateLayout.setState(3);
                        stateLayout.setVisibility(View.GONE);
                    } else {
                        wrapperAdapter.notifyDataSetChanged();
                        stateLayout.setState(0);
                        stateLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (products.isEmpty()) {
                        stateLayout.setState(0);
                        stateLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error state appears only over an empty list and is not set again if already
                // shown.
                if (stateLayout.getCurrentState() != 1 && products.isEmpty()) {
                    stateLayout.setState(1);
                    stateLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        //没登录，回调之前界面
        if (!AppPreferences.isLoggedIn()) {
            finish();
            return;
        }
        //重新加载界面，填加状态变化
        if (ActivityStack.getInstance().contains(MoreProductActivity.class)) {
            if (!products.isEmpty()) {
                stateLayout.setState(5);
            } else {
                stateLayout.setState(4);
            }
            stateLayout.setVisibility(View.VISIBLE);
            loadProducts();
        }
    }
}
