/*
 * num and offset are ints, so a field that is never set is sent as 0 rather than left out.
 */
package com.fenmero.rice.android.api.body;

/**
 * The app's own JSON body for the private-equity list queries (not okhttp3.RequestBody).
 */
public class RequestBody {
    private int num;
    private int offset;

    public void setNum(int num) {
        this.num = num;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
