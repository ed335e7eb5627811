/*
 * Describes one filter choice as read by Gson: a label, a key, an int default and a list of
 * key/name options, with plain accessors. There is no equals or hashCode, so instances compare by
 * identity.
 */
package com.fenmero.rice.android.api.entity.public_placement;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PublicPFiltrateEntity
{

    private String lable;
    /**
     * default is a Java keyword, so the JSON key default is bound to defaultX through
     * SerializedName; when the key is absent the int keeps its 0 default.
     */
    @SerializedName( "default" ) private int          defaultX;
    private String key;
    private List<OptionsBean> options;

    public int getDefaultX()
    {
        return defaultX;
    }

    public String getKey()
    {
        return key;
    }

    public String getLable()
    {
        return lable;
    }

    public List<OptionsBean> getOptions()
    {
        return options;
    }

    public void setDefaultX( int defaultX )
    {
        this.defaultX = defaultX;
    }

    public void setKey( String key )
    {
        this.key = key;
    }

    public void setLable( String lable )
    {
        this.lable = lable;
    }

    public void setOptions( List<OptionsBean> options )
    {
        this.options = options;
    }

    /**
     * Static, so an option can be created without an enclosing filter instance; each option is
     * just a key and a name string.
     */
    public static class OptionsBean
    {
        private String key;
        private String name;

        public String getKey()
        {
            return key;
        }

        public String getName()
        {
            return name;
        }

        public void setKey( String key )
        {
            this.key = key;
        }

        public void setName( String name )
        {
            this.name = name;
        }
    }
}
