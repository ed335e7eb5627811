package com.xiaomi.mipush.sdk;

/** Stand-in for the MiPush SDK message: its content string. */
public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
