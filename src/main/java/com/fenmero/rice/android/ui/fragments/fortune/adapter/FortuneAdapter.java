/*
 * Builds the rows of a home-screen RecyclerView from several data sources. There are up to three
 * header rows (an ad banner, a function grid with a headline flipper, and a pending-subscription
 * entry), then one row per recommended product group and per qualifying home-page section, then
 * trailing rows of the bottom type. The setters and updateAll reduce incoming data to 0/1 flags
 * and a center count, and getItemCount and getItemViewType work out the layout from those counters
 * alone. onCreateViewHolder maps each view type to a holder, and onBindViewHolder fills it, wiring
 * clicks to Router navigation and Analytics events. Each banner ad's exposure is reported once,
 * tracked by its seen flag and gated by exposureEnabled.
 */
package com.fenmero.rice.android.ui.fragments.fortune.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.api.entity.ad.AdEntity;
import com.fenmero.rice.android.api.entity.homepage.ADHeadline;
import com.fenmero.rice.android.api.entity.homepage.HomePage;
import com.fenmero.rice.android.api.entity.mine.SubscriptionOrders;
import com.fenmero.rice.android.bean.home.fortune.RecommendedProductInfo;
import com.solnotor.gslicai.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.FunctionGridAdapter;
import unnamed.HorizontalProductAdapter;
import unnamed.ImageLoader2;
import unnamed.ItemClickListener;
import unnamed.LinkUtils;
import unnamed.LoadingListener;
import unnamed.Router;

/**
 * Row positions are never stored: every position is recomputed from the count fields on each call,
 * so these counters and the lists they summarize must be changed together, through the setters,
 * before the adapter is notified.
 */
public class FortuneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * banner广告数量，1 or 0
     */
    public int adCount = 0;

    /**
     * 是否显示功能按钮
     */
    public int functionCount = 0;

    /**
     * Set to 1 by setHomePage whenever a non-null page arrives and never reset to 0 there.
     * getItemCount adds it, but getHeaderType does not count it, so the extra position lands after
     * the center rows and binds as a bottom row.
     */
    public int headlineCount = 0;

    /**
     * 1 when at least one order has a null or empty channel, as worked out in
     * setSubscriptionOrders; it gates the subscription header row.
     */
    public int subscriptionCount = 0;

    /**
     * Product groups plus filtered home-page sections, recomputed by countCenterItems whenever
     * setHomePage or setProducts runs.
     */
    public int centerItemCount = 0;

    /**
     * Read by the subscription button's click handler when the click happens, not when the row is
     * bound, so a later setSubscriptionOrders changes where an existing button leads.
     */
    public SubscriptionOrders subscriptionOrders;
    /**
     * May be replaced with null through setHeadlines; the top-row binding checks for null before
     * reading it.
     */
    public List<ADHeadline.ResultsBean> headlines = new ArrayList<ADHeadline.ResultsBean>();
    /**
     * Each entry's seen flag records that its exposure event was already sent, so rebinding the
     * banner does not report the same ad twice.
     */
    public List<AdEntity> ads = new ArrayList<>();
    public HomePage homePage;
    /**
     * A filtered copy of the page's home list that countCenterItems rebuilds; center rows index
     * into it after the product groups.
     */
    public List<HomePage.ContentBean> homeContents = new ArrayList<HomePage.ContentBean>();

    /**
     * The five view types returned by getItemViewType and matched in onCreateViewHolder; any value
     * other than the first four creates a bottom holder.
     */
    private static final int TYPE_ZERO_BANNER = 0;
    private static final int TYPE_ONE_TOP = 1;
    private static final int TYPE_ONE_CENTER = 2;
    private static final int TYPE_ONE_BOTTOM = 3;
    private static final int TYPE_SUBSCRIPTION_ORDER = 4;


    public Context context;
    public LayoutInflater inflater;
    /**
     * Forwarded to the nested product adapters (setShowMode and the HorizontalProductAdapter
     * constructor) on every center bind.
     */
    public int pageIndex = 0;
    /**
     * When false, neither the first-ad check on bind nor the page-change callback sends exposure
     * events, and no ad is marked seen.
     */
    public boolean exposureEnabled = true;

    /**
     * 组合FOF
     */
    public List<RecommendedProductInfo.DataProductInfo> products;
    /**
     * Read in this file only by setExposureEnabled, which refuses to run while it is set.
     */
    public LoadingListener loadingListener;
    public ItemClickListener itemClickListener;
    /**
     * All counters stay at 0 here even if homePage is non-null, so getItemCount returns 0 until
     * setHomePage, the other setters or updateAll run.
     */
    public FortuneAdapter(Context context,HomePage homePage) {
        this.context=context;
        this.homePage =homePage;
        this.inflater=LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        GSLog.logDebugTagged("+++++++++", adCount + functionCount + centerItemCount + headlineCount+subscriptionCount);
        // Example: banner, functions and one subscription flag, 2 center items and headlineCount 1
        // give 6 rows: 0 banner, 1 top, 2 subscription, 3 and 4 center, 5 bottom.
        return adCount + functionCount + centerItemCount + headlineCount+subscriptionCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The header count decides how many leading positions are header rows; centers follow
        // directly after them, and every position beyond the centers falls to the bottom type.
        int headTypeCount=getHeaderType();
        // All three flags are set, so the fixed order is banner, top, subscription, with centers
        // occupying positions 3 to centerItemCount + 2.
        if(headTypeCount==3){
            if(position==0){
                return TYPE_ZERO_BANNER;
            }else if(position==1){
                return TYPE_ONE_TOP;
            }else if(position==2){
                return TYPE_SUBSCRIPTION_ORDER;
            }else if (position >= 3 && position < (centerItemCount + 3)) {
                return TYPE_ONE_CENTER;
            } else {
                return TYPE_ONE_BOTTOM;
            }
        }else if(headTypeCount==2){
            // Exactly two of the three flags are set, giving three possible pairs: banner+function
            // maps to banner then top, banner+subscription to banner then subscription,
            // function+subscription to top then subscription.
            int adType=0;
            if(position==0){
                //有banner
                if(adCount!=0){
                    adType=TYPE_ZERO_BANNER;
                    return adType;
                }
                //没有banner 有功能
                if((adCount==0&&functionCount!=0)){
                    adType=TYPE_ONE_TOP;
                    return adType;
                }
                //没有banner 没有功能
                adType=TYPE_SUBSCRIPTION_ORDER;
                return adType;
            }else if(position==1){
                //有banner 没有 功能
                if(adCount!=0&& functionCount == 0){
                    adType=TYPE_SUBSCRIPTION_ORDER;
                    return adType;
                }
                //没有banner 有功能
                if((adCount==0&& functionCount != 0&&subscriptionCount==0)
                ||(adCount != 0&& functionCount != 0&&subscriptionCount==0)){
                    adType=TYPE_ONE_TOP;
                    return adType;
                }
                //其他情况显示预约
                adType=TYPE_SUBSCRIPTION_ORDER;
                return adType;
            }else{
                // Centers take positions 2 through centerItemCount + 1; for example, with 3
                // centers, positions 2, 3 and 4 are center and 5 is bottom.
                if (position >= 2  && position < (centerItemCount + 2)) {
                    return TYPE_ONE_CENTER;
                }
                return TYPE_ONE_BOTTOM;
            }
        }else if(headTypeCount==1){
            // Only one flag is set, so position 0 shows whichever header it names; the final
            // fallback covers the subscription-only case.
            int adType=0;
            if(position==0){
                //有banner 没有功能 没有预约
                if(adCount!=0&& functionCount == 0&&subscriptionCount==0){
                    adType=TYPE_ZERO_BANNER;
                    return adType;
                }
                //没有banner 有功能 没有预约
                if((adCount==0&& functionCount != 0&&subscriptionCount==0)){
                    adType=TYPE_ONE_TOP;
                    return adType;
                }
                //其他情况显示预约
                adType=TYPE_SUBSCRIPTION_ORDER;
                return adType;
            }else{
                // The inclusive upper bound means centerItemCount rows starting at 1; for example,
                // 2 centers occupy positions 1 and 2.
                if (position >= 1  && position <= centerItemCount) {
                    return TYPE_ONE_CENTER;
                }
                return TYPE_ONE_BOTTOM;
            }
        }else{
            // With no header rows, centers start at position 0 and the first position past them is
            // bottom.
            if (position < (centerItemCount)) {
                return TYPE_ONE_CENTER;
            }
            return TYPE_ONE_BOTTOM;
        }
    }
    //统计非组合FOF类型的数量数目
    public final int getHeaderType() {
        int headTypeCount = 0;
        // Through the setters each flag is 0 or 1, so the sum is at most 3; the final else also
        // clamps larger values written directly into the public fields.
        int i = headTypeCount + adCount + functionCount+subscriptionCount;
        if (i == 0) {
            headTypeCount = 0;
        } else if (i == 1) {
            headTypeCount = 1;
        } else if (i == 2) {
            headTypeCount = 2;
        } else {
            headTypeCount = 3;
        }
        return headTypeCount;
    }

    /**
     * Rebuilds homeContents and returns its size plus the product count. A section is kept only if
     * it is non-null, its nested home list exists and is non-empty, and its section name is not
     * FOF. For example, 4 sections with one empty and one FOF, plus 2 products, gives 2 + 2 = 4.
     */
    public final int countCenterItems(){
        int number=0;
        int homeContentSize = 0;
        int productSize = 0;
        if (homePage != null && homePage.getHomelist() != null) {
            // The clear happens only when a page with a home list exists; with a null page or
            // list, homeContents keeps its previous entries while the returned count covers
            // products only.
            homeContents.clear();
            for (int i = 0; i < homePage.getHomelist().size(); i++) {
                HomePage.ContentBean content = homePage.getHomelist().get(i);
                if (content == null || content.getContents() == null || content.getContents().getHomeList() == null) {
                    continue;
                }
                if (content.getContents().getHomeList().size() == 0) {
                    continue;
                }
                // FOF sections are left out here because product groups from setProducts fill the
                // leading center rows instead.
                if("FOF".equals(content.getSection())){
                    continue;
                }
                homeContentSize++;
                homeContents.add(content);
            }
        }
        if (products != null && products.size() != 0) {
            productSize = products.size();
        }

        number = productSize + homeContentSize;
        return number;
    }

    /**
     * 设置公告信息
     * @param headlines
     */
    public void setHeadlines(List<ADHeadline.ResultsBean> headlines) {
        // Changes no count and does not notify; the top row reads the list only on its next bind.
        this.headlines = headlines;
    }

    /**
     * A null or empty list sets adCount to 0, which removes the banner position altogether.
     */
    public void setAds(List<AdEntity> ads) {
        this.ads = ads;
        if (ads!=null&&ads.size()!=0) {
            adCount=1;
        }else{
            adCount=0;
        }

    }
    /**
     * Each setter recomputes its own counters, and notifyDataSetChanged comes last so the view
     * rebuilds only after all counts and lists agree. setProducts runs after setHomePage, so the
     * final center count reflects both the new page and the new products.
     */
    public void updateAll(HomePage homePage, int pageIndex, List<AdEntity> ads, List<ADHeadline.ResultsBean> headlines, List<RecommendedProductInfo.DataProductInfo> products,
            SubscriptionOrders subscriptionOrders) {
        setHomePage(homePage, pageIndex);
        setAds(ads);
        setHeadlines(headlines);
        setProducts(products);
        setSubscriptionOrders(subscriptionOrders);
        notifyDataSetChanged();
    }
    /**
     * 首页产品
     * @param homePage
     * @param pageIndex
     */
    public void setHomePage(HomePage homePage, int pageIndex) {
        this.homePage = homePage;
        this.pageIndex = pageIndex;
        // A null page zeroes functionCount but leaves headlineCount at whatever an earlier page
        // set.
        if (this.homePage == null) {
            functionCount = 0;
            centerItemCount = countCenterItems();
        } else {
            // Any non-empty function list yields exactly one top row, however many functions it
            // holds.
            functionCount = (homePage.getFunctions() == null || homePage.getFunctions()
                    .size() == 0) ?
                    0 :
                    1;
            centerItemCount = countCenterItems();
            headlineCount = 1;
        }
    }

    /**
     * The flag is stored before the check, so it takes effect even when the call then fails.
     */
    public void setExposureEnabled(boolean isEnable) {
        this.exposureEnabled = isEnable;
        //不支持设置加载监听
        if (loadingListener != null) {
            // throw null raises a NullPointerException, so this method throws whenever a loading
            // listener has been assigned.
            throw null;
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Dispatches on the holder's class, not on the view type. Listeners are attached afresh on
     * every bind, replacing those from earlier binds of a recycled holder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BannerViewHolder) {
            // A banner row is created only when adCount is 1, which requires a non-empty list, so
            // the hidden branch applies only if ads was emptied without calling setAds.
            if (this.ads.size()==0) {
                ((BannerViewHolder) holder).banner.setVisibility(View.GONE);
            } else {
                ((BannerViewHolder) holder).banner.setVisibility(View.VISIBLE);
                ((BannerViewHolder) holder).banner.setImages(ads);
                ((BannerViewHolder) holder).banner.setCircularBead(false);
                ((BannerViewHolder) holder).banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // The banner hands back the list elements themselves, so each path is an
                        // AdEntity and the image URL comes from its info object.
                        ImageLoader2.getInstance().load(imageView, ((AdEntity)path).getInfo().getImg());
                    }

                });

                ((BannerViewHolder) holder).banner.setBannerAnimation(Transformer.Default);
                ((BannerViewHolder) holder).banner.isAutoPlay(true);
                ((BannerViewHolder) holder).banner.setDelayTime(3000);
                ((BannerViewHolder) holder).banner.setIndicatorGravity(6);

                DisplayMetrics dm = new DisplayMetrics();
                // Converts 6 density-independent pixels to whole pixels for the indicator's
                // margin, height and width; for example, density 3.0 gives 18 and density 2.75
                // gives 16 after truncation.
                int density = (int) (context.getResources().getDisplayMetrics().density * 6);
                ((BannerViewHolder) holder).banner.setmIndicatorMargin(density);
                ((BannerViewHolder) holder).banner.setmIndicatorHeight(density);
                ((BannerViewHolder) holder).banner.setmIndicatorWidth(density);
                ((BannerViewHolder) holder).banner.toRealPosition(1);
                ((BannerViewHolder) holder).banner.start();
                // The first ad is checked here because the page-change callback below may not
                // report the initially shown page.
                AdEntity adEntity=ads.get(0);
                // The exposure is skipped when the first ad was already seen or exposure is
                // disabled; the click listener below is attached on every bind.
                if (!adEntity.isSeen() && exposureEnabled) {
                    Map<String, String> params = new HashMap<>();
                    params.put("p_code", adEntity.getAlias());
                    params.put("jump_url", adEntity.getLink());
                    params.put("source_url", "首页");
                    params.put("component", "首页-banner");
                    params.put("position", String.valueOf(0));
                    Analytics.track(AnalyticsEvent.newPlatformEventWithParams("page_expose", "view", null, params));
                    ads.get(0).setSeen(true);
                }

                ((BannerViewHolder) holder).banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int i) {
                        // The click index i is used directly as the list index for tracking,
                        // navigation and the jump event.
                        Analytics.track(AnalyticsEvent
                                .newEvent(context.getString(R.string.category_home_fortune), context.getString(R.string.action_banner_function),
                                        context.getString(R.string.label_banner) +  i));
                        Router.navigate(null, LinkUtils.buildUrl(ads.get(i).getLink()));
                        Map<String, String> params = new HashMap<>();
                        params.put("p_code", ads.get(i).getAlias());
                        params.put("jump_url", ads.get(i).getLink());
                        params.put("source_url", "首页");
                        params.put("component", "首页-banner");
                        params.put("position", String.valueOf(i));
                        Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_jump", "click", params));
                    }

                    @Override
                    public void bannerCurrent(int position) {
                        // Any exception during the exposure report is caught and ignored, so a
                        // failure here never reaches the banner's page-change handling.
                        try {
                            // The banner's internal page index is turned into an index into ads,
                            // then checked against the list bounds before use.
                            int realPosition = ((BannerViewHolder) holder).banner.toRealPosition(position);
                            if (realPosition < 0 || realPosition >= ads.size()) {
                                return;
                            }
                            AdEntity ad = ads.get(realPosition);
                            // Already-seen ads are skipped, so each ad is reported at most once
                            // while its entity stays in the list.
                            if (ad.isSeen() || !exposureEnabled) {
                                return;
                            }
                            Map<String, String> params = new HashMap<>();
                            params.put("p_code", ad.getAlias());
                            params.put("jump_url", ad.getLink());
                            params.put("source_url", "首页");
                            params.put("component", "首页-banner");
                            params.put("position", String.valueOf(realPosition));
                            Analytics.track(AnalyticsEvent.newPlatformEventWithParams("page_expose", "view", null, params));
                            ads.get(realPosition).setSeen(true);
                        } catch (Exception e) {
                        }
                    }
                });
            }

        }

        else if(holder instanceof SubscriptionViewHolder){
            ((SubscriptionViewHolder) holder).buyNowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts the orders whose channel equals the empty string and remembers the
                    // last one found. This check is narrower than setSubscriptionOrders, which
                    // also counts null channels.
                    int sameCount=0;
                    //确认订单
                    SubscriptionOrders.OrdersBean deliverOrder=null;
                    for(int i=0;i<subscriptionOrders.getOrders().size();i++){
                        String orderChannel=subscriptionOrders.getOrders().get(i).getOrder_channel();
                        if("".equals(orderChannel)){
                            sameCount++;
                            deliverOrder=subscriptionOrders.getOrders().get(i);
                        }
                    }
                    // Exactly one matching order opens its purchase page; zero or several, for
                    // example two empty-channel orders, open the appointment list.
                    if(sameCount==1){
                        Router.navigate(null, "/licai/process/purchase?order_id="+(deliverOrder!=null?deliverOrder.getId():""));
                    }else{
                        Router.navigate(null, "/licai/user/appointment");
                    }
                }
            });

        }

        else if (holder instanceof TopViewHolder) {
            // The functions are laid out in a four-column grid, and a new grid adapter is built on
            // every bind.
            List<HomePage.FunctionsBean> list = homePage.getFunctions();
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            FunctionGridAdapter adapter = new FunctionGridAdapter(context, list);
            ((TopViewHolder) holder).recyclerView.setLayoutManager(layoutManager);
            ((TopViewHolder) holder).recyclerView.setFocusable(false);
            ((TopViewHolder) holder).recyclerView.setAdapter(adapter);
            // An absent or empty headline list hides both the headline area and its divider line.
            if (headlines == null || headlines.size()==0) {
                ((TopViewHolder) holder).headlineContent.setVisibility(View.GONE);
                ((TopViewHolder) holder).headlineLine.setVisibility(View.GONE);
            } else {
                ((TopViewHolder) holder).headlineContent.setVisibility(View.VISIBLE);
                ((TopViewHolder) holder).headlineLine.setVisibility(View.VISIBLE);
                ((TopViewHolder) holder).marqueeView.removeAllViews();
                // A single headline is inflated twice, so the flipper holds two children showing
                // the same topic and title, both opening the same link.
                if (headlines.size() == 1) {
                    View noticeView = inflater.inflate(R.layout.view_notice_layout, null);
                    View noticeView1 = inflater.inflate(R.layout.view_notice_layout, null);
                    noticeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Analytics.track(AnalyticsEvent
                                    .newEvent(context.getString(R.string.category_home_fortune), context.getString(R.string.action_head_line),
                                            headlines.get(0).getInfo().getTopic()));
                            Router.navigate(null, headlines.get(0).getLink());
                        }
                    });
                    noticeView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Analytics.track(AnalyticsEvent
                                    .newEvent(context.getString(R.string.category_home_fortune), context.getString(R.string.action_head_line),
                                            headlines.get(0).getInfo().getTopic()));
                            Router.navigate(null, headlines.get(0).getLink());
                        }
                    });
                    TextView hotVideo = (TextView) noticeView.findViewById(R.id.headline_hot_video);
                    TextView headlineTitle = (TextView) noticeView.findViewById(R.id.headline_title);
                    hotVideo.setText(headlines.get(0).getInfo().getTopic());
                    headlineTitle.setText(headlines.get(0).getInfo().getTitle());
                    TextView hotVideo1 = (TextView) noticeView1.findViewById(R.id.headline_hot_video);
                    TextView headlineTitle1 = (TextView) noticeView1.findViewById(R.id.headline_title);
                    hotVideo1.setText(headlines.get(0).getInfo().getTopic());
                    headlineTitle1.setText(headlines.get(0).getInfo().getTitle());
                    ((TopViewHolder) holder).marqueeView.addView(noticeView);
                    ((TopViewHolder) holder).marqueeView.addView(noticeView1);
                } else {
                    // Each headline gets its own inflated view in list order; the copied index
                    // lets every click listener read its own headline.
                    for (int i = 0; i < headlines.size(); i++) {
                        View noticeView = inflater.inflate(R.layout.view_notice_layout, null);
                        TextView hotVideo = (TextView) noticeView.findViewById(R.id.headline_hot_video);
                        TextView headlineTitle = (TextView) noticeView.findViewById(R.id.headline_title);
                        hotVideo.setText(headlines.get(i).getInfo().getTopic());
                        headlineTitle.setText(headlines.get(i).getInfo().getTitle());
                        ((TopViewHolder) holder).marqueeView.addView(noticeView);
                        final int index = i;
                        noticeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Analytics.track(AnalyticsEvent
                                        .newEvent(context.getString(R.string.category_home_fortune), context.getString(R.string.action_head_line),
                                                headlines.get(index).getInfo().getTopic()));
                                Router.navigate(null, headlines.get(index).getLink());
                            }
                        });

                    }
                }
            }
        } else if (holder instanceof CenterViewHolder) {
            // Product groups occupy the first center positions and home sections follow them, so
            // the row's index is its position minus the header count.
            int headerType = getHeaderType();
            int indexOfCenter = position - headerType;
            // Positions within the product range bind a product group with a vertical list; for
            // example, with 2 header rows and 3 products, positions 2 to 4 are groups.
            if (products != null && indexOfCenter < products.size()) {
                final RecommendedProductInfo.DataProductInfo recommend = products.get(indexOfCenter);
                GSLog.logDebug(position+ "===="+"position -- offset" + "===="+recommend.getGroup_name());
                ((CenterViewHolder) holder).hotVideoTips.setVisibility(View.VISIBLE);
                ((CenterViewHolder) holder).recyclerView.setVisibility(View.VISIBLE);
                ((CenterViewHolder) holder).lineView.setVisibility(View.VISIBLE);
                ((CenterViewHolder) holder).arrowView.setVisibility(View.GONE);
                ((CenterViewHolder) holder).labelView.setVisibility(View.VISIBLE);
                ((CenterViewHolder) holder).titleView.setText(recommend.getGroup_name());
                ((CenterViewHolder) holder).hotVideoTips.setOnClickListener(null);
                String description="";
                // A description that is not a String leaves the subhead empty rather than showing
                // its string form.
                if(recommend.getDescription()!=null&&recommend.getDescription() instanceof String){
                    description=  recommend.getDescription()+"";
                }
                ((CenterViewHolder) holder).subheadView.setText(description);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                ((CenterViewHolder) holder).recyclerView.setLayoutManager(layoutManager);
                // A new list adapter is built on every bind and filled from the group's strategy
                // pattern data.
                CashManagerAdapter productListAdapter = new CashManagerAdapter();
                productListAdapter.setShowMode(pageIndex);
                productListAdapter.setData(recommend.getStrategy_pattern());
                ((CenterViewHolder) holder).recyclerView.setAdapter(productListAdapter);
            } else {
                ((CenterViewHolder) holder).arrowView.setVisibility(View.VISIBLE);
                ((CenterViewHolder) holder).labelView.setVisibility(View.GONE);
                // 首页内容排在组合FOF之后
                int contentStart = (products != null && products.size() != 0) ? offsetToPosition(headerType, products.size()) : headerType;
                // Example: 2 header rows and 3 products give a content start of 5, so position 6
                // reads homeContents index 1; with no products, the start is the header count
                // itself.
                int indexOfContent = positionToOffset(contentStart, position);
                GSLog.logDebug("====="+"homelist" + "=====" + homeContents.size());
                // The index relies on homeContents having been rebuilt by the same
                // countCenterItems call that produced centerItemCount.
                final HomePage.ContentBean bean = homeContents.get(indexOfContent);
                GSLog.logDebug("=============" + bean.getTopic());
                GSLog.logDebug("section"+bean.getSection());
                String section = bean.getSection();
                // A null section is switched on as an empty string, so it takes the default branch.
                switch (section == null ? "" : section) {
                    case "FOF":
                            // An FOF section with an empty home list shows only its heading area,
                            // hiding the list and the divider.
                            if (bean.getContents().getHomeList().size() == 0) {
                                ((CenterViewHolder) holder).hotVideoTips.setVisibility(View.VISIBLE);
                                ((CenterViewHolder) holder).recyclerView.setVisibility(View.GONE);
                                ((CenterViewHolder) holder).lineView.setVisibility(View.GONE);
                            } else {
                                ((CenterViewHolder) holder).hotVideoTips.setVisibility(View.VISIBLE);
                                ((CenterViewHolder) holder).recyclerView.setVisibility(View.VISIBLE);
                                ((CenterViewHolder) holder).lineView.setVisibility(View.VISIBLE);
                                ((CenterViewHolder) holder).titleView.setText(bean.getTopic());
                                ((CenterViewHolder) holder).subheadView.setText(bean.getSub_topic());
                                ((CenterViewHolder) holder).hotVideoTips.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Analytics.track(AnalyticsEvent
                                                .newEvent(context.getString(R.string.category_home_fortune), bean.getTopic(), bean.getSub_topic()));
                                    }
                                });
                                // Sections bound here scroll horizontally, with the whole section
                                // passed to HorizontalProductAdapter.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                                HorizontalProductAdapter productListAdapter = new HorizontalProductAdapter(context, bean, pageIndex);
                                ((CenterViewHolder) holder).recyclerView.setLayoutManager(layoutManager);
                                ((CenterViewHolder) holder).recyclerView.setFocusable(false);
                                ((CenterViewHolder) holder).recyclerView.setAdapter(productListAdapter);

                            }

                        break;
                    // Every other section name hides the heading area, list and divider, leaving
                    // an empty row.
                    default:
                        ((CenterViewHolder) holder).hotVideoTips.setVisibility(View.GONE);
                        ((CenterViewHolder) holder).recyclerView.setVisibility(View.GONE);
                        ((CenterViewHolder) holder).lineView.setVisibility(View.GONE);
                        break;
                }
            }
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).oneContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each of the two bottom entries records an event and opens the school page on
                    // a different tab.
                    Analytics.track(AnalyticsEvent
                            .newEvent(context.getString(R.string.category_home_fortune), context.getString(R.string.action_sun_private_fund), context.getString(R.string.label_sunlight_private_what)));
                    Router.navigate(null, LinkUtils.buildUrl("/licai/school?tab=fof"));
                }
            });
            ((BottomViewHolder) holder).twoContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.track(AnalyticsEvent
                            .newEvent(context.getString(R.string.category_home_fortune), context.getString(R.string.action_buy_private_fund), context.getString(R.string.label_sunlight_private_buy)));
                    Router.navigate(null, LinkUtils.buildUrl("/licai/school?tab=simu"));
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layout choice depends only on the view type; the last else also catches any value
        // outside the known constants.
        if (viewType == TYPE_ZERO_BANNER) {
            return new BannerViewHolder(inflater.inflate(R.layout.adapter_fortune_banner, parent, false));
        } else if (viewType == TYPE_ONE_TOP) {
            return new TopViewHolder(inflater.inflate(R.layout.adapter_fortune_top, parent, false));
        } else if(viewType==TYPE_SUBSCRIPTION_ORDER){
            return new SubscriptionViewHolder(inflater.inflate(R.layout.adapter_fortune_subscription_orders, parent, false));
        }else if (viewType == TYPE_ONE_CENTER) {
            return new CenterViewHolder(inflater.inflate(R.layout.adapter_fortune_center, parent, false));
        } else {
            return new BottomViewHolder(inflater.inflate(R.layout.adapter_fortune_bottom, parent, false));
        }
    }

    /**
     * Turns a zero-based index after the header rows into an adapter position.
     */
    private int offsetToPosition(int headerCount, int offset) {
        return headerCount + offset;
    }

    /**
     * The inverse of offsetToPosition: subtracts the header rows to get a zero-based index.
     */
    private int positionToOffset(int headerCount, int position) {
        return position - headerCount;
    }

    /**
     * 组合FOF
     * @param dataProductInfoList
     */
    public void setProducts(List<RecommendedProductInfo.DataProductInfo> dataProductInfoList) {
        // Recomputing here also rebuilds homeContents from the current page, so the product and
        // section counts stay consistent.
        products = dataProductInfoList;
        centerItemCount = countCenterItems();
    }

    /**
     * 设置已预约次数信息
     * @param subscriptionOrders
     */
    public void setSubscriptionOrders(SubscriptionOrders subscriptionOrders) {
        this.subscriptionOrders = subscriptionOrders;
        
        // A null holder, a null list or an empty list all hide the subscription row.
        if(subscriptionOrders==null||subscriptionOrders.getOrders()==null||subscriptionOrders.getOrders().size()==0){
            subscriptionCount=0;
            return;
        }
        int sameCount=0;
        for(int i=0;i<subscriptionOrders.getOrders().size();i++){
            String orderChannel=subscriptionOrders.getOrders().get(i).getOrder_channel();
            // TextUtils.isEmpty treats both null and empty channels as pending.
            if(TextUtils.isEmpty(orderChannel)){
                sameCount++;
            }
        }
        // Any number of pending orders still gives a single subscription row.
        if(sameCount>0){
            subscriptionCount =(1);
        }else {
            subscriptionCount =0;
        }

    }

    /**
     * Looks up the banner and its container once when the holder is created; binding only
     * configures them.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public Banner banner;
        public View container;

        public BannerViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.fortune_banner_top_ll);
            banner = (Banner) itemView.findViewById(R.id.iv_home_banner);
        }
    }

    /**
     * Holds the function grid and the headline flipper plus its container and divider, which
     * binding shows or hides together.
     */
    public static class TopViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public View topLayout;
        public ViewFlipper marqueeView; // 滚动条
        public RelativeLayout headlineContent;
        public ImageView headlineLine;

        public TopViewHolder(View itemView) {
            super(itemView);
            topLayout = itemView.findViewById(R.id.fortune_banner_top_ll);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_subject_top);
            marqueeView = (ViewFlipper) itemView.findViewById(R.id.marquee_view);
            headlineContent = (RelativeLayout) itemView.findViewById(R.id.geshang_headline_content);
            headlineLine = (ImageView) itemView.findViewById(R.id.geshang_headline_line);
        }

    }

    /**
     * 预约次数
     */
    public static class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the layout and the buy button whose click handler chooses a destination from
         * subscriptionOrders.
         */
        public View subscriptionOrderLayout;
        public TextView buyNowView;


        public SubscriptionViewHolder(View itemView) {
            super(itemView);
            subscriptionOrderLayout = itemView.findViewById(R.id.subscription_order_rl);
            buyNowView = (TextView) itemView.findViewById(R.id.order_buy_now);
        }

    }

    /**
     * Shared by product-group rows and home-section rows; binding toggles the arrow, label, list
     * and divider to tell the two apart.
     */
    public static class CenterViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public View centerLayout;
        public View hotVideoTips;
        public TextView titleView;
        public TextView subheadView;
        public ImageView lineView;
        public ImageView arrowView;
        public View labelView;

        public CenterViewHolder(View itemView) {
            super(itemView);
            centerLayout = itemView.findViewById(R.id.fortune_center_ll);
            hotVideoTips = itemView.findViewById(R.id.hot_video_toptips);
            titleView = (TextView) itemView.findViewById(R.id.item_toptips_title);
            subheadView = (TextView) itemView.findViewById(R.id.item_toptips_subhead);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.fortune_recycler_view);
            lineView = (ImageView) itemView.findViewById(R.id.fortune_recycler_line);
            arrowView = (ImageView) itemView.findViewById(R.id.item_toptips_arrow);
            labelView = itemView.findViewById(R.id.item_toptips_lable);
        }
    }

    /**
     * Holds the two bottom entries and their titles; binding only attaches click listeners and
     * leaves the texts as laid out.
     */
    public static class BottomViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout oneContent;
        public TextView oneTitle;
        public TextView oneSubTitle;
        public RelativeLayout twoContent;
        public TextView twoTitle;
        public TextView twoSubTitle;
        public View functionLayout;

        public BottomViewHolder(View itemView) {
            super(itemView);
            functionLayout = itemView.findViewById(R.id.fortune_bottom_function);
            oneTitle = (TextView) itemView.findViewById(R.id.tv_one_title);
            oneSubTitle = (TextView) itemView.findViewById(R.id.tv_one_sub_title);
            twoTitle = (TextView) itemView.findViewById(R.id.tv_two_title);
            twoSubTitle = (TextView) itemView.findViewById(R.id.tv_two_sub_title);
            oneContent = (RelativeLayout) itemView.findViewById(R.id.rl_one_content);
            twoContent = (RelativeLayout) itemView.findViewById(R.id.rl_two_content);
        }
    }

}
