/*
 * A table widget. It inflates a layout with a fixed left column list, a detail list inside a
 * horizontal scroll view, a header row and a top-left filter cell. The two vertical lists share
 * one divider decoration and keep each other scrolled in step. The horizontal offset is passed to
 * scrollCallBack. Header titles are bound through TitleBarHelper, and a sort request goes ahead
 * only when jumpLoginPage returns true. The callback fields are read when they are used, so each
 * setter must run before the event it serves.
 */
package com.fenmero.rice.android.ui.view.table_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.baselibrary.view.CheckedImageView;
import com.fenmero.rice.model.self.SelfChooseBean;
import com.fenmero.rice.ui.view.scrollview.MyHorizontalScrollView;
import com.solnotor.gslicai.R;

import java.util.List;

import unnamed.ResultCallback;
import unnamed.ResultFunction;
import unnamed.HorizontalDividerDecoration;
import unnamed.TitleBarHelper;
import unnamed.Callback;

public class TableView extends LinearLayout {
    public MyHorizontalScrollView dataScrollView;//信息流
    public LinearLayout titleContainer;//表头区域
    public LinearLayout filterContainer;//左上角排序区域
    public RecyclerView leftRecyclerView;
    public RecyclerView detailRecyclerView;
    public CheckedTextView filterText;
    public CheckedImageView filterIcon;
    public Callback tipsCallBack;
    public ResultCallback<String> sortCallBack;
    public ResultCallback<Integer> scrollCallBack;
    public ResultFunction<Object, Boolean> jumpLoginPage;//跳转登录页面
    /**
     * Assigned in the constructor before initViews runs, because initViews inflates with it.
     */
    public final Context context;
    public int maxHeight;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public static RecyclerView detailRecyclerOf(TableView view) {
        return view.detailRecyclerView;
    }

    public static RecyclerView leftRecyclerOf(TableView view) {
        return view.leftRecyclerView;
    }

    /**
     * Final, so a subclass cannot override a method that runs from the constructor before the
     * subclass's own fields are set.
     */
    public final void initViews(){
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_tableview, this);
        dataScrollView = findViewById(R.id.hsv_cell_data);
        filterContainer = findViewById(R.id.fl_filter);
        filterText = findViewById(R.id.tv_filter);
        filterIcon = findViewById(R.id.iv_filter);
        titleContainer = findViewById(R.id.ll_title);
        leftRecyclerView = findViewById(R.id.rv_left);
        detailRecyclerView = findViewById(R.id.rv_detail);
        // A single decoration instance is added to both lists, so their rows get matching
        // dividers.
        HorizontalDividerDecoration mRecyclerHorizontalDividerItemDecoration = new HorizontalDividerDecoration(context, 0.5f, 14.0f, 10.0f, R.color.gray_E7);
        leftRecyclerView.addItemDecoration(mRecyclerHorizontalDividerItemDecoration);
        leftRecyclerView.setItemAnimator(null);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        detailRecyclerView.addItemDecoration(mRecyclerHorizontalDividerItemDecoration);
        detailRecyclerView.setItemAnimator(null);
        detailRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 左右两个列表同步滚动, 同步时临时移除对方的监听避免互相回调
        RecyclerView.OnScrollListener[] listeners = new RecyclerView.OnScrollListener[2];

        // Attached to the left list. It replays the left list's scroll delta on the detail list.
        // For example, when the left list scrolls by dy=30, the detail list's listener is
        // detached, detail.scrollBy(0, 30) runs, and the listener is attached again. Without the
        // detach, that scrollBy would call onScrolled on the detail listener, which would scroll
        // the left list back in turn, and the two would keep calling each other.
        RecyclerView.OnScrollListener scrollListener1 = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (detailRecyclerOf(TableView.this) != null){
                    detailRecyclerOf(TableView.this).removeOnScrollListener(listeners[1]);
                    detailRecyclerOf(TableView.this).scrollBy(dx, dy);
                    detailRecyclerOf(TableView.this).addOnScrollListener(listeners[1]);
                }
            }
        };

        RecyclerView.OnScrollListener scrollListener0 = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (leftRecyclerOf(TableView.this) != null) {
                    leftRecyclerOf(TableView.this).removeOnScrollListener(listeners[0]);
                    leftRecyclerOf(TableView.this).scrollBy(dx, dy);
                    leftRecyclerOf(TableView.this).addOnScrollListener(listeners[0]);
                }
            }
        };
        // The array is filled only after both listeners exist, so each anonymous class can reach
        // the other through it. Index 0 holds the left list's own listener and index 1 holds the
        // detail list's own.
        listeners[0] = scrollListener1;
        listeners[1] = scrollListener0;
        leftRecyclerView.addOnScrollListener(scrollListener1);
        detailRecyclerView.addOnScrollListener(scrollListener0);
        dataScrollView.setOnScrollChangeListener((scrollView, l, t) -> this.onDataScrolled(scrollView, l, t));
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public RecyclerView getLeftRecyclerView() {
        return leftRecyclerView;
    }

    /**
     * Marks every item in both lists as changed so all rows are bound again. An absent adapter is
     * skipped, and an empty adapter gives a range of zero items. The item animators were set to
     * null, so no change animation plays.
     */
    public void refreshAdapters(boolean b) {
        RecyclerView.Adapter adapter = detailRecyclerView.getAdapter();
        if (adapter != null) {
            int size = adapter.getItemCount();
            detailRecyclerView.getAdapter().notifyItemRangeChanged(0,size);
        }
        RecyclerView.Adapter adapter1 = leftRecyclerView.getAdapter();
        if (adapter1 != null) {
            adapter1.notifyItemRangeChanged(0,adapter1.getItemCount());
        }
    }

    public RecyclerView getDetailRecyclerView() {
        return detailRecyclerView;
    }

    public void setAdapters(RecyclerView.Adapter leftAdapter, RecyclerView.Adapter detailAdapter) {
        leftRecyclerView.setAdapter(leftAdapter);
        detailRecyclerView.setAdapter(detailAdapter);
    }
    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * The click listener is set only when the icon is shown and a callback is given. A listener
     * set by an earlier call stays in place when this call does not set one.
     */
    public void setFilter(String name, boolean isShowIcon, ResultCallback<View> resultCallback){
        filterText.setText(name);
        filterIcon.setVisibility(isShowIcon?VISIBLE:GONE);
        if (isShowIcon && resultCallback != null) {
            filterContainer.setOnClickListener((v) -> {
                onFilterClicked(resultCallback, v);
            });
        }
    }

    /**
     * The callback gets filterContainer rather than the clicked view. The top-left cell is then
     * shown as checked.
     */
    private void onFilterClicked(ResultCallback resultCallback, View v) {
        resultCallback.onResult(filterContainer);
        setLeftTopCheckedStatus(true);
    }

    /**
     * tipsCallBack is passed as it is at this moment, so setTipsCallBack must be called before
     * bindTitles for the headers to use it.
     */
    public void bindTitles(List<SelfChooseBean.Title> titles, int[] of){
        TitleBarHelper.getInstance().bindTitles(titleContainer,titles,of,tipsCallBack, this::checkLoginThenSort);
    }
    private void onSortRequested(String i){
        if(sortCallBack != null)sortCallBack.onResult(i);
    }
    /**
     * jumpLoginPage is called without a null check, so setJumpLoginPage must run before a header
     * triggers a sort. When it returns false, no sort is requested.
     */
    private void checkLoginThenSort(){
        if(jumpLoginPage.apply(null)){
            TitleBarHelper.getInstance().requestSort(titleContainer, (i) -> onSortRequested(i));
        }
    }
    /**
     * Only the horizontal offset l is passed on; t is dropped.
     */
    private void onDataScrolled(HorizontalScrollView scrollView,int l,int t){
        if(scrollCallBack != null)scrollCallBack.onResult(l);
    }
    public void setJumpLoginPage(ResultFunction<Object, Boolean> getLoginStatus) {
        this.jumpLoginPage = getLoginStatus;
    }
    /**
     * The icon's checked state changes only while the icon is visible, so a hidden icon keeps its
     * old state.
     */
    public void setLeftTopCheckedStatus(boolean checked){
        filterText.setChecked(checked);
        if(filterIcon.getVisibility() == View.VISIBLE)filterIcon.setChecked(checked);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setScrollCallBack(ResultCallback<Integer> scrollCallBack) {
        this.scrollCallBack = scrollCallBack;
    }

    public void setSortCallBack(ResultCallback<String> sortCallBack) {
        this.sortCallBack = sortCallBack;
    }

    /**
     * Sets the absolute horizontal offset of the data scroll view and resets its vertical offset
     * to 0.
     */
    public void setSyncScrollX(int scrollX){
        dataScrollView.scrollTo(scrollX,0);
    }

    public void setTipsCallBack(Callback tipsCallBack) {
        this.tipsCallBack = tipsCallBack;
    }
}
