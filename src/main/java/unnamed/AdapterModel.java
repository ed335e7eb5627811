/*
 * Each row model makes its own holder in create and fills it in bind, so one list can mix row
 * types, each with its own Holder subclass. Holder adds nothing to RecyclerView.ViewHolder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** One row of a ListHelper list: creates its own holder and binds it. */
public abstract class AdapterModel<H extends AdapterModel.Holder> {

    public abstract H create(LayoutInflater inflater, ViewGroup parent);

    public abstract void bind(H holder, int position);

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
