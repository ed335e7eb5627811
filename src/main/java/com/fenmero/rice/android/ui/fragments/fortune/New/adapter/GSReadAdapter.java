/*
 * Shows reading-list entries of type ContentsProducInfo. onCreateViewHolder inflates
 * item_fg_home_gs_read rows with the parent's context. onBindViewHolder copies each item's title,
 * summary, category name and publish date into the row's text views.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmero.rice.android.api.body.NewHomePageInformation;
import com.fenmero.rice.android.ui.view.textview.MyTextView;
import com.solnotor.gslicai.R;

import unnamed.BaseRecyclerAdapter;

public class GSReadAdapter extends
	BaseRecyclerAdapter<NewHomePageInformation.HomelistProducInfo.ContentsProducInfo, GSReadAdapter.ViewHolder> {

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fg_home_gs_read, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// mData is the base adapter's list, and position must lie within its size.
		NewHomePageInformation.HomelistProducInfo.ContentsProducInfo item = mData.get(position);
		String title = item.getTitle();
		// Title and summary go through MyTextView.setCustomText, while category and date use plain
		// setText.
		holder.mTvTitle.setCustomText(title);
		holder.mTvContent.setCustomText(item.getSummary());
		holder.mTvViewpoint.setText(item.getSCatogoryName());
		holder.mTvPublishDate.setText(item.getPublish_date());
	}

	public class ViewHolder extends BaseViewHolder {
		@BindView(R.id.tv_information_title)
		public MyTextView mTvTitle;
		@BindView(R.id.tv_content)
		public MyTextView mTvContent;
		@BindView(R.id.tv_viewpoint)
		public TextView mTvViewpoint;
		@BindView(R.id.tv_publish_date)
		public TextView mTvPublishDate;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}

}
