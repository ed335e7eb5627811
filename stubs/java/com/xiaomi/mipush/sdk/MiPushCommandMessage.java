package com.xiaomi.mipush.sdk;

/** Stand-in for the MiPush SDK command result. */
public class MiPushCommandMessage {
}
