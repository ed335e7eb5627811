/*
 * Sends one public state field, set at construction and still writable afterwards.
 */
package com.fenmero.rice.android.api.body;

public class TradeRecordBody {
    /** The records' state to list: "" for all, "确认中", "已完成". */
    public String state;

    public TradeRecordBody(String state) {
        this.state = state;
    }
}
