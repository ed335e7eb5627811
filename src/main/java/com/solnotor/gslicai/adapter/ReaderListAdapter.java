/*
 * ListView adapter for one reader list: each row shows an article's title and date, and a click
 * opens WebActivity with that title and the portal page ApiRequest.page builds from the article's
 * url. setData swaps in a copy of a new list and redraws.
 */
package com.solnotor.gslicai.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnotor.gslicai.R;
import com.solnotor.gslicai.WebActivity;
import com.solnotor.gslicai.models.ReadListModel;
import com.solnotor.gslicai.net.ApiRequest;

import java.util.ArrayList;
import java.util.List;

/** The reader's rows: title and date; a row opens its article. */
public class ReaderListAdapter extends BaseAdapter {
	private final Activity activity;
	private List<ReadListModel> items;

	public ReaderListAdapter(Activity activity, List<ReadListModel> items) {
		this.activity = activity;
		this.items = items;
	}

	public void setData(List<ReadListModel> items) {
		// The copy keeps later changes to the caller's list out until setData runs again; the
		// constructor's list is kept as given.
		this.items = new ArrayList<>(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ReadListModel getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when setData reorders the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its views; the texts and click listener below are overwritten, so
		// no earlier article shows through.
		View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.gs_reader_item, parent, false);
		final ReadListModel item = getItem(position);
		((TextView) row.findViewById(R.id.reader_title)).setText(item.biaoti);
		((TextView) row.findViewById(R.id.reader_date)).setText(item.date);
		// The lambda captures this position's item, replacing any listener a recycled row had.
		row.setOnClickListener(v -> activity.startActivity(new Intent(activity, WebActivity.class)
				.putExtra("titleName", item.biaoti).putExtra("url", ApiRequest.page(item.url))));
		return row;
	}
}
