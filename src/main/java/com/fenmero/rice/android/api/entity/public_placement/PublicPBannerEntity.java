/*
 * Holds thirteen string fields for one banner, with plain getters and setters that store and
 * return each value as given, nulls included. equals, hashCode and toString are written out by
 * hand over the fields, so a field added later takes part in them only if it is added to each
 * method.
 */
package com.fenmero.rice.android.api.entity.public_placement;

import java.util.Objects;

public class PublicPBannerEntity
{

    private String type;
    private String go;
    private String label;
    private String host_title;
    private String vice_title;
    private String fund_code;
    private String fund_name;
    private String earnings_key;
    private String earnings_value;
    private String button;
    private String url;
    private String buy_url;
    /**
     * Kept as a String, not a boolean, so it holds whatever text is set; nothing in this class
     * converts or checks it.
     */
    private String is_buy;

    /**
     * Two banners are equal when every field except is_buy matches, each through Objects.equals so
     * two nulls count as equal; the getClass test means a subclass instance never equals a plain
     * PublicPBannerEntity. Example: banners that differ only in is_buy compare equal.
     */
    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
            return true;
        if ( o == null || getClass() != o.getClass() )
            return false;
        PublicPBannerEntity that = (PublicPBannerEntity) o;
        return Objects.equals( type, that.type ) && Objects.equals( go, that.go ) && Objects.equals( label,
                that.label ) && Objects.equals( host_title, that.host_title ) && Objects.equals( vice_title,
                that.vice_title ) && Objects.equals( fund_code, that.fund_code ) && Objects.equals( fund_name,
                that.fund_name ) && Objects.equals( earnings_key, that.earnings_key ) && Objects.equals(
                earnings_value, that.earnings_value ) && Objects.equals( button, that.button ) && Objects.equals(
                buy_url, that.buy_url ) && Objects.equals( url, that.url );
    }

    public String getButton()
    {
        return button;
    }

    public String getBuy_url()
    {
        return buy_url;
    }

    public String getEarnings_key()
    {
        return earnings_key;
    }

    public String getEarnings_value()
    {
        return earnings_value;
    }

    public String getFund_code()
    {
        return fund_code;
    }

    public String getFund_name()
    {
        return fund_name;
    }

    public String getGo()
    {
        return go;
    }

    public String getHost_title()
    {
        return host_title;
    }

    public String getIs_buy()
    {
        return is_buy;
    }

    public String getLabel()
    {
        return label;
    }

    public String getType()
    {
        return type;
    }

    public String getUrl()
    {
        return url;
    }

    public String getVice_title()
    {
        return vice_title;
    }

    /**
     * Hashes the same twelve fields that equals compares, leaving out is_buy, so equal objects get
     * equal hashes as HashMap and HashSet require.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash( type, go, label, host_title, vice_title, fund_code, fund_name, earnings_key,
                earnings_value, button, buy_url, url );
    }

    /**
     * All setters mutate fields used by equals and hashCode (all but setIs_buy), so changing one
     * after the object is stored in a hash-based collection changes its hash.
     */
    public void setButton( String button )
    {
        this.button = button;
    }

    public void setBuy_url( String buy_url )
    {
        this.buy_url = buy_url;
    }

    public void setEarnings_key( String earnings_key )
    {
        this.earnings_key = earnings_key;
    }

    public void setEarnings_value( String earnings_value )
    {
        this.earnings_value = earnings_value;
    }

    public void setFund_code( String fund_code )
    {
        this.fund_code = fund_code;
    }

    public void setFund_name( String fund_name )
    {
        this.fund_name = fund_name;
    }

    public void setGo( String go )
    {
        this.go = go;
    }

    public void setHost_title( String host_title )
    {
        this.host_title = host_title;
    }

    public void setIs_buy( String is_buy )
    {
        this.is_buy = is_buy;
    }

    public void setLabel( String label )
    {
        this.label = label;
    }

    public void setType( String type )
    {
        this.type = type;
    }

    public void setUrl( String url )
    {
        this.url = url;
    }

    public void setVice_title( String vice_title )
    {
        this.vice_title = vice_title;
    }

    /**
     * Lists the same twelve fields; a null field prints as the text null inside quotes, e.g.
     * type='null'.
     */
    @Override
    public String toString()
    {
        return "PublicPBannerEntity{" + "type='" + type + '\'' + ", go='" + go + '\'' + ", label='" + label
                + '\'' + ", host_title='" + host_title + '\'' + ", vice_title='" + vice_title
                + '\'' + ", fund_code='" + fund_code + '\'' + ", fund_name='" + fund_name
                + '\'' + ", earnings_key='" + earnings_key + '\'' + ", earnings_value='"
                + earnings_value + '\'' + ", button='" + button + '\'' + ", button_url='" + buy_url + '\''
                + ", url='" + url + '\'' + '}';
    }
}
