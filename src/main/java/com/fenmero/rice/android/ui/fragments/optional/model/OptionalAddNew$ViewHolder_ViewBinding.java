/*
 * Connects the three view fields of an OptionalAddNew.ViewHolder to views in the row by id, and
 * nulls them on unbind. Because unbind also clears the target, calling it a second time throws.
 */
package com.fenmero.rice.android.ui.fragments.optional.model;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class OptionalAddNew$ViewHolder_ViewBinding<T extends OptionalAddNew.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OptionalAddNew$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from source or the view is not of the given class.
    target.addFavoriteLayout = Utils.findRequiredViewAsType(source, R.id.add_favorite_layout, "field 'addFavoriteLayout'", FrameLayout.class);
    target.howToAddFavoriteLayout = Utils.findRequiredViewAsType(source, R.id.how_to_add_favorite_layout, "field 'howToAddFavoriteLayout'", FrameLayout.class);
    // The how-to description id is bound to the field named howToAddFavoriteButton, typed as a
    // TextView.
    target.howToAddFavoriteButton = Utils.findRequiredViewAsType(source, R.id.how_to_add_favorite_description, "field 'howToAddFavoriteButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addFavoriteLayout = null;
    target.howToAddFavoriteLayout = null;
    target.howToAddFavoriteButton = null;

    // Clearing the target makes a repeated unbind fail the null check.
    this.target = null;
  }
}
