package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the QQ open SDK (Tencent), which no registry serves. It records each share's
 * parameters, asks QQ for it by starting an activity for result, and answers the listener from
 * that result as the SDK does: RESULT_OK success, RESULT_CANCELED cancel, anything else an error.
 */
public class QqApiClient {
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /** Every share asked for, in order. */
    public static final List<Bundle> SHARED = new ArrayList<>();

    public final String appId;

    private QqApiClient(String appId) {
        this.appId = appId;
    }

    public static QqApiClient create(String appId, Context context) {
        return new QqApiClient(appId);
    }

    public boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQq(Activity activity, Bundle params, ShareListener listener) {
        SHARED.add(params);
        Intent intent = new Intent("com.tencent.mobileqq.action.SHARE").setPackage(QQ_PACKAGE).putExtras(params);
        activity.startActivityForResult(intent, REQUEST_QQ_SHARE);
    }

    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data, ShareListener listener) {
        if (requestCode != REQUEST_QQ_SHARE || listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onSuccess(new ShareResponse(data == null ? null : data.getStringExtra("message")));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else {
            listener.onError("QQ share failed: " + resultCode);
        }
        return true;
    }
}
