/*
 * Gson fills msg_list by its key; it is null when the key is absent.
 */
package com.fenmero.rice.android.api.entity.msg.center;

import java.util.List;

/**
 * One page of a tag's messages (msg/list).
 */
public class MsgDetailBean {
    private List<MsgListBean> msg_list;

    public List<MsgListBean> getMsg_list() {
        return msg_list;
    }
}
