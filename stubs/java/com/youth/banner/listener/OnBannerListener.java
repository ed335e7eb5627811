package com.youth.banner.listener;

/** Stand-in for Banner 1.x's listener: a click with the item's index, and each page that becomes current (pager position). */
public interface OnBannerListener {
    void OnBannerClick(int position);

    void bannerCurrent(int position);
}
