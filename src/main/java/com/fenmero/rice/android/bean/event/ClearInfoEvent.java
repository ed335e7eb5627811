package com.fenmero.rice.android.bean.event;

/**
 * 销毁手势密码个用户信息
 */
public class ClearInfoEvent {
}
