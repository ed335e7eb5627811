/*
 * Backs a ListView with the caller's list, read directly on every call rather than copied. getView
 * inflates layoutId only when no recycled row is offered. It then hands the holder, item and
 * position to the subclass's convert.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** ListView adapter over a list that the caller owns: each row is one layout, filled by convert. */
public abstract class BaseListAdapter3<T> extends BaseAdapter {
    public final Context context;
    public final int layoutId;
    public final List<T> data;

    public BaseListAdapter3(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void convert(ViewHolder viewHolder, T item, int position);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A row's id is its position, so an id does not follow an item that moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = convertView == null
                ? new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
                : (ViewHolder) convertView.getTag();
        // A recycled holder may have served another position, so its position is updated before
        // convert runs.
        holder.position = position;
        convert(holder, getItem(position), position);
        return holder.convertView;
    }
}
