/*
 * Adapter whose view types are row classes: getItemViewType numbers each class on first sight,
 * onCreateViewHolder asks a row of that class for a holder, and onBindViewHolder lets the row bind
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of ListModel rows, each creating and binding its own holder. Rows of one class
 * share a view type, so a recycled holder always goes back to a row of its own class.
 */
public class ModelListAdapter extends RecyclerView.Adapter<ListModel.ItemHolder> {

    private final LayoutInflater inflater;
    private final List<ListModel> models;
    /**
     * Only grows, so a class keeps its number: rows A, B, A give A type 0 and B type 1.
     */
    private final List<Class<?>> types = new ArrayList<>();

    public ModelListAdapter(Context context, List<ListModel> models) {
        this.inflater = LayoutInflater.from(context);
        this.models = models;
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> type = models.get(position).getClass();
        if (!types.contains(type)) {
            types.add(type);
        }
        return types.indexOf(type);
    }

    @Override
    public ListModel.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (ListModel model : models) {
            // Any row of the class can create the holder; the first one in the list does. If no
            // row of that class is left, creation fails with an exception.
            if (model.getClass() == types.get(viewType)) {
                return model.createViewHolder(inflater, parent);
            }
        }
        throw new IllegalStateException("No row of view type " + viewType);
    }

    @Override
    public void onBindViewHolder(ListModel.ItemHolder holder, int position) {
        ListModel model = models.get(position);
        model.setAdapter(this);
        model.bindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
