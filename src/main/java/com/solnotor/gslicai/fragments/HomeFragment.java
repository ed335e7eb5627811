/*
 * Builds the home tab. onCreateView inflates the layout, wires clicks, registers on the EventBus
 * and sends three requests for the carousel, the product list and the reading list. onResponse
 * picks the target by request tag, parses the JSON with Gson and fills that section, swapping its
 * spinner for the rows. Product buttons switch to tab 1 through ParentCallback, and reading
 * buttons open GsReaderActivity, some at a category page. Carousel images are also downloaded into
 * the cache directory, with this fragment as the HttpCallback.
 */
package com.solnotor.gslicai.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solnotor.gslicai.GsReaderActivity;
import com.solnotor.gslicai.R;
import com.solnotor.gslicai.event.DataCallback;
import com.solnotor.gslicai.event.EventBus;
import com.solnotor.gslicai.net.ApiRequest;
import com.solnotor.gslicai.net.HttpCallback;
import com.solnotor.gslicai.net.ImageLoader;
import com.solnotor.gslicai.util.AppConfig;
import com.solnotor.gslicai.models.CarouselFigure;
import com.solnotor.gslicai.models.ReaderResponse;
import com.solnotor.gslicai.models.SimuProduct;
import com.solnotor.gslicai.widget.UnderLineLayout;
import com.solnotor.gslicai.widget.XLinearLayout;
import com.solnotor.gslicai.widget.autoviewpager.AutoScrollViewPager;
import com.solnotor.gslicai.widget.autoviewpager.CarouselPagerAdapter;
import com.mitato.lib_core.widget.support.CircleIndicator;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Silences lint's rule that fragments need a no-argument constructor; this one is built with its
 * callback.
 */
@SuppressLint("ValidFragment")
public class HomeFragment extends BaseFragment implements View.OnClickListener, DataCallback, HttpCallback {
	private XLinearLayout simuListLayout;
	private XLinearLayout readListLayout;
	private ProgressBar simuProgress;
    private ProgressBar readProgress;
	private List<SimuProduct> simuProducts;
	private List<ReaderResponse> readerItems;
	private AutoScrollViewPager carouselPager;
	private CarouselPagerAdapter carouselAdapter;
	/**
	 * Starts empty rather than null so the size check in showCarousel works. The parsed reply
	 * replaces it.
	 */
	private List<CarouselFigure> carouselFigures = new ArrayList<CarouselFigure>();
	private ParentCallback parentCallback;
	/**
	 * Set at the end of onCreateView. showCarousel reads it to find the indicator, so it must be
	 * set before a carousel reply is handled.
	 */
	private View rootView;
	  
	public HomeFragment(ParentCallback parentCallback){
		this.parentCallback = parentCallback;
	}

	private void initViews(View rootView) {
		ImageView callImageView = (ImageView) rootView.findViewById(R.id.ic_call);
		callImageView.setOnClickListener(new CallClickListener(HomeFragment.this));
		carouselPager = (AutoScrollViewPager) rootView.findViewById(R.id.selected_viewpager);
		simuProducts = new ArrayList<SimuProduct>();
		readerItems = new ArrayList<ReaderResponse>();
		simuListLayout = (XLinearLayout) rootView.findViewById(R.id.simu_list);
		readListLayout = (XLinearLayout) rootView.findViewById(R.id.read_list);
		LinearLayout simuButton = (LinearLayout) rootView.findViewById(R.id.btn_simu);
		LinearLayout readerButton = (LinearLayout) rootView.findViewById(R.id.btn_gsread);
	    LinearLayout simuMore = (LinearLayout) rootView.findViewById(R.id.simu_more);
	    LinearLayout readMore = (LinearLayout) rootView.findViewById(R.id.read_more);
	    simuProgress = (ProgressBar) rootView.findViewById(R.id.wait_simu);
	    readProgress = (ProgressBar) rootView.findViewById(R.id.wait_read);
	    simuButton.setOnClickListener(this);
	    readerButton.setOnClickListener(this);
	    simuMore.setOnClickListener(this);
	    readMore.setOnClickListener(this);
	    UnderLineLayout simuLayout = (UnderLineLayout) rootView.findViewById(R.id.simu_text_layout);
	    simuLayout.setTitle("阳光私募基金");
	    UnderLineLayout readLayout = (UnderLineLayout) rootView.findViewById(R.id.read_text_layout);
	    readLayout.setTitle("慧选阅读");
	    // Inflated with no parent and handed to the reading header; all five category labels in it
	    // route to onClick.
	    View sortLayout = LayoutInflater.from(activity).inflate(R.layout.home_reader_title_sort, null);
	    readLayout.addSortView(sortLayout);
	    TextView caijing = (TextView) sortLayout.findViewById(R.id.home_caijing);
	    TextView touzi = (TextView) sortLayout.findViewById(R.id.home_touzi);
	    TextView guanli = (TextView) sortLayout.findViewById(R.id.home_guanli);
	    TextView lishi = (TextView) sortLayout.findViewById(R.id.home_lishi);
	    TextView shenghuo = (TextView) sortLayout.findViewById(R.id.home_shenghuo);
	    caijing.setOnClickListener(this);
	    touzi.setOnClickListener(this);
	    guanli.setOnClickListener(this);
	    lishi.setOnClickListener(this);
	    shenghuo.setOnClickListener(this);
	}
	
	/**
	 * Appends one row showing the item's biaoti text; its click listener keeps that item.
	 */
	private void addReadItem(ReaderResponse readerItem){
		View readerView = LayoutInflater.from(activity).inflate(R.layout.home_read_item, null);
		TextView readerText = (TextView) readerView.findViewById(R.id.read_data);
		readerText.setText(readerItem.biaoti);
		readerView.setOnClickListener(new ReadItemClickListener(HomeFragment.this,readerItem));
		readListLayout.addView(readerView);
	}
	
	private void addSimuItem(SimuProduct simuProduct){
		simuListLayout.addView(simuItem(HomeFragment.this, simuProduct));
	}

	/** A product's row, here and on the select tab: a tap opens its page, its mark the notice. */
	static View simuItem(BaseFragment fragment, SimuProduct simuProduct){
		View simuView = LayoutInflater.from(fragment.activity).inflate(R.layout.selecte_item, null);
		TextView title = (TextView) simuView.findViewById(R.id.cname);
	    TextView mangName = (TextView) simuView.findViewById(R.id.manager_name);
		TextView newYear = (TextView) simuView.findViewById(R.id.earn_lastyear);
		TextView lastYear = (TextView) simuView.findViewById(R.id.earn);
		TextView rgqd = (TextView) simuView.findViewById(R.id.rgqd);
		TextView tView = (TextView) simuView.findViewById(R.id.state);
		ImageView vipImageView = (ImageView) simuView.findViewById(R.id.cstate);
		vipImageView.setOnClickListener(new ProductStateClickListener(fragment, simuProduct));
		title.setText(simuProduct.cp_jc);
		mangName.setText(simuProduct.jl_name);
		String mNewYear = simuProduct.jz_2015;
		String mLastYear = simuProduct.jz_1n;
		// Null and empty both show "---". Otherwise the text is shown and coloured by sign: a
		// trimmed value containing "-" anywhere, such as "-3.2%", gets #006D3B, and "5.1%" gets
		// #C6000B.
		if(TextUtils.isEmpty(mNewYear)){
			newYear.setText("---");
		}else{
			if(!TextUtils.isEmpty(mNewYear)){
				newYear.setText(mNewYear);
				if(mNewYear.trim().contains("-")){
					newYear.setTextColor(Color.parseColor("#006D3B"));
				} else {
					newYear.setTextColor(Color.parseColor("#C6000B"));
				}
			}
		}
		// The one-year figure follows the same rule.
		if(TextUtils.isEmpty(mLastYear)){
			lastYear.setText("---");
		}else{
			if(!TextUtils.isEmpty(mLastYear)){
				 lastYear.setText(mLastYear);
				 if(mLastYear.trim().contains("-")){
					 lastYear.setTextColor(Color.parseColor("#006D3B"));
				 }else{
					 lastYear.setTextColor(Color.parseColor("#C6000B"));
				 }
			}
		}
		rgqd.setText(simuProduct.rgqd);
		// 1 and 0 pick the two status labels; any other value leaves the layout's own text.
		if(simuProduct.mjzt==1){
			tView.setText("募集中");
		}else if(simuProduct.mjzt==0){
			tView.setText("募集完成");
		}
		simuView.setOnClickListener(new ProductClickListener(fragment, simuProduct));
		return simuView;
	}
	
	/**
	 * Rows are appended in list order after whatever the layout already holds; nothing is removed
	 * first.
	 */
	private void showSimuProducts(){
		simuProgress.setVisibility(View.GONE);
		simuListLayout.setVisibility(View.VISIBLE);
		for(int i=0;i<simuProducts.size();i++){
			addSimuItem(simuProducts.get(i));
		}
	}
	
	private void showReaderList(){
		readProgress.setVisibility(View.GONE);
		readListLayout.setVisibility(View.VISIBLE);
		for(int i=0;i<readerItems.size();i++){
			addReadItem(readerItems.get(i));
		}
	}
	
	/**
	 * Does nothing for an empty reply. Otherwise it binds the adapter, scrolls every 2500 ms, ties
	 * the indicator to the pager, then fetches the images.
	 */
	private void showCarousel(){
		if(carouselFigures.size()>0){
			carouselAdapter = new CarouselPagerAdapter(activity, carouselFigures);
			carouselPager.setAdapter(carouselAdapter);
			carouselPager.setInterval(2500);
			carouselPager.startAutoScroll();
			CircleIndicator indicator = (CircleIndicator) rootView.findViewById(R.id.indicator);
	        indicator.setViewPager(carouselPager);
	        // download each carousel image into the local cache directory
	        for(int i=0;i<carouselFigures.size();i++){
				// Skips empty names and names whose path would resolve outside the cache
				// directory. The remote address is the fixed base plus the URL-encoded name, and
				// the local file is cacheDirPath plus the raw name.
				if(!TextUtils.isEmpty(carouselFigures.get(i).imgurl) && isInCacheDir(carouselFigures.get(i).imgurl)){
					try {
						ImageLoader.download("http://www.fundsite.example/portal/yuedu/"+URLEncoder.encode(carouselFigures.get(i).imgurl,"UTF-8"), AppConfig.cacheDirPath+carouselFigures.get(i).imgurl,HomeFragment.this);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Compares canonical paths, which resolve "." and ".." and links. The base gets a trailing
	 * separator so that a sibling folder such as cache2 does not pass for cache. With cacheDirPath
	 * /data/cache/, "a.png" gives /data/cache/a.png and returns true, while "../a.png" gives
	 * /data/a.png and returns false. An IOException also returns false.
	 */
	private static boolean isInCacheDir(String name) {
		try {
			String basePath = new File(AppConfig.cacheDirPath).getCanonicalPath();
			if (!basePath.endsWith(File.separator)) {
				basePath += File.separator;
			}
			return new File(AppConfig.cacheDirPath + name).getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}
	
	@Override
	public void onError(int tag, String errorString) {
		
	}
	
	@Override
	public void onRefresh() {
		
	}
	
	/**
	 * Tags not listed here are ignored. Each branch replaces its whole list with the parsed one
	 * before drawing it. The TypeToken subclasses supply the generic list type that Gson needs.
	 */
	@Override
	public void onResponse(String response, String requestTag) {
		if(requestTag.equals("YOUXUAN_HOME")){
			simuProducts = new Gson().fromJson(response, new SimuListTypeToken(HomeFragment.this).getType());
			showSimuProducts();
		} else if(requestTag.equals("READER_HOME")){
			readerItems = new Gson().fromJson(response, new ReadListTypeToken(HomeFragment.this).getType());
			showReaderList();
		} else if(requestTag.equals("HOME_CAROUSELFIGURE")){
			carouselFigures = new Gson().fromJson(response, new CarouselTypeToken(HomeFragment.this).getType());
			showCarousel();
		}
	}
	
	/**
	 * Works only after showCarousel has created the adapter; until a non-empty carousel reply
	 * arrives, carouselAdapter is null.
	 */
	@Override
	public void refreshCarousel() {
		carouselAdapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadStart() {
		
	}

	@Override
	public void onLoadFinish() {
		
	}
	
	/**
	 * Both product buttons switch to tab 1, the select tab in the main activity's order. The two
	 * general reading buttons open the reader on page 0. The five category labels pass index 1 to
	 * 5, which GsReaderActivity uses as its start page.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		   case R.id.btn_simu:
		   case R.id.simu_more:
			   parentCallback.selectTab(1);
			   break;
		   case R.id.btn_gsread:
		   case R.id.read_more:
			   startActivity(new Intent(activity, GsReaderActivity.class));
			   break;
		   case R.id.home_caijing:
			   Intent intent1 = new Intent(activity, GsReaderActivity.class);
			   intent1.putExtra("index", 1);
			   startActivity(intent1);
			   break;
		   case R.id.home_touzi:
			   Intent intent2 = new Intent(activity, GsReaderActivity.class);
			   intent2.putExtra("index", 2);
			   startActivity(intent2);
			   break;
		   case R.id.home_guanli:
			   Intent intent3 = new Intent(activity, GsReaderActivity.class);
			   intent3.putExtra("index", 3);
			   startActivity(intent3);
			   break;
		   case R.id.home_lishi:
			   Intent intent4 = new Intent(activity, GsReaderActivity.class);
			   intent4.putExtra("index", 4);
			   startActivity(intent4);
			   break;
		   case R.id.home_shenghuo:
			   Intent intent5 = new Intent(activity, GsReaderActivity.class);
			   intent5.putExtra("index", 5);
			   startActivity(intent5);
			   break;
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view itself.
		View view = inflater.inflate(R.layout.fragment_gs_home, container, false);
		initViews(view);
		EventBus.getInstance().register(HomeFragment.this);
		ApiRequest.requestHomeCarousel();
		ApiRequest.requestHomeProducts();
		ApiRequest.requestHomeReaders();
		rootView = view;
		return view;
	}
}
