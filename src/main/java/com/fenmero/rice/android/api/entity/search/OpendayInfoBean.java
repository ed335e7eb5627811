/*
 * Carries three strings about open days and the latest payment, stored and returned exactly as
 * set. latest_payment_date is a String, so no date parsing or format check happens here, and unset
 * fields read as null.
 */
package com.fenmero.rice.android.api.entity.search;

public class OpendayInfoBean
{

    private String latest_payment_name;
    private String open_days;
    private String latest_payment_date;

    public String getLatest_payment_date()
    {
        return latest_payment_date;
    }

    public String getLatest_payment_name()
    {
        return latest_payment_name;
    }

    public String getOpen_days()
    {
        return open_days;
    }

    public void setLatest_payment_date( String latest_payment_date )
    {
        this.latest_payment_date = latest_payment_date;
    }

    public void setLatest_payment_name( String latest_payment_name )
    {
        this.latest_payment_name = latest_payment_name;
    }

    public void setOpen_days( String open_days )
    {
        this.open_days = open_days;
    }
}
