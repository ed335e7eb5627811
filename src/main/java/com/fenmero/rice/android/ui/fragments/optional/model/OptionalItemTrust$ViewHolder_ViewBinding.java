/*
 * Connects the ten view fields of an OptionalItemTrust.ViewHolder to their views by id, and nulls
 * them on unbind. The fields cover three value/label/layout groups (term, threshold and income)
 * plus the title. The target is cleared last, so a second unbind throws.
 */
package com.fenmero.rice.android.ui.fragments.optional.model;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class OptionalItemTrust$ViewHolder_ViewBinding<T extends OptionalItemTrust.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OptionalItemTrust$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from source or the view is not of the given class.
    // Label and layout fields are bound even though the row only writes values and the title.
    target.timeLimit = Utils.findRequiredViewAsType(source, R.id.timelimit, "field 'timeLimit'", TextView.class);
    target.timeLimitLabel = Utils.findRequiredViewAsType(source, R.id.timelimit_label, "field 'timeLimitLabel'", TextView.class);
    target.timeLimitLayout = Utils.findRequiredViewAsType(source, R.id.timelimit_layout, "field 'timeLimitLayout'", LinearLayout.class);
    target.threshold = Utils.findRequiredViewAsType(source, R.id.threshold, "field 'threshold'", TextView.class);
    target.thresholdLabel = Utils.findRequiredViewAsType(source, R.id.threshold_label, "field 'thresholdLabel'", TextView.class);
    target.thresholdLayout = Utils.findRequiredViewAsType(source, R.id.threshold_layout, "field 'thresholdLayout'", LinearLayout.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.incomeLabel = Utils.findRequiredViewAsType(source, R.id.income_label, "field 'incomeLabel'", TextView.class);
    target.incomeLayout = Utils.findRequiredViewAsType(source, R.id.income_layout, "field 'incomeLayout'", LinearLayout.class);
    // The title id is bound to the title field here as well as in OptionalHeader's holder; each
    // lookup runs within its own row.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeLimit = null;
    target.timeLimitLabel = null;
    target.timeLimitLayout = null;
    target.threshold = null;
    target.thresholdLabel = null;
    target.thresholdLayout = null;
    target.income = null;
    target.incomeLabel = null;
    target.incomeLayout = null;
    target.title = null;

    // Clearing the target makes any later unbind throw.
    this.target = null;
  }
}
