/*
 * Write-only: callers set file_name and data, which Gson sends under those keys. The class stores
 * data as given and does no encoding itself.
 */
package com.fenmero.rice.android.api.body.identification;

/** One picture sent for upload: its file name and its content as Base64. */
public class UploadFile {
    private String file_name;
    private String data;

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setData(String data) {
        this.data = data;
    }
}
