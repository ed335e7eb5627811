/*
 * Base for CompanyEnty and ManagerEnty holding a seen flag and two ints; the fields are public and
 * also have getters and setters, and until set they read false and 0.
 */
package com.fenmero.rice.android.api.entity.search;

public class BaseVisibleObj
{
    public boolean seen;

    public int    stateCode;
    public int    singleTypePosition;

    public int getSingleTypePosition()
    {
        return singleTypePosition;
    }

    public int getStateCode()
    {
        return stateCode;
    }

    public boolean isSeen()
    {
        return seen;
    }

    public void setSeen( boolean seen )
    {
        this.seen = seen;
    }

    public void setSingleTypePosition( int singleTypePosition )
    {
        this.singleTypePosition = singleTypePosition;
    }

    public void setStateCode( int stateCode )
    {
        this.stateCode = stateCode;
    }
}
