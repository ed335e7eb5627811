/*
 * Binds the four views of a function-area row into the holder's public fields when constructed,
 * finding each by id in the given row view. unbind clears those fields again so the holder stops
 * referencing the row's views.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class FunctionAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FunctionAreaAdapter.ViewHolder holder;

  public FunctionAreaAdapter$ViewHolder_ViewBinding(FunctionAreaAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // The quoted field name is only used in the error message raised when the id is missing or has
    // another view type.
    holder.mIvFuncPicOne = Utils.findRequiredViewAsType(source, R.id.iv_func_pic_one, "field 'mIvFuncPicOne'", ImageView.class);
    holder.mIvFuncPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_func_pic_two, "field 'mIvFuncPicTwo'", ImageView.class);
    holder.mTvFuncName = Utils.findRequiredViewAsType(source, R.id.tv_func_name, "field 'mTvFuncName'", TextView.class);
    holder.viewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
  }

  @Override
  public void unbind() {
    FunctionAreaAdapter.ViewHolder holder = this.holder;
    // The holder reference is nulled on the first call, so a second unbind throws instead of
    // silently doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mIvFuncPicOne = null;
    holder.mIvFuncPicTwo = null;
    holder.mTvFuncName = null;
    holder.viewSplit = null;
  }
}
