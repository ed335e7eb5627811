/*
 * Fills the activity's annotated view fields from the inflated layout and sends clicks on the
 * cancel view to cancelButtonClick through a debouncing listener. unbind reverses both and can run
 * only once.
 */
package com.fenmero.rice.android.ui.activities.public_placement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

public class FundPublicSearchActivity_ViewBinding implements Unbinder {
  private FundPublicSearchActivity target;

  /**
   * Keeps the cancel view so unbind can remove its click listener.
   */
  private View view2131296485;

  public FundPublicSearchActivity_ViewBinding(final FundPublicSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the view is missing or has the wrong type, naming the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", GSStateLayout.class);
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mSearchInput'", EditText.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancelButton'", TextView.class);
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    // The cancel view is looked up a second time, for the click binding.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelButtonClick'");
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FundPublicSearchActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.mSearchInput = null;
    target.mCancelButton = null;
    target.titleLayout = null;

    view2131296485.setOnClickListener(null);
    view2131296485 = null;
  }
}
