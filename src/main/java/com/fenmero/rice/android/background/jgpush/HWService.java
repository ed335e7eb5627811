/*
 * Receives Huawei HMS push callbacks and passes each one, with its arguments unchanged, to one
 * JPush plugin service object that this instance holds. The class adds no logic of its own, so the
 * plugin alone decides how messages, tokens and send results are handled.
 */
package com.fenmero.rice.android.background.jgpush;

import cn.jpush.android.service.PluginHuaweiPlatformsService;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

/**
 * HMS Service for Huawei platform
 *
 */
public class HWService extends HmsMessageService {
    /**
     * One plugin object per service instance; every override below calls through to the method of
     * the same name on it.
     */
    public final PluginHuaweiPlatformsService pluginService = new PluginHuaweiPlatformsService();

    @Override
    public void onDeletedMessages() {
        pluginService.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        pluginService.onMessageReceived(message);
    }

    @Override
    public void onMessageSent(String s) {
        pluginService.onMessageSent(s);
    }

    @Override
    public void onNewToken(String s) {
        pluginService.onNewToken(s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        pluginService.onSendError(s, e);
    }
}
