/*
 * Read-only: Gson sets url, and getUrl returns it unchanged.
 */
package com.fenmero.rice.android.api.entity;

/**
 * Where a pushed PDF lies (util/info_url): its address, absolute or under the API host.
 */
public class PushPDF {
    private String url;

    public String getUrl() {
        return url;
    }
}
