/*
 * Holds one manager search result on top of BaseVisibleObj: seven string fields with plain
 * accessors, except that getManager_class swaps the codes 1 and 4 for labels. isPE therefore reads
 * the stored code rather than that getter. PeManagerBean extends this class with further fields.
 */
package com.fenmero.rice.android.api.entity.search;

public class ManagerEnty extends BaseVisibleObj
{

    private String manager_name;
    private String product_abbr_name;
    private String manager_code;
    private String manager_pic;
    private String company;
    private String detail_url;
    private String manager_class;

    public String getCompany() {
        return company;
    }

    public String getDetail_url() {
        return detail_url;
    }

    /**
     * Code "1" and code "4" map to labels; other values pass through. A null manager_class is
     * returned as null.
     */
    public String getManager_class()
    {
        if ( manager_class == null )
        {
            return null;
        }
        // Exact string match: "4" becomes PE经理, but " 4" or "04" pass through unchanged.
        switch ( manager_class )
        {
            case "1":
                return "私募经理";
            case "4":
                return "PE经理";
        }
        return manager_class;
    }

    public String getManager_code()
    {
        return manager_code;
    }

    public String getManager_name()
    {
        return manager_name;
    }

    public String getManager_pic()
    {
        return manager_pic;
    }

    public String getProduct_abbr_name()
    {
        return product_abbr_name;
    }

    /**
     * True only when the stored code is exactly "4"; calling equals on the literal makes a null
     * field give false instead of throwing.
     */
    public boolean isPE()
    {
        return "4".equals( manager_class );
    }

    public void setCompany( String company ) {
        this.company = company;
    }

    public void setDetail_url( String detail_url ) {
        this.detail_url = detail_url;
    }

    public void setManager_class( String manager_class ) {
        this.manager_class = manager_class;
    }

    public void setManager_code( String manager_code )
    {
        this.manager_code = manager_code;
    }

    public void setManager_name( String manager_name )
    {
        this.manager_name = manager_name;
    }

    public void setManager_pic( String manager_pic )
    {
        this.manager_pic = manager_pic;
    }

    public void setProduct_abbr_name( String product_abbr_name )
    {
        this.product_abbr_name = product_abbr_name;
    }

    /**
     * Shows name, product name, code and picture only; company, detail_url and manager_class are
     * not printed.
     */
    @Override
    public String toString()
    {
        return "ManagerEnty{" + "manager_name='" + manager_name + '\'' + ", product_abbr_name='"
                + product_abbr_name + '\'' + ", manager_code='" + manager_code + '\'' + ", manager_pic='"
                + manager_pic + '\'' + '}';
    }
}
