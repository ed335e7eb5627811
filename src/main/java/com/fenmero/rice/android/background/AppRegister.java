/*
 * On every broadcast it receives, creates a WeChat Open SDK API object and registers the app id
 * stored under wechat_appid in AppConfig. The intent's content is not read.
 */
package com.fenmero.rice.android.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppConfig;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // No app id is given here; the id is supplied by the registerApp call on the next line.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        api.registerApp(AppConfig.get("wechat_appid"));//注册到微信
    }
}
