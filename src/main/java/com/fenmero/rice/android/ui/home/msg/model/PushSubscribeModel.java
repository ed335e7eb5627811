/*
 * Holds the map from message tag to on/off state that onSubscribeLoaded counts against the survey
 * list.
 */
package com.fenmero.rice.android.ui.home.msg.model;

import java.util.Map;

public class PushSubscribeModel {
    private Map<String, Boolean> msg_tags;

    public Map<String, Boolean> getMsg_tags() {
        return msg_tags;
    }

    public void setMsg_tags(Map<String, Boolean> msg_tags) {
        this.msg_tags = msg_tags;
    }
}
