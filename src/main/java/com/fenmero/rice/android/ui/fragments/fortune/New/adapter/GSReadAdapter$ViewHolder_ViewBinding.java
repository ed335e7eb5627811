/*
 * Binds the title, content, viewpoint and publish-date views of a reading row into the holder when
 * constructed. The title and content are looked up as MyTextView and the other two as TextView.
 * unbind nulls all four fields and drops the holder.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.textview.MyTextView;
import com.solnotor.gslicai.R;

public class GSReadAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GSReadAdapter.ViewHolder holder;

  public GSReadAdapter$ViewHolder_ViewBinding(GSReadAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // The lookup fails at construction if tv_information_title is absent from the row or is not a
    // MyTextView.
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_information_title, "field 'mTvTitle'", MyTextView.class);
    holder.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", MyTextView.class);
    holder.mTvViewpoint = Utils.findRequiredViewAsType(source, R.id.tv_viewpoint, "field 'mTvViewpoint'", TextView.class);
    holder.mTvPublishDate = Utils.findRequiredViewAsType(source, R.id.tv_publish_date, "field 'mTvPublishDate'", TextView.class);
  }

  @Override
  public void unbind() {
    GSReadAdapter.ViewHolder holder = this.holder;
    // Once cleared, the binding cannot be reused; a repeated unbind throws here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mTvTitle = null;
    holder.mTvContent = null;
    holder.mTvViewpoint = null;
    holder.mTvPublishDate = null;
  }
}
