/*
 * Builds rows for a fund search list, each tagged with an int type that says what kind of row it
 * is. Each static factory returns a new item with type and clearButtonVisible preset, and the
 * header factories also fill the title from a string resource. Callers then chain the setters,
 * which return this, to add fund data, e.g. HISTORY().setFundCode(code).setTitles(name, null).
 */
package com.fenmero.rice.android.api.entity.search;

import com.solnotor.gslicai.R;

import unnamed.ResUtils;

public class FundSearchItem
{
    public static FundSearchItem HISTORY()
    {
        final FundSearchItem item = new FundSearchItem();
        item.type = 1;
        item.clearButtonVisible = false;
        return item;
    }

    /**
     * The only factory that turns the clear button on; it also sets subtitle to null.
     */
    public static FundSearchItem HISTORY_HEAD()
    {
        final FundSearchItem item = new FundSearchItem();
        item.type = 0;
        item.clearButtonVisible = true;
        item.title = ResUtils.getString2( R.string.fund_search__search_history );
        item.subtitle = null;
        return item;
    }

    public static FundSearchItem HOT()
    {
        final FundSearchItem item = new FundSearchItem();
        item.type = 2;
        item.clearButtonVisible = false;

        return item;
    }

    /**
     * A header like HISTORY_HEAD but with no clear button; subtitle stays at its null default.
     */
    public static FundSearchItem HOT_HEAD()
    {
        final FundSearchItem item = new FundSearchItem();
        item.type = 0;
        item.clearButtonVisible = false;
        item.title = ResUtils.getString2( R.string.fund_search__hot_fund );
        return item;
    }

    public static FundSearchItem SEARCH()
    {
        final FundSearchItem item = new FundSearchItem();
        item.type = 3;
        item.clearButtonVisible = false;

        return item;
    }

    /**
     * The fields are public, so they can be read and written without the setters; the setters
     * exist for chaining.
     */
    public boolean clearButtonVisible = false;
    public String  detailUrl;//url
    public boolean favorited;
    public String  fundCode;
    public String  incomeLabel;
    public String  incomePercent;
    public String  title;//标题
    public String  subtitle;//副标题

    public int type;// type=0标题 type=1历史 type=2热门基金 type=3产品搜索

    public FundSearchItem setDetailUrl( String detailUrl )
    {
        this.detailUrl = detailUrl;
        return this;
    }

    public FundSearchItem setFavorited( boolean favorited )
    {
        this.favorited = favorited;
        return this;
    }

    public FundSearchItem setFundCode( String fundCode )
    {
        this.fundCode = fundCode;
        return this;
    }

    /**
     * Sets both income strings together; neither is parsed, so the percent text is stored as
     * given.
     */
    public FundSearchItem setIncome( String incomePercent, String incomeLabel )
    {
        this.incomePercent = incomePercent;
        this.incomeLabel = incomeLabel;
        return this;
    }

    public FundSearchItem setTitles( String title, String subtitle )
    {
            this.title = title;
            this.subtitle = subtitle;
        return this;
    }
}
