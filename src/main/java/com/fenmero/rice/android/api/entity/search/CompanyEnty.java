/*
 * Holds one company search result on top of BaseVisibleObj's flags: seven string fields with plain
 * accessors, except that getCompany_class translates two class codes into labels. Because that
 * getter no longer returns the raw code in those cases, isPE tests the stored field directly.
 */
package com.fenmero.rice.android.api.entity.search;

import android.text.TextUtils;

public class CompanyEnty extends BaseVisibleObj
{

    private String company_abbr_name;
    private String product_abbr_name;
    private String company_code;
    private String trademark;
    private String capital_type;
    private String company_class;
    private String detail_url;

    public String getCapital_type() {
        return capital_type;
    }

    public String getCompany_abbr_name()
    {
        return company_abbr_name;
    }

    /**
     * Maps two known class codes to display labels and returns anything else unchanged. A switch
     * on a null String throws NullPointerException, so a null company_class is returned as is
     * before the switch.
     */
    public String getCompany_class()
    {
        if ( company_class == null )
        {
            return null;
        }
        // Matching is exact and case-sensitive: "private_equity" becomes PE公司, while
        // "Private_Equity" falls through to the return below unchanged.
        switch ( company_class )
        {
            case "private_equity":
                return "PE公司";
            case "private_fund":
                return "私募公司";
        }
        return company_class;
    }

    public String getCompany_code()
    {
        return company_code;
    }

    public String getDetail_url()
    {
        return detail_url;
    }

    public String getProduct_abbr_name()
    {
        return product_abbr_name;
    }

    public String getTrademark()
    {
        return trademark;
    }

    /**
     * Reads the raw field, not getCompany_class, because that getter returns PE公司 instead of
     * private_equity. Returns true only for the exact code; null and empty give false.
     */
    public boolean isPE()
    {
        return !TextUtils.isEmpty( company_class ) && "private_equity".equals( company_class );
    }

    public void setCapital_type( String capital_type )
    {
        this.capital_type = capital_type;
    }

    public void setCompany_abbr_name( String company_abbr_name )
    {
        this.company_abbr_name = company_abbr_name;
    }

    public void setCompany_class( String company_class )
    {
        this.company_class = company_class;
    }

    public void setCompany_code( String company_code )
    {
        this.company_code = company_code;
    }

    public void setDetail_url( String detail_url )
    {
        this.detail_url = detail_url;
    }

    public void setProduct_abbr_name( String product_abbr_name )
    {
        this.product_abbr_name = product_abbr_name;
    }

    public void setTrademark( String trademark )
    {
        this.trademark = trademark;
    }

    /**
     * Prints four of the seven fields; capital_type, company_class and detail_url are not shown,
     * so two different companies can print alike.
     */
    @Override
    public String toString()
    {
        return "CompanyEnty{" + "company_abbr_name='" + company_abbr_name + '\''
                + ", product_abbr_name='" + product_abbr_name + '\'' + ", company_code='" + company_code
                + '\'' + ", trademark='" + trademark + '\'' + '}';
    }
}
