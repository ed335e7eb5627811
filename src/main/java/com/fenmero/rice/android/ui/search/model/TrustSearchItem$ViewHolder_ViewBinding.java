/*
 * Fills the fields of a TrustSearchItem.ViewHolder from one inflated row and later empties them
 * again. The constructor must run first, and unbind may run only once, because the second call
 * finds target null and throws.
 */
package com.fenmero.rice.android.ui.search.model;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

/**
 * Binds each of the eleven views by id as its field type; any missing id
 * throws, naming the field in the message.
 */
public class TrustSearchItem$ViewHolder_ViewBinding<T extends TrustSearchItem.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  public TrustSearchItem$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups run in this order, so the first absent id stops binding and leaves every later
    // field as it was.
    target.timeLimit = Utils.findRequiredViewAsType(source, R.id.timelimit, "field 'timeLimit'", TextView.class);
    target.timeLimitLabel = Utils.findRequiredViewAsType(source, R.id.timelimit_label, "field 'timeLimitLabel'", TextView.class);
    target.timeLimitLayout = Utils.findRequiredViewAsType(source, R.id.timelimit_layout, "field 'timeLimitLayout'", LinearLayout.class);
    target.threshold = Utils.findRequiredViewAsType(source, R.id.threshold, "field 'threshold'", TextView.class);
    target.thresholdLabel = Utils.findRequiredViewAsType(source, R.id.threshold_label, "field 'thresholdLabel'", TextView.class);
    target.thresholdLayout = Utils.findRequiredViewAsType(source, R.id.threshold_layout, "field 'thresholdLayout'", LinearLayout.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.incomeLabel = Utils.findRequiredViewAsType(source, R.id.income_label, "field 'incomeLabel'", TextView.class);
    target.incomeLayout = Utils.findRequiredViewAsType(source, R.id.income_layout, "field 'incomeLayout'", LinearLayout.class);
    target.favoriteButton = Utils.findRequiredViewAsType(source, R.id.favorite_button, "field 'favoriteButton'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  /**
   * Releases every view reference assigned in bind, layouts and the favorite button included, so a
   * detached holder keeps none of the row's views.
   */
  @Override public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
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
    target.favoriteButton = null;
    target.title = null;

    // The binding drops the holder itself too, which makes the guard above fire on any later call.
    this.target = null;
  }
}
