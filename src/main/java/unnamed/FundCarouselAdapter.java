/*
 * Pages through recommended products endlessly. getCount claims Integer.MAX_VALUE pages whenever
 * data is non-empty, and instantiateItem inflates a hot-fund card for the page's position modulo
 * the list size. Each card is bound through HotPrivateAdapter.Holder with the current login
 * status.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.fenmero.rice.android.bean.home.fortune.RecommendedProductInfo.ProductsProductInfo;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home new-fund carousel: an endless pager over the products (page n shows product
 * n % count), figures masked by the login status as in HotPrivateAdapter.
 */
public class FundCarouselAdapter extends PagerAdapter {
    public List<ProductsProductInfo> data = new ArrayList<>();
    public int loginStatus = -1;

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setData(List<ProductsProductInfo> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getCount() {
        // An empty list yields zero pages, which also keeps instantiateItem away from a modulo by
        // zero; with three products, page 7 shows product 7 % 3 = 1.
        return data.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so new data or
        // login status reaches visible cards; the setters do not notify by themselves.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_home_hot_fund, container, false);
        new HotPrivateAdapter.Holder(page).bind(data.get(position % data.size()), loginStatus, true);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
