/*
 * One ImageView is built per figure on demand from the file named by its imgurl under
 * AppConfig.cacheDirPath. The figure list is kept by reference. Because getItemPosition always
 * answers POSITION_NONE, notifyDataSetChanged drops every page and instantiateItem decodes again,
 * which is how a picture saved later fills a page that was blank.
 */
package com.solnotor.gslicai.widget.autoviewpager;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.solnotor.gslicai.models.CarouselFigure;
import com.solnotor.gslicai.util.AppConfig;

import java.util.List;

/**
 * The home carousel: each figure's downloaded picture from the cache folder, blank until it has
 * arrived (a refresh rebuilds the pages).
 */
public class CarouselPagerAdapter extends PagerAdapter {
	private final Activity activity;
	private final List<CarouselFigure> figures;

	public CarouselPagerAdapter(Activity activity, List<CarouselFigure> figures) {
		this.activity = activity;
		this.figures = figures;
	}

	@Override
	public int getCount() {
		return figures.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is its ImageView, so identity is the match.
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// decodeFile returns null for a file that is missing or cannot be decoded, which leaves
		// the page empty until the next rebuild.
		image.setImageBitmap(BitmapFactory.decodeFile(AppConfig.cacheDirPath + figures.get(position).imgurl));
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
