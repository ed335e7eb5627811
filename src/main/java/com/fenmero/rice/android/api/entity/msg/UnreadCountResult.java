package com.fenmero.rice.android.api.entity.msg;

public class UnreadCountResult {

    private UnreadCountEnty unread_count;

    public UnreadCountEnty getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(UnreadCountEnty unread_count) {
        this.unread_count = unread_count;
    }
}
