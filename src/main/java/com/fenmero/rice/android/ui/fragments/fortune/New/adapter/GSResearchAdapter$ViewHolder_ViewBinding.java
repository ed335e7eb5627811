/*
 * Binds the image, title, content, viewpoint and publish-date views of a research row into the
 * holder when constructed. Each lookup fails if its id is missing or has another view type. unbind
 * nulls all five fields and drops the holder, so it may run only once.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class GSResearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GSResearchAdapter.ViewHolder holder;

  public GSResearchAdapter$ViewHolder_ViewBinding(GSResearchAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // The row layout must contain an ImageView with id iv_left for this binding to succeed.
    holder.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    holder.mTvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_information_title, "field 'mTvInfoTitle'", TextView.class);
    holder.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    holder.mTvViewpoint = Utils.findRequiredViewAsType(source, R.id.tv_viewpoint, "field 'mTvViewpoint'", TextView.class);
    holder.mTvPublishDate = Utils.findRequiredViewAsType(source, R.id.tv_publish_date, "field 'mTvPublishDate'", TextView.class);
  }

  @Override
  public void unbind() {
    GSResearchAdapter.ViewHolder holder = this.holder;
    // A second call finds the holder already null and throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mIvLeft = null;
    holder.mTvInfoTitle = null;
    holder.mTvContent = null;
    holder.mTvViewpoint = null;
    holder.mTvPublishDate = null;
  }
}
