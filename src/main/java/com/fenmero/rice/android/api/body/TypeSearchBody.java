/*
 * Gson sends query, num, offset and source under those names; the two ints go out as 0 when unset,
 * while a default Gson leaves unset strings out.
 */
package com.fenmero.rice.android.api.body;

/** Body of the typed search calls: keyword, page size and item offset. */
public class TypeSearchBody {
    private String query;
    private int num;
    private int offset;
    private String source;

    public void setQuery(String query) {
        this.query = query;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
