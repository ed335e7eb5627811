/*
 * Looks up the eleven views of a TrustSearchItem.ViewHolder in an inflated search row and assigns
 * them to its fields, and unbind sets each of them back to null. The three layout ids are cast to
 * LinearLayout and the favorite id to ImageView, matching the holder's field types; the rest are
 * TextViews.
 */
package com.fenmero.rice.android.ui.search.model;

import android.view.View;

import butterknife.ButterKnife;

import com.solnotor.gslicai.R;

public class TrustSearchItem$ViewHolder$$ViewBinder<T extends TrustSearchItem.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description when an id is missing, so every one of
   * these views must exist in the row layout. The cast fails the same way if a view has a
   * different type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timelimit, "field 'timeLimit'");
    target.timeLimit = finder.castView(view, R.id.timelimit, "field 'timeLimit'");
    view = finder.findRequiredView(source, R.id.timelimit_label, "field 'timeLimitLabel'");
    target.timeLimitLabel = finder.castView(view, R.id.timelimit_label, "field 'timeLimitLabel'");
    view = finder.findRequiredView(source, R.id.timelimit_layout, "field 'timeLimitLayout'");
    target.timeLimitLayout = finder.castView(view, R.id.timelimit_layout, "field 'timeLimitLayout'");
    view = finder.findRequiredView(source, R.id.threshold, "field 'threshold'");
    target.threshold = finder.castView(view, R.id.threshold, "field 'threshold'");
    view = finder.findRequiredView(source, R.id.threshold_label, "field 'thresholdLabel'");
    target.thresholdLabel = finder.castView(view, R.id.threshold_label, "field 'thresholdLabel'");
    view = finder.findRequiredView(source, R.id.threshold_layout, "field 'thresholdLayout'");
    target.thresholdLayout = finder.castView(view, R.id.threshold_layout, "field 'thresholdLayout'");
    view = finder.findRequiredView(source, R.id.income, "field 'income'");
    target.income = finder.castView(view, R.id.income, "field 'income'");
    view = finder.findRequiredView(source, R.id.income_label, "field 'incomeLabel'");
    target.incomeLabel = finder.castView(view, R.id.income_label, "field 'incomeLabel'");
    view = finder.findRequiredView(source, R.id.income_layout, "field 'incomeLayout'");
    target.incomeLayout = finder.castView(view, R.id.income_layout, "field 'incomeLayout'");
    view = finder.findRequiredView(source, R.id.favorite_button, "field 'favoriteButton'");
    target.favoriteButton = finder.castView(view, R.id.favorite_button, "field 'favoriteButton'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Clears every field that bind set, so the holder no longer holds the row's views.
   */
  @Override public void unbind(T target) {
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
  }
}
