package com.fenmero.rice.android.api.entity.search;

import unnamed.ApiField;

/**
 * Groups search results by category; each field maps to the payload key named in its ApiField.
 */
public class GatherResultEnty
{

    /**
     * Any category missing from the payload stays null, so callers must check before use.
     */
    @ApiField( "company" ) private SearchResultEnty<CompanyEnty>     company;
    @ApiField( "fund" ) private    SearchResultEnty<PublicFundEntity> fund;
    @ApiField( "product" ) private SearchResultEnty<ProductEnty>     product;
    @ApiField( "manager" ) private SearchResultEnty<ManagerEnty>     manager;
    @ApiField( "video" ) private   SearchResultEnty<SearchVideoEntity>    video;
    @ApiField( "news" ) private    SearchResultEnty<SearchNewsEntity>     news;

    public SearchResultEnty<CompanyEnty> getCompany()
    {
        return company;
    }

    public SearchResultEnty<PublicFundEntity> getFund()
    {
        return fund;
    }

    public SearchResultEnty<ManagerEnty> getManager()
    {
        return manager;
    }

    public SearchResultEnty<SearchNewsEntity> getNews()
    {
        return news;
    }

    public SearchResultEnty<ProductEnty> getProduct()
    {
        return product;
    }

    public SearchResultEnty<SearchVideoEntity> getVideo()
    {
        return video;
    }

    public void setCompany( SearchResultEnty<CompanyEnty> company )
    {

        this.company = company;
    }

    public void setFund( SearchResultEnty<PublicFundEntity> fund )
    {
        this.fund = fund;
    }

    public void setManager( SearchResultEnty<ManagerEnty> manager )
    {

        this.manager = manager;
    }

    public void setNews( SearchResultEnty<SearchNewsEntity> news )
    {

        this.news = news;
    }

    public void setProduct( SearchResultEnty<ProductEnty> product )
    {

        this.product = product;
    }

    public void setVideo( SearchResultEnty<SearchVideoEntity> video )
    {

        this.video = video;
    }

    /**
     * Fields are printed in a different order than they are declared.
     */
    @Override
    public String toString()
    {
        return "GatherResultEnty{" + "manager=" + manager + ", fund=" + fund + ", product=" + product
                + ", company=" + company + ", video=" + video + ", news=" + news + '}';
    }
}
