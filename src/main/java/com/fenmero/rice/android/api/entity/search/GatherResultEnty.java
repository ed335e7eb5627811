/*
 * Groups one combined search response into six typed SearchResultEnty sections (company, fund,
 * product, manager, video and news), each bound by SerializedName to the JSON key of the same
 * name. The class only stores and returns them. Gson leaves a section that is missing from the
 * response null, so callers check each getter before use.
 */
package com.fenmero.rice.android.api.entity.search;

import com.google.gson.annotations.SerializedName;

public class GatherResultEnty
{

    /**
     * The type argument tells Gson which element class to build for that section, e.g. CompanyEnty
     * for company; changing it changes how that section's items are parsed.
     */
    @SerializedName( "company" ) private SearchResultEnty<CompanyEnty>     company;
    @SerializedName( "fund" ) private    SearchResultEnty<PublicFundEntity> fund;
    @SerializedName( "product" ) private SearchResultEnty<ProductEnty>     product;
    @SerializedName( "manager" ) private SearchResultEnty<ManagerEnty>     manager;
    @SerializedName( "video" ) private   SearchResultEnty<SearchVideoEntity>    video;
    @SerializedName( "news" ) private    SearchResultEnty<SearchNewsEntity>     news;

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

    @Override
    public String toString()
    {
        // Prints the sections in a different order from the fields, manager first, each through
        // SearchResultEnty's own toString.
        return "GatherResultEnty{" + "manager=" + manager + ", fund=" + fund + ", product=" + product
                + ", company=" + company + ", video=" + video + ", news=" + news + '}';
    }
}
