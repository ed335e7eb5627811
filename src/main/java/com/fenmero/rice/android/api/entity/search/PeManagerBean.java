/*
 * Extends ManagerEnty with company_abbr_name, manager_title and next_url, each bound by
 * SerializedName to the JSON key of the same name. Each is returned exactly as stored, null
 * included, with no "--" fallback as in PEcompanyBean.
 */
package com.fenmero.rice.android.api.entity.search;

import com.google.gson.annotations.SerializedName;

public class PeManagerBean extends ManagerEnty
{

    /**
     * Declared here, separate from CompanyEnty's field of the same name, since ManagerEnty does
     * not extend CompanyEnty.
     */
    @SerializedName( "company_abbr_name" )
    private String company_abbr_name;
    @SerializedName( "manager_title" )
    private String manager_title;
    @SerializedName( "next_url" )
    private String next_url;

    public String getCompany_abbr_name()
    {
        return company_abbr_name;
    }

    public String getManager_title()
    {
        return manager_title;
    }

    public String getNext_url()
    {
        return next_url;
    }

    public void setCompany_abbr_name( String company_abbr_name )
    {
        this.company_abbr_name = company_abbr_name;
    }

    public void setManager_title( String manager_title )
    {
        this.manager_title = manager_title;
    }

    public void setNext_url( String next_url )
    {
        this.next_url = next_url;
    }
}
