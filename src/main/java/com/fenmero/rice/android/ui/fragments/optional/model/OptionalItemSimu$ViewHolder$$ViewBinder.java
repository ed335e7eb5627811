/*
 * Fills the title, net value, total income and both label TextViews of an
 * OptionalItemSimu.ViewHolder from their ids in the row layout, and clears them on unbind. The
 * text passed with each id names the field in ButterKnife's error if that view is missing or has
 * another type.
 */
package com.fenmero.rice.android.ui.fragments.optional.model;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnotor.gslicai.R;

public class OptionalItemSimu$ViewHolder$$ViewBinder<T extends OptionalItemSimu.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up first and then cast to the field's type, and both steps use the same
   * id.
   */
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

  @Override public void unbind(T target) {
    target.netValue = null;
    target.netValueLabel = null;
    target.totalIncome = null;
    target.totalIncomeLabel = null;
    target.title = null;
  }
}
