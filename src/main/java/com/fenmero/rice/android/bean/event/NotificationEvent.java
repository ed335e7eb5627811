package com.fenmero.rice.android.bean.event;

/**
 * <p> 推送消息  </p>
 */
public class NotificationEvent {
}
