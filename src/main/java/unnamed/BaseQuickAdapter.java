/*
 * Lays out positions as an optional header row, the items, an optional footer row and a load-more
 * row, unless an empty view replaces them all as one row. getItemCount, getItemViewType and
 * getLoadMoreViewPosition share that order. Item positions handed to convert and to click
 * listeners are shifted back by the header count. Paging runs through mLoading and the load-more
 * view's status: binding the load-more row in its default status requests the next page.
 * loadMoreComplete, loadMoreEnd or loadMoreFail must follow each request to clear mLoading.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter in the style the screens use: one row layout bound by convert(holder, item), an
 * optional header and footer (each a vertical stack of views), and a load-more row at the end
 * that asks the RequestLoadMoreListener for the next page when it comes into view.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * View types of the extra rows. getItemViewType returns them alongside item types, so types
     * from getDefItemViewType must avoid these values.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected int mLayoutResId;
    protected List<T> mData;
    protected Context mContext;
    protected RecyclerView mRecyclerView;
    LinearLayout mHeaderLayout;
    LinearLayout mFooterLayout;
    View mEmptyView;
    LoadMoreView mLoadMoreView = new CustomLoadMoreView();
    RequestLoadMoreListener mRequestLoadMoreListener;
    boolean mLoadMoreEnable;
    /**
     * Set while a page request is outstanding, so repeated binds of the load-more row ask only
     * once. It is cleared by the complete, end and fail calls, by setNewData and by
     * setEnableLoadMore.
     */
    boolean mLoading;
    OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;
    public DropDownActionListener onItemVisibleListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // The caller's list is kept, not copied, so addData appends to it and getData returns it.
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        // A new list starts a new paging run. Load more is re-enabled if a listener exists, and
        // the row returns to its default status, so the next scroll to the end asks for another
        // page.
        if (mRequestLoadMoreListener != null) {
            mLoadMoreEnable = true;
        }
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        // Appends to the held list, which may be the very list given to the constructor or to
        // setNewData.
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemVisibleListener(DropDownActionListener listener) {
        onItemVisibleListener = listener;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Keeping the RecyclerView lets page requests be posted to it instead of running inside
        // binding.
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    // --- load more ---

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
        // Setting a listener also enables the row, but the row appears only once there is at least
        // one item.
        mLoadMoreEnable = true;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        setOnLoadMoreListener(listener);
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        // Resets to the default status even when enabling, so a row that had ended or failed asks
        // again on its next bind.
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyDataSetChanged();
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    /** This page arrived; the row waits for the next scroll to the end. */
    public void loadMoreComplete() {
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        // Only the load-more row redraws. With no header, 10 items and a footer, it sits at 0 + 10
        // + 1 = 11.
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** No more pages: the row says so. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages; with gone the row is hidden instead. */
    public void loadMoreEnd(boolean gone) {
        mLoading = false;
        mLoadMoreView.setLoadMoreEndGone(gone);
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        // Every row redraws, since with gone the END status drops the load-more row from the
        // count.
        notifyDataSetChanged();
    }

    /** The page failed; a tap on the row asks again. */
    public void loadMoreFail() {
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    int getLoadMoreViewCount() {
        // There is no row without a listener, while load more is disabled, or with no items, so an
        // empty list never triggers paging by itself.
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_END && mLoadMoreView.isLoadEndGone()) {
            return 0;
        }
        return 1;
    }

    int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    // --- header and footer ---

    public int getHeaderLayoutCount() {
        // The header counts as one row however many views it stacks, and as none once it is
        // emptied.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            // The stack is created on first use with the header's context. Later headers stack
            // below it in the same row.
            mHeaderLayout = newStack(header);
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void setHeaderView(View header) {
        if (mHeaderLayout != null) {
            // Removes earlier header views but keeps the stack itself, so a holder built around it
            // still shows the new header.
            mHeaderLayout.removeAllViews();
        }
        addHeaderView(header);
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newStack(footer);
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void setFooterView(View footer) {
        if (mFooterLayout != null) {
            mFooterLayout.removeAllViews();
        }
        addFooterView(footer);
    }

    public void removeAllFooterView() {
        if (mFooterLayout != null) {
            mFooterLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    static LinearLayout newStack(View child) {
        LinearLayout layout = new LinearLayout(child.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // A full-width vertical LinearLayout with RecyclerView layout params, so it can itself
        // serve as a row's item view.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** Shown as the only row while there are no items; null for none. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    boolean showsEmptyView() {
        // The empty view takes over only when it is set and the list is empty. The header, footer
        // and load-more rows are then hidden too.
        return mEmptyView != null && mData.isEmpty();
    }

    // --- adapter ---

    @Override
    public int getItemCount() {
        if (showsEmptyView()) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        // For example, a header, 3 items, a footer and load more give position 0 the header, 1 to
        // 3 items 0 to 2, 4 the footer and 5 the loading row.
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (index < mData.size()) {
            return getDefItemViewType(index);
        }
        index -= mData.size();
        // Past the items, the first slot is the footer if there is one; anything after it is the
        // load-more row.
        return index < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each creation refreshes mContext from the parent the row is created in.
        mContext = parent.getContext();
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                // The shared header stack may still sit in an earlier holder's parent. A view can
                // have only one parent, so it is removed from there before it becomes this
                // holder's view.
                detach(mHeaderLayout);
                holder = createBaseViewHolder(mHeaderLayout);
                break;
            case FOOTER_VIEW:
                detach(mFooterLayout);
                holder = createBaseViewHolder(mFooterLayout);
                break;
            case EMPTY_VIEW:
                detach(mEmptyView);
                holder = createBaseViewHolder(mEmptyView);
                break;
            case LOADING_VIEW:
                // Inflated fresh from the load-more view's layout. A tap retries only in the
                // failed status: it resets the status to default and redraws the row, and the
                // row's bind then requests again.
                holder = createBaseViewHolder(LayoutInflater.from(mContext).inflate(mLoadMoreView.getLayoutId(), parent, false));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                            notifyItemChanged(getLoadMoreViewPosition());
                        }
                    }
                });
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                // Only item rows get the item click listener; header, footer, empty and loading
                // rows do not.
                bindItemClick(holder);
        }
        // Lets the holder's child click listeners reach this adapter's listener and header count.
        holder.adapter = this;
        return holder;
    }

    static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
    }

    void bindItemClick(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, since rows move. It is shifted by the header
                // count so listeners get an index into the items: position 3 with a header is item
                // 2.
                int position = holder.getBindingAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                }
            }
        });
    }

    /** A holder of the class named by K (a top-level or static class with a (View) constructor). */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // A subclass that names its own holder type gets it built by reflection from its (View)
        // constructor. If none is found or the constructor fails, a plain BaseViewHolder is
        // returned.
        Class<?> type = holderClass();
        if (type != null && type != BaseViewHolder.class) {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (ReflectiveOperationException ignored) {
                // falls back to the plain holder
            }
        }
        return (K) new BaseViewHolder(view);
    }

    Class<?> holderClass() {
        // Walks up from the concrete adapter class to BaseQuickAdapter, taking the first type
        // argument that is a BaseViewHolder class. For a class extending BaseQuickAdapter<String,
        // MyHolder>, that is MyHolder. Type-variable arguments are skipped, since only Class
        // arguments count.
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type generic = c.getGenericSuperclass();
            if (generic instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) generic).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Also stores the list when the adapter was set directly rather than through
        // bindToRecyclerView.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Header, footer and empty rows already carry their views, so binding does nothing for
        // them.
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                mLoadMoreView.convert(holder);
                // Each time the load-more row is bound, as it scrolls into view, a page may be
                // requested.
                requestMoreIfIdle();
                break;
            default:
                // The item index is the position minus the header count, as in getItemViewType.
                convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    void requestMoreIfIdle() {
        // Requests only when idle and in the default status. The status moves to loading first, so
        // a rebind before the answer does nothing.
        if (!mLoading && mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT && mRequestLoadMoreListener != null) {
            mLoading = true;
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
            final RequestLoadMoreListener listener = mRequestLoadMoreListener;
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMoreRequested();
                }
            };
            // Posting runs the listener after binding has finished, since RecyclerView does not
            // allow change notifications while it is laying out rows.
            if (mRecyclerView != null) {
                mRecyclerView.post(request);
            } else {
                // Without a RecyclerView, the listener runs at once, inside the bind.
                request.run();
            }
        }
    }
}
