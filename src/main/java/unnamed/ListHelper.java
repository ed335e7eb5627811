/*
 * Builds a SwipeRefreshLayout that holds a grid RecyclerView and drives it from a list of
 * AdapterModel rows. Callers add models and then call render, and each model creates and fills its
 * own holder. The adapter reads the models list live, so models added after render appear only
 * after the next render.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/** A screen made of a list of AdapterModel rows in a pull-to-refresh RecyclerView. */
public class ListHelper {

    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final List<AdapterModel> models = new ArrayList<>();
    public final RecyclerView.Adapter<AdapterModel.Holder> adapter = new RecyclerView.Adapter<AdapterModel.Holder>() {
        @Override
        public int getItemViewType(int position) {
            // The position is used as the view type, so onCreateViewHolder can find the model that
            // builds that row. A holder is therefore reused only at its own position.
            return position;
        }

        @Override
        public AdapterModel.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return models.get(viewType).create(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(AdapterModel.Holder holder, int position) {
            // The raw AdapterModel type lets each model bind the holder it created itself.
            models.get(position).bind(holder, position);
        }

        @Override
        public int getItemCount() {
            return models.size();
        }
    };

    public ListHelper(Context context, int spanCount) {
        recyclerView = new RecyclerView(context);
        // With a span count of 1 the grid lays out as a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getRootView() {
        return refreshLayout;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerView.Adapter<AdapterModel.Holder> getAdapter() {
        return adapter;
    }

    public void addModel(AdapterModel model) {
        models.add(model);
    }

    /** Shows the added models. */
    public void render() {
        // The first render attaches the adapter; every later render redraws all rows.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
