/*
 * Extends CompanyEnty with four more fields bound by SerializedName. Three of their getters turn a
 * null or empty value into "--", while next_url is returned as stored.
 */
package com.fenmero.rice.android.api.entity.search;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class PEcompanyBean extends CompanyEnty
{

    @SerializedName( "capital_type_name" )
    private String capital_type_name;

    @SerializedName( "location" )
    private String location;
    @SerializedName( "next_url" )
    private String next_url;
    @SerializedName( "pe_class_name" )
    private String pe_class_name;

    public String getCapital_type_name()
    {
        // TextUtils.isEmpty treats both null and "" as empty, so this never returns null: null
        // gives --, "" gives --, and "VC" gives VC. A single space is not empty and is returned as
        // is.
        return TextUtils.isEmpty( capital_type_name ) ? "--" : capital_type_name;
    }

    public String getLocation()
    {
        return TextUtils.isEmpty( location ) ? "--" : location;
    }

    public String getNext_url()
    {
        return next_url;
    }

    public String getPe_class_name()
    {
        return TextUtils.isEmpty( pe_class_name ) ? "--" : pe_class_name;
    }

    public void setCapital_type_name( String capital_type_name )
    {
        this.capital_type_name = capital_type_name;
    }

    public void setLocation( String location )
    {
        this.location = location;
    }

    public void setNext_url( String next_url )
    {
        this.next_url = next_url;
    }

    public void setPe_class_name( String pe_class_name )
    {
        this.pe_class_name = pe_class_name;
    }
}
