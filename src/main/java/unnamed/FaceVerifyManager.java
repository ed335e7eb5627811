/*
 * A single shared instance whose two checks always return false, so a caller never has the file
 * chooser taken over, or an older verification started, from here.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Face verification inside web pages. The face SDK is not rebuilt: no file chooser is taken over
 * and the old (SDK-based) verification does not start.
 */
public class FaceVerifyManager {
    /**
     * Created eagerly; getInstance returns this same object.
     */
    public static final FaceVerifyManager instance = new FaceVerifyManager();

    public static FaceVerifyManager getInstance() {
        return instance;
    }

    public boolean shouldHandleFileChooser(WebView webView, WebChromeClient.FileChooserParams params, String acceptType) {
        // The arguments are never read; the answer is fixed.
        return false;
    }

    public boolean startOldFaceVerify(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                      WebChromeClient.FileChooserParams params) {
        return false;
    }
}
