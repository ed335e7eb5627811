/*
 * Gson fills id and url; both are read-only and null when absent.
 */
package com.fenmero.rice.android.api.entity.identification;

/** An uploaded picture as the server keeps it: its id and its path; sent back with a submit. */
public class UploadFileResult {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
