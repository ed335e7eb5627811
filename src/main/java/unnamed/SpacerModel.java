/*
 * Creates a plain full-width View of fixed height; bind is empty because the row has nothing to
 * fill.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnotor.gslicai.R;

/** Empty gap row at the top of a model list. */
public class SpacerModel extends AdapterModel<AdapterModel.Holder> {

    @Override
    public Holder create(LayoutInflater inflater, ViewGroup parent) {
        View view = new View(parent.getContext());
        // Its height comes from R.dimen.d_12 through the parent's resources.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                parent.getResources().getDimensionPixelSize(R.dimen.d_12)));
        return new Holder(view);
    }

    @Override
    public void bind(Holder holder, int position) {
    }
}
