package com.baidu.ocr.ui.camera;

import android.content.Context;

/** Stand-in for the Baidu OCR UI's native quality-control model; there is none here, so init reports nothing and release is a no-op. */
public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
    }

    public static void release() {
    }
}
