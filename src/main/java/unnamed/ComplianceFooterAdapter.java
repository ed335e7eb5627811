/*
 * Wraps another RecyclerView adapter and appends one footer view, inflated once at construction
 * from a compliance layout using the application context.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.RiceApp;
import com.solnotor.gslicai.R;

public class ComplianceFooterAdapter extends BaseFooterAdapter {

    public ComplianceFooterAdapter(RecyclerView.Adapter wrapperAdapter) {
        super(wrapperAdapter);
        View noFuxinFooterView = LayoutInflater.from(RiceApp.getAppContext()).inflate(R.layout.item_footer_compliance_no_fuxin, null);
        // Inflated without a parent, so the layout's root parameters are not applied; these give
        // it full width and content height.
        noFuxinFooterView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addFooterView(noFuxinFooterView);
    }
}
