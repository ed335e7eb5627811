package com.fenmero.rice.android.api.entity.msg.center;

public class MsgCenterBean {
}
