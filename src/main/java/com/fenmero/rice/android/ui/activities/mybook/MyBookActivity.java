/*
 * Lists the user's subscription orders. Views are bound through MyBookActivity_ViewBinding, and
 * the presenter from createPresenter answers the "getUserSubscriptionOrders" request through
 * onSuccess or onFailure. An order list passed in the intent under "ExtraData" is shown directly
 * when the "MyBook" extra equals "MyBook". Otherwise, and on every resume after a stop, the list
 * is fetched again. showState switches among the list, the empty view and the state layout from
 * one integer code.
 */
package com.fenmero.rice.android.ui.activities.mybook;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmero.rice.android.api.entity.mine.SubscriptionOrders;
import com.fenmero.rice.android.mvpbase.BaseMvpLoginActivity;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import unnamed.ApiResponse;
import unnamed.MyBookPresenter;
import unnamed.EmptyStateHelper;
import unnamed.MyBookView;
import unnamed.SubscriptionOrdersAdapter;
import unnamed.LayoutId;

@LayoutId(R.layout.activity_my_book)
public class MyBookActivity extends BaseMvpLoginActivity<MyBookView, MyBookPresenter> implements MyBookView {
    @BindView(R.id.my_book_recycler_view)
    public RecyclerView             my_book_recycler_view;
    @BindView(R.id.iv_back)
    public ImageView                iv_back;
    @BindView(R.id.my_book_empty)
    public RelativeLayout           my_book_empty;
    @BindView(R.id.my_book_content)
    public RelativeLayout           my_book_content;
    @BindView(R.id.include_loading_book)
    public View                     include_loading_book;
    @BindView(R.id.tv_title)
    public TextView                 tv_title;
    @BindView(R.id.state_view_book)
    public GSStateLayout state_view_book;

    /**
     * Set in loadData and passed to EmptyStateHelper to show or hide the inline loading view.
     */
    public ImageView                loadingImageView;
    public SubscriptionOrdersAdapter bookAdapter;
    public SubscriptionOrders        subscriptionOrders;
    /**
     * Decides in onResume whether to render the intent's orders or request fresh ones; onStop
     * resets it to "".
     */
    public String                    bookSource = "";

    @Override
    public void initViews(Bundle savedInstanceState) {
        subscriptionOrders = (SubscriptionOrders) getIntent().getSerializableExtra("ExtraData");
        bookSource = (String) getIntent().getStringExtra("MyBook");

    }

    @Override
    public void loadData() {
        loadingImageView = include_loading_book.findViewById(R.id.iv_loading);

        iv_back.setImageResource(R.drawable.ic_back);
        tv_title.setText("我的预约");
        // Tapping the state layout retries the request after switching to the loading state.
        state_view_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showState(5);
                presenter3.request("getUserSubscriptionOrders");
            }
        });
    }

    /**
     * Any code other than 3, 0 or 5 falls to the error branch, as onFailure does with 1. The same
     * code is then passed on to the state layout.
     */
    public final void showState(int state) {
        //有数据
        if (3 == state) {
            my_book_empty.setVisibility(View.GONE);
            my_book_recycler_view.setVisibility(View.VISIBLE);
            state_view_book.setVisibility(View.GONE);
        }
        //无数据
        else if (0 == state) {
            my_book_empty.setVisibility(View.VISIBLE);
            my_book_recycler_view.setVisibility(View.GONE);
            state_view_book.setVisibility(View.GONE);
        }
        //加载
        else if (5 == state) {
            my_book_empty.setVisibility(View.GONE);
            my_book_recycler_view.setVisibility(View.VISIBLE);
            state_view_book.setVisibility(View.VISIBLE);
        }
        //网络错误、加载错误
        else {
            my_book_empty.setVisibility(View.GONE);
            my_book_recycler_view.setVisibility(View.GONE);
            state_view_book.setVisibility(View.VISIBLE);
        }
        state_view_book.setState(state);
    }

    @Override
    public MyBookPresenter createPresenter() {
        return new MyBookPresenter();
    }

    @Override
    public void onFailure(int taskId, String resultMesage, String flag) {
        // The inline loader is hidden first on both the failure and success paths, so a failure
        // never leaves it showing.
        EmptyStateHelper.hideLoading(my_book_recycler_view, include_loading_book, loadingImageView);
        //显示加载错误
        showState(1);
    }

    @Override
    public void onSuccess(int taskId, ApiResponse responseData, String flag) {
        EmptyStateHelper.hideLoading(my_book_recycler_view, include_loading_book, loadingImageView);
        //获取预约信息列表
        if ("getUserSubscriptionOrders".equals(flag) && taskId == 1) {
            subscriptionOrders = (SubscriptionOrders) responseData.data;
            // A null result or an empty orders list shows the empty view instead of the list.
            if (subscriptionOrders == null || subscriptionOrders.getOrders().size() == 0) {
                showState(0);
                return;
            }
            showState(3);
            // A new adapter and layout manager are attached on every successful load rather than
            // updating the previous adapter.
            bookAdapter = new SubscriptionOrdersAdapter(this, subscriptionOrders);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            my_book_recycler_view.setLayoutManager(layoutManager);
            my_book_recycler_view.setAdapter(bookAdapter);


        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Three cases. With no source, it shows the loading state and fetches. With a source other
        // than "MyBook", it shows the inline loader and fetches. With "MyBook", it renders the
        // orders from the intent without a request.
        if (TextUtils.isEmpty(bookSource) || !"MyBook".equals(bookSource)) {
            my_book_empty.setVisibility(View.GONE);
            if (TextUtils.isEmpty(bookSource))
                showState(5);
            else
                EmptyStateHelper.showLoading(my_book_recycler_view, include_loading_book, loadingImageView);
            presenter3.request("getUserSubscriptionOrders");
        } else {
            if (subscriptionOrders == null || subscriptionOrders.getOrders().size() == 0) {
                showState(0);
                return;
            }
            showState(3);
            bookAdapter = new SubscriptionOrdersAdapter(this, subscriptionOrders);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            my_book_recycler_view.setLayoutManager(layoutManager);
            my_book_recycler_view.setAdapter(bookAdapter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the source means the next onResume takes the fetch path, so returning to this
        // screen reloads the orders instead of reusing the intent's copy.
        bookSource = "";
    }

    @Override
    @OnClick({R.id.iv_back, R.id.jump_hot_sell})
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.jump_hot_sell:
                Intent intent = new Intent(this, MainActivity.class);
                // Opens MainActivity with 2 in the "change-tab" extra, then closes this screen.
                intent.putExtra("change-tab", 2);
                startActivity(intent);
                finish();
                break;
        }
    }
}
