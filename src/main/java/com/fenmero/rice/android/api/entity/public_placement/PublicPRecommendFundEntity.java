/*
 * Models a recommended-fund block: a name, title, link, style and a list of Info entries, each
 * carrying a fund's name and code, three key/value pairs, two image URLs, a go string and a list
 * of labels. Both classes are mutable holders with hand-written equals and hashCode. The outer
 * equals compares the info list with List.equals, so equality depends on each Info's equals and on
 * the order of the list.
 */
package com.fenmero.rice.android.api.entity.public_placement;

import java.util.List;
import java.util.Objects;

public class PublicPRecommendFundEntity
{

    private String name;
    private String fund_title;
    private String go_url;
    private String style;
    /**
     * May be null when never set; equals, hashCode and toString all accept a null list, since
     * Objects.equals, Objects.hash and string concatenation handle null.
     */
    private List<Info> info;

    public String getFund_title()
    {
        return fund_title;
    }

    public String getGo_url()
    {
        return go_url;
    }

    public List<Info> getInfo()
    {
        return info;
    }

    public String getName()
    {
        return name;
    }

    public String getStyle()
    {
        return style;
    }

    /**
     * Covers the same five fields as equals; the list's own hashCode combines each Info.hashCode
     * in order, so the same entries in another order are not equal and generally hash differently.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash( name, fund_title, go_url, style, info );
    }

    public void setFund_title( String fund_title )
    {
        this.fund_title = fund_title;
    }

    public void setGo_url( String go_url )
    {
        this.go_url = go_url;
    }

    public void setInfo( List<Info> info )
    {
        this.info = info;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public void setStyle( String style )
    {
        this.style = style;
    }

    /**
     * The info list prints through List.toString, which calls Info.toString on each element, e.g.
     * info=[Info{...}, Info{...}]; a null list prints as info=null.
     */
    @Override
    public String toString()
    {
        return "PublicPRecommendFundEntity{" + "name='" + name + '\'' + ", fund_title='" + fund_title + '\''
                + ", go_url='" + go_url + '\'' + ", style='" + style + '\'' + ", info=" + info + '}';
    }

    /**
     * getClass rather than instanceof means a subclass object is never equal to a plain one, which
     * keeps equals symmetric. Each field goes through Objects.equals, so null matches only null.
     */
    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
            return true;
        if ( o == null || getClass() != o.getClass() )
            return false;
        PublicPRecommendFundEntity that = (PublicPRecommendFundEntity) o;
        return Objects.equals( name, that.name ) && Objects.equals( fund_title, that.fund_title )
                && Objects.equals( go_url, that.go_url ) && Objects.equals( style, that.style )
                && Objects.equals( info, that.info );
    }

    /**
     * Static nested class, so instances need no outer object. The numbered key and value fields
     * are six independent strings; nothing in this class checks that a keyN has a matching valueN.
     */
    public static class Info
    {
        private String tagline;
        private String fund_name;
        private String fund_code;
        private String key1;
        private String key2;
        private String key3;
        private String value1;
        private String value2;
        private String value3;
        private String img_url;
        /**
         * Left out of equals, hashCode and toString, so two Info objects that differ only here are
         * equal and print the same.
         */
        private String img_url_v2;
        private String go;
        /**
         * Compared with List.equals in equals, so order and duplicates matter: ["a","b"] and
         * ["b","a"] are not equal.
         */
        private List<String> fund_show_label;

        public String getFund_code()
        {
            return fund_code;
        }

        public String getFund_name()
        {
            return fund_name;
        }

        public List<String> getFund_show_label()
        {
            return fund_show_label;
        }

        public String getGo()
        {
            return go;
        }

        public String getImg_url()
        {
            return img_url;
        }

        public String getImg_url_v2()
        {
            return img_url_v2;
        }

        public String getKey1()
        {
            return key1;
        }

        public String getKey2()
        {
            return key2;
        }

        public String getKey3()
        {
            return key3;
        }

        public String getTagline()
        {
            return tagline;
        }

        public String getValue1()
        {
            return value1;
        }

        public String getValue2()
        {
            return value2;
        }

        public String getValue3()
        {
            return value3;
        }

        /**
         * Hashes the same twelve fields that equals checks; the order inside Objects.hash changes
         * only the hash value, not the contract, since equals ignores field order.
         */
        @Override
        public int hashCode()
        {
            return Objects.hash( tagline, fund_name, fund_code, key1, key2, key3, value1, value2, value3,
                    fund_show_label, img_url, go );
        }

        public void setFund_code( String fund_code )
        {
            this.fund_code = fund_code;
        }

        public void setFund_name( String fund_name )
        {
            this.fund_name = fund_name;
        }

        public void setFund_show_label( List<String> fund_show_label )
        {
            this.fund_show_label = fund_show_label;
        }

        public void setGo( String go )
        {
            this.go = go;
        }

        public void setImg_url( String img_url )
        {
            this.img_url = img_url;
        }

        public void setImg_url_v2( String img_url_v2 )
        {
            this.img_url_v2 = img_url_v2;
        }

        public void setKey1( String key1 )
        {
            this.key1 = key1;
        }

        public void setKey2( String key2 )
        {
            this.key2 = key2;
        }

        public void setKey3( String key3 )
        {
            this.key3 = key3;
        }

        public void setTagline( String tagline )
        {
            this.tagline = tagline;
        }

        public void setValue1( String value1 )
        {
            this.value1 = value1;
        }

        public void setValue2( String value2 )
        {
            this.value2 = value2;
        }

        public void setValue3( String value3 )
        {
            this.value3 = value3;
        }

        /**
         * Prints the same twelve fields, with fund_show_label shown through List.toString, e.g.
         * fund_show_label=[a, b].
         */
        @Override
        public String toString()
        {
            return "Info{" + "tagline='" + tagline + '\'' + ", fund_name='" + fund_name + '\''
                    + ", fund_code='" + fund_code + '\'' + ", key1='" + key1 + '\'' + ", key2='" + key2
                    + '\'' + ", key3='" + key3 + '\'' + ", value1='" + value1 + '\'' + ", value2='" + value2
                    + '\'' + ", value3='" + value3 + '\'' + ", fund_show_label=" + fund_show_label
                    + ", img_url='" + img_url + '\'' + ", go='" + go + '\'' + '}';
        }

        /**
         * Compares field by field with Objects.equals and stops at the first mismatch because of
         * the && chain.
         */
        @Override
        public boolean equals( Object o )
        {
            if ( this == o )
                return true;
            if ( o == null || getClass() != o.getClass() )
                return false;
            Info info = (Info) o;
            return Objects.equals( tagline, info.tagline ) && Objects.equals( fund_name,
                    info.fund_name ) && Objects.equals( fund_code, info.fund_code ) && Objects.equals( key1,
                    info.key1 ) && Objects.equals( key2, info.key2 ) && Objects.equals( key3, info.key3 )
                    && Objects.equals( value1, info.value1 ) && Objects.equals( value2, info.value2 )
                    && Objects.equals( value3, info.value3 ) && Objects.equals( fund_show_label,
                    info.fund_show_label ) && Objects.equals( img_url, info.img_url ) && Objects.equals( go,
                    info.go );
        }
    }
}
