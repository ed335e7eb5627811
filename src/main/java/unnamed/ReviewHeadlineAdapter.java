/*
 * Feeds a ViewPager an almost endless run of pages over the review items. The page count is
 * Integer.MAX_VALUE whenever there is data, and each page shows the item at its position modulo
 * the list size. Every page is inflated anew and recreated whenever the data changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.fenmero.rice.android.api.entity.homepage.DailyReview;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home review / headline / interview carousel: an endless pager over the review items (page
 * n shows item n % count); a tap opens the item.
 */
public class ReviewHeadlineAdapter extends PagerAdapter {
    /**
     * It must hold DailyReview.ItemsBean objects, because instantiateItem casts every entry to
     * that type.
     */
    public List<Object> data = new ArrayList<>();

    public void setData(List<Object> data) {
        // A null list becomes an empty one, so the count drops to 0 and the modulo never divides
        // by zero.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With one item or more, the pager sees Integer.MAX_VALUE pages, which lets the user swipe
        // on without reaching an end.
        return data.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
        // new data shows even on pages that were already built.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_home_review_headline, container, false);
        // For example, with 3 items, page 7 shows item 7 % 3 = 1, the second one.
        DailyReview.ItemsBean item = (DailyReview.ItemsBean) data.get(position % data.size());
        ((TextView) page.findViewById(R.id.tv_label)).setText(item.getSCatogoryName());
        ((TextView) page.findViewById(R.id.tv_title)).setText(item.getTitle());
        page.setOnClickListener(v -> Router.open(item.getTitle(), item.getNext_url()));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the inflated views themselves, so identity comparison is enough.
        return view == object;
    }
}
