/*
 * Shows a list of function entries as grid cells. The RecyclerView asks for a count, creates
 * Holders from item_fortune_function and binds each entry's name and picture, and a tap on a cell
 * routes to that entry's link. The list is held by reference, so changes to it show only after the
 * caller notifies the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.homepage.HomePage;
import com.solnotor.gslicai.R;

import java.util.List;

/** The older home's function grid: each function's picture and name; a tap opens its link. */
public class FunctionGridAdapter extends RecyclerView.Adapter<FunctionGridAdapter.Holder> {
    private final Context context;
    private final List<HomePage.FunctionsBean> functions;

    public FunctionGridAdapter(Context context, List<HomePage.FunctionsBean> functions) {
        this.context = context;
        this.functions = functions;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which also keeps onBindViewHolder from ever reading it.
        return functions == null ? 0 : functions.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_fortune_function, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final HomePage.FunctionsBean function = functions.get(position);
        holder.name.setText(function.getName());
        ImageLoader2.getInstance().load(holder.pic, function.getPic());
        // The listener captures this position's entry, so a recycled holder gets a fresh listener
        // on each bind and never opens a stale link.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.navigate(null, LinkUtils.buildUrl(function.getLink()));
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.iv_function_pic);
            name = itemView.findViewById(R.id.tv_function_name);
        }
    }
}
