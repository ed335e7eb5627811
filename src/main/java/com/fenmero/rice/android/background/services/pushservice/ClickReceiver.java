/*
 * Handles a tap on a push notification by reading the wrapped intent, MIME type, link and push
 * message from the broadcast. It records a page_jump analytics event and then routes the tap. If
 * the app is in the foreground, it starts the wrapped intent. Otherwise a PDF MIME type goes to
 * PdfHandler, and anything else goes to PushJumpHelper using the message's own URL and code.
 */
package com.fenmero.rice.android.background.services.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.AppStateHelper;
import unnamed.PdfHandler;
import unnamed.PushJumpHelper;

import com.fenmero.rice.android.api.entity.msg.center.MsgBodyBean;
import com.fenmero.rice.android.background.message.IntentPushMessage;

/**
 * 维护点击意图
 *
 */
public class ClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Foreground state is read once, before any work, and decides the routing branch below.
        boolean isForeground = AppStateHelper.isAppInForeground(context);
        Intent realIntent = intent.getParcelableExtra("real_intent");
        String mime = intent.getStringExtra("mime_type");
        String link = intent.getStringExtra("link");
        IntentPushMessage message = intent.getParcelableExtra("intent_push_message");

        // Without a push message neither tracking nor navigation happens.
        if (message == null) {
            return;
        }

        MsgBodyBean extras = message.getExtras();

        // 统计
        Map<String, String> properties = new HashMap<>();
        properties.put("p_code", message.getPCode());
        // The link comes from the broadcast extra, not from the message, so it may differ from
        // message.getUrl() used for navigation.
        properties.put("jump_url", link);
        properties.put("source_url", "消息推送");
        properties.put("component", "消息推送-单项");
        AnalyticsEvent event = AnalyticsEvent.newPlatformEventNoLabel("page_jump", "click", properties);
        Analytics.track(event);

        if (isForeground) {
            // setFlags replaces any flags already on the wrapped intent. NEW_TASK is required to
            // start an activity from a receiver's non-activity context.
            realIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(realIntent);
        } else {
            // This is a substring match, so a value such as "application/pdf; charset=x" also
            // counts as a PDF.
            if (!TextUtils.isEmpty(mime) && mime.contains("application/pdf")) {
                PdfHandler.getInstance().openPdf(context, intent, link, message, extras);
            } else {
                PushJumpHelper.navigate(context, message.getUrl(), message.getPCode(), extras);
            }
        }
    }
}
