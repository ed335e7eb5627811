/*
 * Shows research entries as rows of a picture, title, summary, category and date. The adapter
 * keeps the Context given to its constructor and uses it to inflate item_fg_home_gs_research rows.
 * onBindViewHolder fills each row from the item at that position in mData.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New.adapter;

import android.content.Context;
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

public class GSResearchAdapter extends BaseRecyclerAdapter<NewHomePageInformation.HomelistProducInfo
		.ContentsProducInfo, GSResearchAdapter.ViewHolder> {

	/**
	 * Set only by the constructor; onCreateViewHolder depends on it to inflate rows.
	 */
	public Context context;

	public GSResearchAdapter(Context context) {
		this.context = context;
	}

	public class ViewHolder extends BaseViewHolder {
		@BindView(R.id.iv_left)
		public ImageView mIvLeft;
		@BindView(R.id.tv_information_title)
		public TextView mTvInfoTitle;
		@BindView(R.id.tv_content)
		public TextView mTvContent;
		@BindView(R.id.tv_viewpoint)
		public TextView mTvViewpoint;
		@BindView(R.id.tv_publish_date)
		public TextView mTvPublishDate;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}


	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Uses the stored context rather than the parent's, so a null context passed to the
		// constructor fails here on the first row.
		View view = LayoutInflater.from(context).inflate(R.layout.item_fg_home_gs_research, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		NewHomePageInformation.HomelistProducInfo.ContentsProducInfo item = mData.get(position);
		// The picture value is passed as is, with no base-URL prefix, and R.drawable.temo_bg is
		// supplied alongside it.
		ImageLoader2.getInstance().load(holder.mIvLeft, item.getPic(), R.drawable.temo_bg);
		holder.mTvInfoTitle.setText(item.getTitle());
		holder.mTvContent.setText(item.getSummary());
		holder.mTvViewpoint.setText(item.getSCatogoryName());
		holder.mTvPublishDate.setText(item.getPublish_date());
	}
}
