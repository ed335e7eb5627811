package com.xiaomi.push;

import android.content.Context;

/** Stand-in for the MiPush SDK internal that MiPushClientTask calls back into; no Xiaomi service here. */
public class ev {
    public static void a_7(Context context) {
    }
}
