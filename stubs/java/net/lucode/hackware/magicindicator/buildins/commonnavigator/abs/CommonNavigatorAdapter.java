package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Stand-in for MagicIndicator's navigator adapter: the tab count, each tab's title view and the indicator. */
public abstract class CommonNavigatorAdapter {
    /**
     * No notifyDataSetChanged here, unlike the library's adapter.
     */
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator createIndicator(Context context);

    public float getTitleWeight(Context context, int index) {
        return 1;
    }
}
