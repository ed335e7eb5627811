/*
 * Fills the nine view fields of a SimuSearchItem.ViewHolder from its row view and clears them on
 * unbind; no listeners are attached. Each lookup throws if its id is missing from the row. The
 * typed lookups also throw if the view has another class, so the inflated layout must hold all
 * nine ids.
 */
package com.fenmero.rice.android.ui.search.model;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class SimuSearchItem$ViewHolder_ViewBinding<T extends SimuSearchItem.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SimuSearchItem$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.netValue = Utils.findRequiredViewAsType(source, R.id.netvalue, "field 'netValue'", TextView.class);
        target.netValueLabel = Utils.findRequiredViewAsType(source, R.id.netvalue_label, "field 'netValueLabel'", TextView.class);
        target.totalIncome = Utils.findRequiredViewAsType(source, R.id.total_income, "field 'totalIncome'", TextView.class);
        target.totalIncomeLabel = Utils.findRequiredViewAsType(source, R.id.total_income_label, "field 'totalIncomeLabel'", TextView.class);
        target.maxDrawDown = Utils.findRequiredViewAsType(source, R.id.max_drawdown, "field 'maxDrawDown'", TextView.class);
        target.maxDrawDownLabel = Utils.findRequiredViewAsType(source, R.id.max_drawdown_label, "field 'maxDrawDownLabel'", TextView.class);
        // This lookup is untyped because the field is a plain View, so any container class in the
        // layout satisfies it.
        target.maxDrawDownLayout = Utils.findRequiredView(source, R.id.max_drawdown_layout, "field 'maxDrawDownLayout'");
        target.favoriteButton = Utils.findRequiredViewAsType(source, R.id.favorite_button, "field 'favoriteButton'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, since the first one nulls target at its end.
        T t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        t.netValue = null;
        t.netValueLabel = null;
        t.totalIncome = null;
        t.totalIncomeLabel = null;
        t.maxDrawDown = null;
        t.maxDrawDownLabel = null;
        t.maxDrawDownLayout = null;
        t.favoriteButton = null;
        t.title = null;

        // After this the holder's fields are null, so the holder must not be bound again.
        target = null;
    }
}
