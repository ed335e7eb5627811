package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** Stand-in for MagicIndicator's indicator (implemented by a View drawn over the titles). */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * The library passes measured PositionData objects, not views.
     */
    void onPositionDataProvide(List<View> titleViews);
}
