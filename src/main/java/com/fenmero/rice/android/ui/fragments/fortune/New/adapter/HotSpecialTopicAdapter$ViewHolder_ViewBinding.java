/*
 * Binds the topic image, title and date views of a hot-topic row into the holder when constructed,
 * failing if an id is missing or has another type. unbind nulls the three fields and drops the
 * holder, so it can run only once.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class HotSpecialTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HotSpecialTopicAdapter.ViewHolder holder;

  public HotSpecialTopicAdapter$ViewHolder_ViewBinding(HotSpecialTopicAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.mIvSpecialTopic = Utils.findRequiredViewAsType(source, R.id.iv_special_topic, "field 'mIvSpecialTopic'", ImageView.class);
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    holder.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    HotSpecialTopicAdapter.ViewHolder holder = this.holder;
    // A repeated unbind throws because the holder was already set to null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mIvSpecialTopic = null;
    holder.mTvTitle = null;
    holder.mTvDate = null;
  }
}
