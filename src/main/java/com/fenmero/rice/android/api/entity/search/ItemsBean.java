/*
 * Pairs a word with an index_name string; both are stored strings with no checks, and an unset
 * field reads as null.
 */
package com.fenmero.rice.android.api.entity.search;

public class ItemsBean
{

    private String index_name;
    private String word;

    public String getIndex_name()
    {
        return index_name;
    }

    public String getWord()
    {
        return word;
    }

    public void setIndex_name( String index_name )
    {
        this.index_name = index_name;
    }

    public void setWord( String word )
    {
        this.word = word;
    }
}
