/*
 * Copies the five TextViews of an OptionalItemPe.ViewHolder out of an inflated row view into the
 * holder's fields, and sets those fields back to null on unbind. Each lookup uses ButterKnife's
 * required-view path, so a layout that lacks one of these ids fails at bind time instead of
 * leaving a null field.
 */
package com.fenmero.rice.android.ui.fragments.optional.model;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnotor.gslicai.R;

public class OptionalItemPe$ViewHolder$$ViewBinder<T extends OptionalItemPe.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.netvalue, "field 'netValue'");
    target.netValue = finder.castView(view, R.id.netvalue, "field 'netValue'");
    view = finder.findRequiredView(source, R.id.netvalue_label, "field 'netValueLabel'");
    target.netValueLabel = finder.castView(view, R.id.netvalue_label, "field 'netValueLabel'");
    view = finder.findRequiredView(source, R.id.total_income, "field 'totalIncome'");
    target.totalIncome = finder.castView(view, R.id.total_income, "field 'totalIncome'");
    view = finder.findRequiredView(source, R.id.total_income_label, "field 'totalIncomeLabel'");
    target.totalIncomeLabel = finder.castView(view, R.id.total_income_label, "field 'totalIncomeLabel'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Nulls every field that bind assigned, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.netValue = null;
    target.netValueLabel = null;
    target.totalIncome = null;
    target.totalIncomeLabel = null;
    target.title = null;
  }
}
