/*
 * Lists hot special topics as rows with a picture, title and publish date. onCreateViewHolder
 * inflates item_fg_home_hot_special_topic rows with the parent's context. onBindViewHolder fills
 * each row from the item at that position in the base adapter's mData.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmero.rice.android.api.body.NewHomePageInformation;
import com.solnotor.gslicai.R;

import unnamed.BaseRecyclerAdapter;
import unnamed.ImageLoader2;

/**
 * <p>
 * 热门专题
 */
public class HotSpecialTopicAdapter extends BaseRecyclerAdapter<NewHomePageInformation.HomelistProducInfo.ContentsProducInfo, HotSpecialTopicAdapter.ViewHolder> {

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// The position must be within mData's size, or get throws.
		NewHomePageInformation.HomelistProducInfo.ContentsProducInfo homelistProducInfo = mData.get(position);
		// The picture is passed without a base-URL prefix, and R.drawable.temo_bg is passed as the
		// third argument.
		ImageLoader2.getInstance().load(holder.mIvSpecialTopic, homelistProducInfo.getPic(), R.drawable.temo_bg);
		holder.mTvTitle.setText(homelistProducInfo.getTitle());
		holder.mTvDate.setText(homelistProducInfo.getPublish_date());
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false, so RecyclerView adds the row itself while the parent still
		// provides layout parameters.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fg_home_hot_special_topic, parent, false);
		return new ViewHolder(view);
	}

	public class ViewHolder extends BaseViewHolder {
		@BindView(R.id.iv_special_topic)
		public ImageView mIvSpecialTopic;
		@BindView(R.id.tv_title)
		public TextView mTvTitle;
		@BindView(R.id.tv_date)
		public TextView mTvDate;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}
}
