/*
 * Feeds a ViewPager full-screen pictures, building one new ImageView per page, with PAGES fixing
 * both the order and getCount. Each page object is its own view, so isViewFromObject compares
 * identity and destroyItem removes that same view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.solnotor.gslicai.R;

/**
 * The first-launch guide's pages: one picture each; a tap on the last page runs lastPageClick.
 */
public class GuideAdapter extends PagerAdapter {
    public static final int[] PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    public final Context context;
    public final View.OnClickListener lastPageClick;

    public GuideAdapter(Context context, View.OnClickListener lastPageClick) {
        this.context = context;
        this.lastPageClick = lastPageClick;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.setImageResource(PAGES[position]);
        // Only the final index, PAGES.length - 1 (2 here), gets the listener; taps on earlier
        // pages do nothing.
        if (position == PAGES.length - 1) {
            page.setOnClickListener(lastPageClick);
        }
        // Added at match-parent size so that CENTER_CROP fills the whole pager.
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
