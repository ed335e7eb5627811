/*
 * Single-method callback that receives a picture's upload result code, the server envelope and the
 * item.
 */
package unnamed;

/**
 * The end of one picture's upload: 1 uploaded, 2 refused by the server (its message says why),
 * 4 the call failed, 8 the picture could not be read.
 */
public interface UploadCallback {
    void onUploadFinished(int resultCode, ApiResponse apiResponse, UploadItem item);
}
