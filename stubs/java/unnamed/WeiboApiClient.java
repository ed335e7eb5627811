package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Weibo SDK's share handler, which no registry serves. It records each share,
 * asks Weibo for it by starting an activity for result, and reads that result: RESULT_OK is a
 * share, RESULT_CANCELED a cancel, anything else a failure.
 */
public class WeiboApiClient {
    public static final int REQUEST_WEIBO_SHARE = 765;
    public static final int OK = 0, CANCEL = 1, FAIL = 2;
    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    /** Every share asked for, in order: its text and image. */
    public static final List<Bundle> SHARED = new ArrayList<>();

    public final String appKey;

    private WeiboApiClient(String appKey) {
        this.appKey = appKey;
    }

    public static WeiboApiClient create(String appKey, Context context) {
        return new WeiboApiClient(appKey);
    }

    public boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void share(Activity activity, String text, String imageUrl) {
        Bundle shared = new Bundle();
        shared.putString("text", text);
        shared.putString("image", imageUrl);
        SHARED.add(shared);
        activity.startActivityForResult(new Intent("com.sina.weibo.action.SHARE").setPackage(WEIBO_PACKAGE).putExtras(shared), REQUEST_WEIBO_SHARE);
    }

    public static int resultOf(int requestCode, int resultCode) {
        if (requestCode != REQUEST_WEIBO_SHARE) {
            return FAIL;
        }
        return resultCode == Activity.RESULT_OK ? OK : resultCode == Activity.RESULT_CANCELED ? CANCEL : FAIL;
    }
}
