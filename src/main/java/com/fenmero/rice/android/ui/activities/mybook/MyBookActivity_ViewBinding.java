/*
 * Binds MyBookActivity's views and click handlers in the ButterKnife style. The constructor looks
 * up each required view in source, stores it in the target's fields, and routes taps on the back
 * and hot-sell views to widgetClick through debouncing listeners. unbind undoes this by clearing
 * those fields and listeners, and it can run only once.
 */
package com.fenmero.rice.android.ui.activities.mybook;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

public class MyBookActivity_ViewBinding implements Unbinder {
  public MyBookActivity target;

  /**
   * The click views are kept here so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  public View backView;

  public View jumpHotSellView;

  public MyBookActivity_ViewBinding(final MyBookActivity target, View source) {
    this.target = target;

    View view;
    target.my_book_content = Utils.findRequiredViewAsType(source, R.id.my_book_content, "field 'my_book_content'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.my_book_recycler_view = Utils.findRequiredViewAsType(source, R.id.my_book_recycler_view, "field 'my_book_recycler_view'", RecyclerView.class);
    target.my_book_empty = Utils.findRequiredViewAsType(source, R.id.my_book_empty, "field 'my_book_empty'", RelativeLayout.class);
    target.state_view_book = Utils.findRequiredViewAsType(source, R.id.state_view_book, "field 'state_view_book'", GSStateLayout.class);
    target.include_loading_book = Utils.findRequiredView(source, R.id.include_loading_book, "field 'include_loading_book'");
    // iv_back is looked up a second time for its click handler; the field set above and this
    // listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'widgetClick'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach widgetClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.widgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_hot_sell, "method 'widgetClick'");
    jumpHotSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.widgetClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyBookActivity target = this.target;
    // A second call finds target already null and throws, which limits unbind to a single run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_book_content = null;
    target.iv_back = null;
    target.tv_title = null;
    target.my_book_recycler_view = null;
    target.my_book_empty = null;
    target.state_view_book = null;
    target.include_loading_book = null;

    backView.setOnClickListener(null);
    backView = null;
    jumpHotSellView.setOnClickListener(null);
    jumpHotSellView = null;
  }
}
