package com.tencent.cloud.huiyansdkface.wejson;

/** Stand-in for the Tencent face SDK's JSON exception (thrown by unnamed.JsonConverter implementations). */
public class WeJsonException extends Exception {
    public WeJsonException(String message) {
        super(message);
    }
}
