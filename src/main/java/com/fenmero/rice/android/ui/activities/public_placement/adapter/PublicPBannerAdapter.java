/*
 * Supplies looping banner pages to a ViewPager from a list given to setData. getCount reports
 * Integer.MAX_VALUE once there are two or more banners, and instantiateItem folds each pager
 * position back onto a list index by modulo. generateChildView inflates either an image-only
 * banner or a fund card with a buy button, depending on the item's type. Pages are added to and
 * removed from the container directly, and each page view serves as its own key object.
 */
package com.fenmero.rice.android.ui.activities.public_placement.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.fenmero.rice.android.api.entity.public_placement.PublicPBannerEntity;
import com.fenmero.rice.common.LoginManager;
import com.solnotor.gslicai.R;

import java.util.List;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.AppPreferences;
import unnamed.ClickUtils;
import unnamed.ColorUtils;
import unnamed.ImageLoader2;
import unnamed.Router;

public class PublicPBannerAdapter extends PagerAdapter {

    private final String TAG = getClass().getSimpleName();

    private List<PublicPBannerEntity> mData;

    /**
     * Holds one slot per banner, all null when setData creates the array; instantiateItem inflates
     * and adds a new page whenever the slot for its index is null.
     */
    private View[] mViews;

    private Context mCtx;

    @Override
    public int getCount() {
        if (mData == null || mData.isEmpty()) {
            return 0;
        }
        // A single banner reports a count of 1 so that it does not scroll. Two or more report
        // Integer.MAX_VALUE, so swiping appears endless as positions wrap in instantiateItem.
        if (mData.size() == 1) { // 只有一张时不循环轮播
            return 1;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        mCtx = container.getContext();
        // With 3 banners, pager position 7 shows item 7 % 3 = 1.
        final int virtualPosition = position % mData.size();

        View child = mViews[virtualPosition];

        if (child == null) {
            child = generateChildView(container, virtualPosition);
            container.addView(child);
        }

        return child;
    }

    private View generateChildView(ViewGroup container, int virtualPosition) {
        View child;
        child = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_public_p_banner, container, false);

        final PublicPBannerEntity item = mData.get(virtualPosition);

        final String type = item.getType();

        // parseBoolean is true only for "true" in any letter case, so null or any other string
        // marks the fund as not buyable.
        final boolean isCanBuy = Boolean.parseBoolean(item.getIs_buy());

        LinearLayout imageContainer = (LinearLayout) child.findViewById(R.id.ll_text);

        // A switch on a String throws when type is null. Type "3" builds an image-only banner with
        // the text block hidden, and every other value builds the fund card.
        switch ( type ) {
            case "3":
                imageContainer.setVisibility(View.GONE);
                ImageView image = (ImageView) child.findViewById( R.id.iv_image );
                ImageLoader2.getInstance().load(image, item.getUrl());
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.openUrl(item.getGo());
                    }
                });

                image.setVisibility(View.VISIBLE);
                break;
            default:
                TextView tvHostTitle = (TextView) child.findViewById(R.id.tv_host_title);
                TextView tvViceTitle = (TextView) child.findViewById(R.id.tv_vice_title);
                tvHostTitle.setText(item.getHost_title());
                TextView tvName = (TextView) child.findViewById(R.id.tv_fund_name);
                TextView tvCode = (TextView) child.findViewById(R.id.tv_fund_code);
                tvName.setText(item.getFund_name());
                // The separator is put before the code, so code 000001 reads " | 000001" after the
                // fund name.
                tvCode.setText(" | " + item.getFund_code());
                tvViceTitle.setText(item.getVice_title());


                LinearLayout layoutEarning = (LinearLayout) child.findViewById(R.id.ll_earning);
                final TextView tvEarningRange = (TextView) child.findViewById(R.id.tv_earning_range);
                final TextView tvEarning = (TextView) child.findViewById(R.id.tv_earning);
                tvEarningRange.setText(item.getEarnings_key());
                tvEarning.setTextColor(ColorUtils.riseFallColor( item.getEarnings_value(), Color.WHITE));
                tvEarning.setText(item.getEarnings_value());

                final Button btnBug = (Button) child.findViewById(R.id.btn_bug);
                // Type "1" gets the hot-fund background and a gold button. Type "2" gets the
                // auto-plan background with a blue button, and any other type gets the earnings
                // background with a red button. An unbuyable fund gets the gray button in every
                // case.
                if ( "1".equals(type)) {
                    imageContainer.setBackgroundResource(R.drawable.bg_hot_fund);
                    int buyBg =  R.drawable.shape_bg_gold_solid_15;

                    btnBug.setBackgroundResource(isCanBuy ?  buyBg : R.drawable.shape_bg_gray_solid_17);

                } else {
                    imageContainer.setBackgroundResource(
                            ("2".equals(type) ? R.drawable.bg_auto_plan : R.drawable.bg_hot_fund_earning));
                    int buyBg;
                    if (isCanBuy == true) {
                        if ("2".equals(type)) {
                            buyBg = R.drawable.shape_bg_blue_solid_17;
                        } else {
                            buyBg = R.drawable.shape_bg_red_solid_17;
                        }
                    } else {
                        buyBg = R.drawable.shape_bg_gray_solid_17;
                    }

                    btnBug.setBackgroundResource(buyBg);

                }

                btnBug.setText(item.getButton());
                btnBug.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Rapid repeat taps are dropped first. Next, unbuyable funds do nothing,
                        // and logged-out users are sent to one-key login. Only a logged-in tap on
                        // a buyable fund opens the buy URL and reports the event.
                        if (ClickUtils.isFastClick(btnBug)) {
                            return;
                        }

                        if (!isCanBuy) {
                            return;
                        }

                        if (!AppPreferences.isLoggedIn()) {
                            LoginManager.Companion.getInstance().startOneKeyLogin(v.getContext());
                            return;
                        }

                        goToBuyPage(item.getFund_code(),item.getBuy_url());
                        Analytics.report(AnalyticsEvent.newScreenEventWithParam("gmChl_Click","element_gmChl", "gm_hotFund") );
                    }
                });

                // Tapping the text block opens the item's go link and reports the same event as
                // the buy button.
                imageContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.openUrl(item.getGo());
                        Analytics.report( AnalyticsEvent.newScreenEventWithParam("gmChl_Click","element_gmChl", "gm_hotFund") );
                    }
                });

                // Type "1" shows the vice title and hides the earnings row, and other fund cards
                // do the opposite.
                tvViceTitle.setVisibility(type.equals("1") ? View.VISIBLE : View.GONE);
                layoutEarning.setVisibility(!type.equals("1") ? View.VISIBLE : View.GONE);
                imageContainer.setVisibility(View.VISIBLE);
        }

        return child;
    }

    @SuppressLint("CheckResult")
    private void goToBuyPage(final String symbol, String url) {
        Router.openUrl(url);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setData(List<PublicPBannerEntity> data) {
        mData = data;
        // A new all-null array matching the new list size keeps instantiateItem's index in range.
        // Passing a null list throws here.
        mViews = new View[mData.size()];
        notifyDataSetChanged();
    }
}
