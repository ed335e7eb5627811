package cn.jpush.android.service;

import com.huawei.hms.push.RemoteMessage;

/** Stand-in for the JPush Huawei plugin that HMS callbacks are forwarded to; HMS is not rebuilt, so it takes them and does nothing. */
public class PluginHuaweiPlatformsService {
    public void onDeletedMessages() {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onNewToken(String token) {
    }

    public void onSendError(String msgId, Exception e) {
    }
}
