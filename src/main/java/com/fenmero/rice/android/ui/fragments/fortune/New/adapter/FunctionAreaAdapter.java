/*
 * Fills function-area rows from FunctionAreaEntity items. onCreateViewHolder inflates
 * item_home_func_area rows, and onBindViewHolder sets each row's name and icon. Rows at positions
 * 4 to 7 show the icon in the second image view and make the split view visible. Every other
 * position uses the first image view and hides the split.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.homepage.FunctionAreaEntity;
import com.solnotor.gslicai.R;

import unnamed.BaseRecyclerAdapter;
import unnamed.ImageLoader2;

/**
 * <p>
 * 功能模块
 */
public class FunctionAreaAdapter extends BaseRecyclerAdapter<FunctionAreaEntity,
		FunctionAreaAdapter.ViewHolder> {

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		FunctionAreaEntity entity = getData().get(position);
		String pic = entity.getIcon();
		// True only for positions 4, 5, 6 and 7; for example, positions 3 and 8 both give false.
		boolean hasTwo = (position > 3) && position < 8;
		if (!TextUtils.isEmpty(pic)) {
			// A path not starting with "http" is treated as relative and prefixed with the API
			// base URL, e.g. "/img/a.png" becomes base URL plus "/img/a.png".
			pic = pic.startsWith("http") ? pic : API.getBaseApiUrl() + pic;
			ImageLoader2.getInstance().load(
					hasTwo ? holder.mIvFuncPicTwo : holder.mIvFuncPicOne,
					pic);
		} else {
			// With no remote icon, only a positive local resource id is applied; otherwise neither
			// image view is touched here.
			if (entity.getLocalIcon() > 0) {
				if (hasTwo) {
					holder.mIvFuncPicTwo.setImageResource(entity.getLocalIcon());
				} else {
					holder.mIvFuncPicOne.setImageResource(entity.getLocalIcon());
				}
			}
		}
		// Visibility is set on every bind, so a reused row switches correctly between the
		// one-image and two-image layouts.
		holder.mIvFuncPicOne.setVisibility(hasTwo ? View.GONE : View.VISIBLE);
		holder.mIvFuncPicTwo.setVisibility(hasTwo ? View.VISIBLE : View.GONE);
		holder.viewSplit.setVisibility(hasTwo ? View.VISIBLE : View.GONE);
		holder.mTvFuncName.setText(entity.getName());
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_func_area, parent, false);
		return new ViewHolder(view);
	}

	public class ViewHolder extends BaseViewHolder {
		@BindView(R.id.iv_func_pic_one)
		public ImageView mIvFuncPicOne;
		@BindView(R.id.iv_func_pic_two)
		public ImageView mIvFuncPicTwo;
		@BindView(R.id.tv_func_name)
		public TextView mTvFuncName;
		@BindView(R.id.view_split)
		public View viewSplit;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}
}
