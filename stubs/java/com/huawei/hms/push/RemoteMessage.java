package com.huawei.hms.push;

/** Stand-in for the Huawei HMS push message. */
public class RemoteMessage {
}
