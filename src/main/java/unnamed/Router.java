package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.ui.activities.WebBrowseActivity;

/**
 * Opens a page by address. "licairice://name" opens the screen that the manifest registers for
 * that address; a path such as "/licai/user/setting" or a web address opens in the app's browser.
 * The call forms below are the ones callers use: a context or a title first (either may be null),
 * or (context, id, title, url, requestCode) for detail pages opened for a result.
 */
public class Router {
    public static final String SCHEME = "licairice";
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_ID = "id";
    /**
     * A lazily made singleton; getInstance is synchronized so two threads cannot each create one.
     * Every routing method is static and uses no instance state.
     */
    public static Router instance;

    public static synchronized Router getInstance() {
        if (instance == null) {
            instance = new Router();
        }
        return instance;
    }

    public static void navigate(String path) {
        // With no context and no extras, this opens from the application context, so the activity
        // starts in a new task.
        navigate(null, path, null);
    }

    /** contextOrTitle: the starting Context, or the page title (a CharSequence), or null. */
    public static void navigate(Object contextOrTitle, String address) {
        Bundle extras = null;
        // A CharSequence becomes the title extra and a Context becomes the start context; anything
        // else, including null, adds neither.
        if (contextOrTitle instanceof CharSequence) {
            extras = new Bundle();
            extras.putString(KEY_TITLE, contextOrTitle.toString());
        }
        navigate(contextOrTitle instanceof Context ? (Context) contextOrTitle : null, address, extras);
    }

    public static void navigate(Context context, String address, Bundle extras) {
        // A null or empty address is dropped without any effect.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        if (context == null) {
            // The application context is used when none is given; start then adds
            // FLAG_ACTIVITY_NEW_TASK for it.
            context = ContextHolder.getApplication();
        }
        Intent intent;
        if (address.startsWith(SCHEME + "://")) {
            // setPackage limits resolution to this app, so a scheme address can only open a screen
            // that this app's manifest declares.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address)).setPackage(context.getPackageName());
        } else {
            intent = new Intent(context, WebBrowseActivity.class)
                    .putExtra(KEY_URL, address.startsWith("/") ? API.getWebBaseUrl() + address : address);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The request code is -1, so a navigate call never starts for a result.
        start(context, intent, -1);
    }

    /** Detail page for (id, title, url); an Activity context gets the result under requestCode. */
    public static void open(Context context, String id, String title, String url, int requestCode) {
        // An empty url returns before any intent is built, so url.startsWith below never sees
        // null.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context == null) {
            context = ContextHolder.getApplication();
        }
        Intent intent = new Intent(context, WebBrowseActivity.class)
                .putExtra(KEY_URL, url.startsWith("/") ? API.getWebBaseUrl() + url : url)
                .putExtra(KEY_ID, id)
                .putExtra(KEY_TITLE, title);
        // For example, an Activity context with request code 1001 uses startActivityForResult,
        // while the application context starts a new task and gets no result.
        start(context, intent, requestCode);
    }

    static void start(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            // Only a request code of zero or more asks for a result; -1 means a plain start.
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void open(String address) {
        navigate(null, address, null);
    }

    public static void open(Object contextOrTitle, String address) {
        navigate(contextOrTitle, address);
    }

    /** Product detail: title and detail path; the third argument is the product kind. */
    public static void open(String title, String address, int kind) {
        // The title goes on as contextOrTitle, so it becomes the page's title extra, and the start
        // uses the application context.
        navigate(title, address);
    }

    public static void openUrl(String address) {
        open(address);
    }

    public static void openUrl(Object contextOrTitle, String address) {
        navigate(contextOrTitle, address);
    }

    public static void openUrl(Context context, String id, String title, String url, int requestCode) {
        open(context, id, title, url, requestCode);
    }

    public static void openPage(Object contextOrTitle, String address) {
        navigate(contextOrTitle, address);
    }

    public static void openWithTitle(Object contextOrTitle, String address) {
        navigate(contextOrTitle, address);
    }

    public static void navigateWithTitle(Object contextOrTitle, String address) {
        navigate(contextOrTitle, address);
    }

    public static void openRoute(String address) {
        open(address);
    }

    public static void openChannel(Object contextOrTitle, String address) {
        navigate(contextOrTitle, address);
    }

    public static void openDetail(Object contextOrTitle, String address) {
        navigate(contextOrTitle, address);
    }

    public static void openDetailPage(Object contextOrTitle, String address) {
        navigate(contextOrTitle, address);
    }

    /** A public fund's detail: its detail address, or its fund code (the older lists pass that). */
    public static void openFundDetail(Object contextOrTitle, String address) {
        // Anything containing a slash is treated as an address. A bare code such as X becomes
        // "/licai/public/detail?code=X". An empty value passes through, and navigate then ignores
        // it.
        navigate(contextOrTitle, TextUtils.isEmpty(address) || address.contains("/") ? address
                : "/licai/public/detail?code=" + address);
    }

    public static void openProduct(Object contextOrTitle, String address) {
        navigate(contextOrTitle, address);
    }

    public static void openProductDetail(Object contextOrTitle, String address) {
        navigate(contextOrTitle, address);
    }

    public static void openDetail(Context context, String id, String title, String url, int requestCode) {
        open(context, id, title, url, requestCode);
    }

    public static void openDetailWithFlag(Context context, String id, String title, String url, int requestCode, int flags) {
        // Goes to the same open as the other detail forms.
        open(context, id, title, url, requestCode);
    }

    public static void openDetailForResult(Context context, String id, String title, String url, int requestCode) {
        open(context, id, title, url, requestCode);
    }

    public static void openProductDetail(Context context, String id, String title, String url, int requestCode) {
        open(context, id, title, url, requestCode);
    }

    public static void openWeb(Context context, String id, String title, String url, int requestCode) {
        open(context, id, title, url, requestCode);
    }

    public static void openWebPage(Context context, String id, String title, String url, int requestCode) {
        open(context, id, title, url, requestCode);
    }

    public static void openWebForResult(Context context, String id, String title, String url, int requestCode) {
        open(context, id, title, url, requestCode);
    }

    public static void openWithRequestCode(Context context, String id, String title, String url, int requestCode) {
        open(context, id, title, url, requestCode);
    }

    public static void openPage(Context context, String id, String title, String url, String tag, String msgId, int requestCode) {
        // The request code still controls whether the start is for a result.
        open(context, id, title, url, requestCode);
    }

    /** Brings the main screen forward on the given tab ("change-tab", read in its onNewIntent). */
    public static void openTab(Context context, int tab) {
        // The activity is named by class string. CLEAR_TOP with SINGLE_TOP brings an existing
        // instance forward instead of stacking a new one.
        Intent intent = new Intent().setClassName(context, "com.fenmero.rice.android.ui.activities.MainActivity")
                .putExtra("change-tab", tab)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent, -1);
    }

    /** Opens the dialer with the number filled in. */
    public static void dial(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer and places no call.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)), -1);
    }

    public static void callPhone(Context context, String phone) {
        dial(context, phone);
    }

    /** The intent open(context, id, title, url, requestCode) starts, for callers that start it later. */
    public static Intent openIntent(Context context, String id, String title, String url) {
        // Unlike open, this builds the intent with no empty check and no context fallback, so url
        // and context must be non-null here.
        return new Intent(context, WebBrowseActivity.class)
                .putExtra(KEY_URL, url.startsWith("/") ? API.getWebBaseUrl() + url : url)
                .putExtra(KEY_ID, id)
                .putExtra(KEY_TITLE, title);
    }

    /** Opens a WebRequest's target in the app's browser under its title. */
    public static void openWeb(com.fenmero.rice.android.bean.WebRequest request) {
        // The title is passed as contextOrTitle, so a text title becomes the page title and the
        // start uses the application context.
        openWithTitle(request.title, request.target);
    }
}
