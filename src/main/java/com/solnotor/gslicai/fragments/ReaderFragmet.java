/*
 * Shows one category of reading items in a ReflushListView. onCreateView builds the list and
 * adapter, registers on the EventBus and requests the first page. A reply tagged "READER_LIST"
 * plus readerType advances the page counter, is appended to readerItems, and posts message 0 to
 * handler. onRefresh then pushes the list into the adapter. Type 0 uses the default list and never
 * loads more. Other types page through loadPage until an error with tag 0 turns loading off.
 */
package com.solnotor.gslicai.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.solnotor.gslicai.R;
import com.solnotor.gslicai.adapter.ReaderListAdapter;
import com.solnotor.gslicai.event.DataCallback;
import com.solnotor.gslicai.event.EventBus;
import com.solnotor.gslicai.net.ApiRequest;
import unnamed.ToastUtils;
import com.solnotor.gslicai.models.ReadListModel;
import com.solnotor.gslicai.widget.LoadMoreListener;
import com.solnotor.gslicai.widget.ReflushListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ReaderFragmet extends BaseFragment implements DataCallback,
		LoadMoreListener {
	/**
	 * The next page to request. It starts at 1 and rises by one per accepted reply, so after the
	 * first reply loadPage asks for page 2.
	 */
	private int page = 1;
	private int readerType;
	private List<ReadListModel> readerItems;
	private ReflushListView listView;
	private ReaderListAdapter adapter;
	private View contentView;
	private ProgressBar loadingBar;
	
	public ReaderFragmet(int readerType) {
		this.readerType = readerType;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onRefresh() {
		// The first refresh swaps the spinner for the list; later refreshes end the list's
		// load-more state.
		adapter.setData(readerItems);
		if(listView.getVisibility()==View.GONE){
			listView.setVisibility(View.VISIBLE);
			loadingBar.setVisibility(View.GONE);
		}else{
			listView.finishLoadMore();
		}
	}

	@Override
	public void onError(int tag, String requestTag) {
		// -0 is plain 0 for an int. Only this fragment's own tag counts, for example
		// "READER_LIST3" for type 3, and contentView must exist before the list is touched.
		if (requestTag.equals("READER_LIST" + readerType) && tag == -0) {
			if (contentView != null) {
				ToastUtils.show("已经没有更多数据啦");
				listView.setLoadEnable(false);
			}
		}
	}
	
	@Override
	public void onResponse(String response, String requestTag) {
		if (requestTag.equals("READER_LIST" + readerType)) {
			page++;
			List<ReadListModel> list = new Gson().fromJson(response, new ReaderListTypeToken(ReaderFragmet.this).getType());
			// readerItems is the same list the adapter was built with, so new items are added in
			// place.
			readerItems.addAll(list);
			handler.sendEmptyMessage(0);
		}
	}
	
	@Override
	public void loadPage() {
		// new StringBuilder(String.valueOf(n)).toString() is just the decimal text of n.
		ApiRequest.requestReaderList(new StringBuilder(String.valueOf(readerType)).toString(), new StringBuilder(String.valueOf(page)).toString(),
				"READER_LIST" + readerType);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_reader, null);
		contentView = view;
		readerItems = new ArrayList<ReadListModel>();
		listView = (ReflushListView) view.findViewById(R.id.reader_listview);
		loadingBar = (ProgressBar) view.findViewById(R.id.reader_wait);
		listView.setOnLoadListener(this);
		adapter = new ReaderListAdapter(activity, readerItems);
		listView.setAdapter(adapter);
		listView.setReflushEnable(false);
		// Type 0 has no paging: load-more is turned off here, and the default list request is used
		// instead of a numbered page.
		if(readerType==0){
			listView.setLoadEnable(false);
		}
		EventBus.getInstance().register(ReaderFragmet.this);
		if(readerType==0){
			ApiRequest.requestDefaultReaderList("READER_LIST" + readerType);
		}else{
			ApiRequest.requestReaderList(new StringBuilder(String.valueOf(readerType)).toString(), new StringBuilder(String.valueOf(page)).toString(),
					"READER_LIST" + readerType);
		}
		return view;
	}
}
