/*
 * Holds an Android Context with an id and name, and hands that Context to ev.a_7 whenever
 * onCallback runs.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.push.ev;

final class MiPushClientTask extends com.xiaomi.push.service.at.a {
    final Context context;

    MiPushClientTask(int id, String name, Context context) {
        super(id, name);
        this.context = context;
    }

    @Override
    public void onCallback() {
        ev.a_7(this.context);
    }
}
