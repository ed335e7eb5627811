/*
 * Shows a PDF in a page-curl viewer. An intent carrying "pdf_link" first asks the fund service for
 * the real URL via requestPdfInfo; one carrying "pdf_url" goes straight to loadPdf. loadPdf
 * normalises the URL, downloads the file with cookie headers into a single cache file through
 * MultiThreadLoader, and once the download completes opens it with Pdfium and gives the
 * CurlPageContainer a provider backed by renderPage and renderRegion. Those renderers share
 * pdfDocument and renderedPage, so a page is only reopened when the requested index changes.
 * onDestroy cancels the download, closes the document and deletes the cache file.
 */
package com.fenmero.rice.android.ui.pdf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.lib_core.io.multithreadingloader.ContentDescription;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.PushPDF;
import com.fenmero.rice.android.ui.base.BaseActivity;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.pagecurl.CurlPageContainer;
import com.fenmero.rice.android.ui.view.GSProgressBar;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Cookie;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CookieHelper;
import unnamed.LoadListener;
import unnamed.LoadTask;
import unnamed.MultiThreadLoader;
import unnamed.EmptyStateHelper;
import unnamed.MsgReadManager;
import unnamed.ResUtils;
import unnamed.ResourceUtils;
import unnamed.RxObserver;
import unnamed.ToastUtils;

public class PdfViewActivity extends BaseNavigationActivity {

    /**
     * Log tag used by renderPage; parseLinkIntent declares a local of the same name that hides it.
     */
    public String tag = PdfViewActivity.class.getSimpleName();

    /**
     * Comes from the "pdf_url" extra or the PDF-info response; loadPdf rewrites it in place to an
     * absolute URL with an encoded file name.
     */
    public String pdfUrl = "";
    public String title = "";
    /**
     * Identifier sent to rxGetPDFInfo to look up the real pdfUrl.
     */
    public String pdfLink = "";
    /**
     * When non-empty, a receipt message containing it is posted after the document opens
     * successfully.
     */
    public String agreement = null;
    public View noNetView;
    public PdfiumCore pdfium;
    public PdfDocument pdfDocument;
    public CurlPageContainer pageContainer;
    /**
     * Index of the page last opened with pdfium.openPage, or -1 for none; reset on each new
     * document so its first render opens the page.
     */
    public int renderedPage = -1;
    public GSStateLayout stateLayout;
    public GSProgressBar progressBar;
    public LoadTask downloadTask;
    /**
     * Cookies without a domain are treated as belonging to "*." plus this host when matching
     * against the PDF host.
     */
    public String defaultDomain = "pdfhost.example";

    /**
     * State 3 shows the page container and hides the state view; any other state (1 is used for
     * download errors) does the reverse and is passed on to the state view.
     */
    public final void setStateLayout(int state) {
        if (null == stateLayout) {
            return;
        }
        if (null == stateLayout) {
            return;
        }
        // 3: 显示内容
        if (state == 3) {
            pageContainer.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.GONE);
        } else {
            pageContainer.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
        }
        stateLayout.setState(state);
    }

    /**
     * Shows the no-network view; its retry hides that view and repeats the info request, so it
     * only serves the "pdf_link" path.
     */
    public final void checkNetwork() {
        EmptyStateHelper stateHelper = new EmptyStateHelper();
        stateHelper.show(noNetView, progressBar);
        stateHelper.setLoadingStateListener(new EmptyStateHelper.LoadingStateListener() {
            @Override
            public void onRetry() {
                progressBar.setVisibility(View.VISIBLE);
                dismissNoNet();
                requestPdfInfo();
            }
        });
    }

    /**
     * A response code of 0 counts as success and starts the download; any other code or an error
     * shows the no-network view, unless BaseActivity.isRestored is set.
     */
    public final void requestPdfInfo() {
        requestData(getFundService().rxGetPDFInfo(pdfLink), new RxObserver<ApiResponse<PushPDF>>() {
            @Override
            public void onNext(ApiResponse<PushPDF> apiResponse) {
                if (apiResponse.code == 0) {
                    PushPDF pdf = apiResponse.data;
                    pdfUrl = pdf.getUrl();
                    loadPdf();
                } else if (!BaseActivity.isRestored) {
                    checkNetwork();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (!BaseActivity.isRestored) {
                    checkNetwork();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Uses one fixed file name, so each download overwrites the previous file and onDestroy can
     * delete it by the same path.
     */
    public final File getPdfCacheFile() {
        File cacheDir = getCacheDir();
        cacheDir.mkdirs();
        return new File(cacheDir, "document.pdf");
    }

    /**
     * Fits the whole page into the container while keeping its aspect ratio, centred, on a bitmap
     * the size of the container. It returns null when Pdfium is missing or pageNo is past the last
     * page. The container must already have a non-zero size, because Bitmap.createBitmap rejects
     * zero dimensions.
     */
    public final Bitmap renderPage(int pageNo) {
        if (null == pdfium) {
            return null;
        }
        if (pdfium.getPageCount(pdfDocument) <= pageNo) {
            return null;
        }

        if (pdfDocument == null || renderedPage != pageNo) {
            pdfium.openPage(pdfDocument, pageNo);
            renderedPage = pageNo;
        }
        int pdfWidth = pdfium.getPageWidth(pdfDocument, pageNo);
        int pdfHeight = pdfium.getPageHeight(pdfDocument, pageNo);
        int width = pageContainer.getWidth();
        int height = pageContainer.getHeight();
        int rectHeight = height;
        int rectTop = 0;
        if (pdfHeight <= height) {
            rectHeight = pdfHeight;
            rectTop = (height - pdfHeight) / 2;
        }

        int showWidth = width;
        int showHeight = height;
        int left = 0;
        int top = 0;

        // Each ratio is page units per view pixel, and the larger one decides which axis limits
        // the fit. Example: a 600x800 page in a 1080x1920 view gives 0.556 against 0.417, so the
        // width limits: showHeight = (int)(800/0.556+0.5) = 1440 and top = (1920-1440)/2 = 240.
        float pdfRatio = pdfWidth * 1.0f / width;
        float viewRatio = pdfHeight * 1.0f / height;
        if (pdfRatio > viewRatio) {
            // pdf比view更宽
            showHeight = (int) (pdfHeight / pdfRatio + 0.5);
            top = (height - showHeight) / 2;
        } else {
            showWidth = (int) (pdfWidth / viewRatio + 0.5);
            left = (width - showWidth) / 2;
        }
        GSLog.logInfoTagged(tag, "pdfHeight --> " + pdfHeight);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // Pdfium draws the page only inside the fitted box; the two bands left outside it are
        // filled white next.
        pdfium.renderPageBitmap(pdfDocument, bitmap, pageNo, left, top, showWidth, showHeight);
        // The bands mirror each other. In the example above they run from y 0 to 240 and from y
        // 1680 to 1920; in the side-by-side case their width is left.
        if (pdfRatio > viewRatio) {
            // 上下方留白
            canvas.drawRect(new Rect(0, 0, width, top), paint);
            canvas.drawRect(new Rect(0, height - top, width, height), paint);
        } else {
            //左右方留白
            canvas.drawRect(new Rect(0, 0, left, height), paint);
            canvas.drawRect(new Rect(width - left, 0, width, height), paint);
        }
        return bitmap;
    }

    /**
     * Renders the part of the fitted page that lies inside r, at scale, for zoomed views. It uses
     * the same fit as renderPage, then shifts the page by -r.left/-r.top and scales everything.
     * Example: with the page above, r = (0,240,540,960) and scale 2 give a 1080x1440 bitmap, with
     * the page drawn at (0,0) at 2160x2880. It is synchronized on the activity, so region renders
     * run one at a time against renderedPage.
     */
    public final Bitmap renderRegion(int pageNo, Rect r, float scale) {
        synchronized (this) {
            GSLog.logDebug("--region left=" + r.left + ",top=" + r.top + ",right=" + r.right);
            // The bitmap is created before the checks, so a missing Pdfium returns a blank bitmap
            // while an out-of-range page returns null. No white fill is applied here, so pixels
            // outside the page keep the bitmap's initial transparent value.
            Bitmap bitmap = Bitmap.createBitmap((int) (r.width() * scale),
                    (int) (r.height() * scale), Bitmap.Config.ARGB_8888);
            if (null == pdfium) {
                return bitmap;
            }
            if (pdfium.getPageCount(pdfDocument) <= pageNo) {
                return null;
            }
            if (pdfDocument == null || renderedPage != pageNo) {
                pdfium.openPage(pdfDocument, pageNo);
                renderedPage = pageNo;
            }
            int pdfWidth = pdfium.getPageWidth(pdfDocument, pageNo);
            int pdfHeight = pdfium.getPageHeight(pdfDocument, pageNo);
            int width = pageContainer.getWidth();
            int height = pageContainer.getHeight();
            int rectHeight = height;
            int rectTop = 0;
            if (pdfHeight <= height) {
                rectHeight = pdfHeight;
                rectTop = (height - pdfHeight) / 2;
            }

            int showWidth = width;
            int showHeight = height;
            int left = 0;
            int top = 0;

            float pdfRatio = pdfWidth * 1.0f / width;
            float viewRatio = pdfHeight * 1.0f / height;
            if (pdfRatio > viewRatio) {
                // pdf比view更宽
                showHeight = (int) (pdfHeight / pdfRatio + 0.5);
                top = (height - showHeight) / 2;
            } else {
                showWidth = (int) (pdfWidth / viewRatio + 0.5);
                left = (width - showWidth) / 2;
            }
            pdfium.renderPageBitmap(pdfDocument, bitmap, pageNo, (int) ((-r.left + left) * scale), (int) ((-r.top + top) * scale),
                    (int) (showWidth * scale), (int) (showHeight * scale));

            return bitmap;

        }
    }

    /**
     * Sets the title bar; an empty pdfUrl only shows a parameter-error toast and stops before any
     * download.
     */
    public final void loadPdf() {
        if (title != null) {
            navigationLayout.setTitle(title);
            navigationLayout.setBackgroundColor(ResUtils.getColor(R.color.co_title_bar_bg));
            GSLog.logDebug("truncateAt:" + ((TextView) navigationLayout.titleView).getEllipsize());
        }
        // 加载PDF
        if (TextUtils.isEmpty(pdfUrl)) {
            ToastUtils.show(getString(R.string.str_error_params));
            return;
        }

        // Position just after the last slash, or 0 when there is no slash. Only this last segment
        // is passed through encodeUrlSpecialChars, and only if it ends in ".pdf" or ".PDF".
        // Example: "docs/a b.pdf" gives index 5 and name "a b.pdf".
        int index = pdfUrl.lastIndexOf("/") + 1;

        String name = pdfUrl.substring(index);
        if (index > 0 && pdfUrl.length() > index) {
            name = pdfUrl.substring(index);
            if (name.endsWith(".pdf") || name.endsWith(".PDF")) {
                name = ResourceUtils.encodeUrlSpecialChars(name);
            }
        }
        // Rebuilds the URL from the untouched prefix and the possibly encoded name; with no slash,
        // index 0 leaves the string as it was.
        pdfUrl = pdfUrl.substring(0, index) + name;
        if (!pdfUrl.startsWith("http")) {
            pdfUrl = API.getBaseUrl() + pdfUrl;
        }
        GSLog.logInfo("pdfUrl --> " + pdfUrl);
        final File file = getPdfCacheFile();
        // The callbacks update the view and progress bar, so the downloaded file is used only
        // after onComplete fires.
        downloadTask = new LoadTask(pdfUrl, file, new LoadListener() {
            @Override
            public void onStart(ContentDescription contentDescription) {
                GSLog.logDebugTagged("started", contentDescription.getTotalLength() + ":");
            }

            @Override
            public void onProgress(ContentDescription contentDescription, float progress) {
                GSLog.logDebugTagged("progress", ":" + progress);
                progressBar.setProgress(progress);
            }

            @Override
            public void onComplete(ContentDescription contentDescription, long completed) {
                GSLog.logDebug("complete");
                try {
                    // Closes the previous document before opening another, since a retry or a new
                    // intent can download again in the same activity.
                    if (pdfDocument != null) {
                        pdfium.closeDocument(pdfDocument);
                    }
                    ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    pdfDocument = pdfium.newDocument(fileDescriptor);
                    renderedPage = -1;
                    // The page count is read once, and the provider reports this fixed value to
                    // the container.
                    final int pageCount = pdfium.getPageCount(pdfDocument);
                    pageContainer.setPageContentProvider(new CurlPageContainer.PageContentProvider() {
                        @Override
                        public int getPageCount() {
                            return pageCount;
                        }

                        @Override
                        public Bitmap getPageBitmap(int page) {
                            return renderPage(page);
                        }

                        @Override
                        public Bitmap getPageRegionBitmap(int page, Rect rect, float scale) {
                            return renderRegion(page, rect, scale);
                        }
                    });
                    // State 3 reveals the page container now that the provider can supply bitmaps.
                    setStateLayout(3);
                    progressBar.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(agreement)) {
                        // JSONObject.quote turns the agreement into an escaped JSON string
                        // literal. The request runs on the IO scheduler and its result is not
                        // observed.
                        String msg = "{\"agreement\":" + JSONObject.quote(agreement) + "}";
                        ApiClient.getFundService().msgOpenAccountProtocolReceipt(msg)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe();
                    }
                } catch (IOException e) {
                    // If the file cannot be opened, the view state and progress bar stay as they
                    // were.
                    e.printStackTrace();
                }
            }

            // State 1 shows the error view; tapping it re-parses the intent, which retries the
            // download.
            @Override
            public void onError(ContentDescription contentDescription, Throwable throwable) {
                // 1: 显示错误状态
                setStateLayout(1);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRetry(ContentDescription contentDescription, long completed) {

            }
        });

        // Each stored cookie whose domain matches the PDF host becomes its own "Cookie" header.
        // The WebView CookieManager fallback applies only when CookieHelper returned no cookies at
        // all, not when some exist but none match.
        List<HttpCookie> cls = new CookieHelper().getCookies();
        int count = cls.size();
        List<Cookie> cookies = new ArrayList<>();
        String pdfHost = Uri.parse(pdfUrl).getHost();
        for (int i = 0; i < count; i++) {
            HttpCookie httpCookie = cls.get(i);
            GSLog.logWarn(httpCookie.getName());
            String domain = httpCookie.getDomain();
            if (domain == null) {
                domain = "*." + defaultDomain;
            }
            if (!cookieDomainMatchesHost(domain, pdfHost)) {
                continue;
            }
            Cookie cookie = new Cookie.Builder().name(httpCookie.getName())
                    .value(httpCookie.getValue())
                    .domain(domain)
                    .build();
            downloadTask.addHeader("Cookie", cookie.toString());
        }
        if (count == 0) {
            String c = CookieManager.getInstance().getCookie(pdfUrl);
            downloadTask.addHeader("Cookie", c);
        }
        // Submitted under a fixed key, which onDestroy uses to look up and cancel the loader.
        MultiThreadLoader.getInstance().submit("pdf_download_task", downloadTask);

    }

    /**
     * Matches case-insensitively after stripping a leading "*." or "."; the host must equal the
     * domain or end with "." plus the domain. Example: ".example.org" matches "files.example.org"
     * but not "badexample.org", and a domain that strips to empty never matches.
     */
    private static boolean cookieDomainMatchesHost(String domain, String host) {
        if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(host)) {
            return false;
        }
        String d = domain.toLowerCase();
        if (d.startsWith("*.")) {
            d = d.substring(2);
        } else if (d.startsWith(".")) {
            d = d.substring(1);
        }
        String h = host.toLowerCase();
        return !d.isEmpty() && (h.equals(d) || h.endsWith("." + d));
    }


    /**
     * Runs only when a "pdf_link" extra is present: it marks the message read by tag and id, then
     * requests the PDF info.
     */
    public final void parseLinkIntent(Intent intent) {
        if (null != intent && intent.hasExtra("pdf_link")) {
            pdfLink = intent.getStringExtra("pdf_link");
            title = intent.getStringExtra("title");

            String tag = intent.getStringExtra("msg_tag");
            String msgId = intent.getStringExtra("msg_id");
            agreement = intent.getStringExtra("msg_agreement");
            MsgReadManager.getInstance().markRead(tag, msgId);
            requestPdfInfo();
        }
    }

    /**
     * Runs only when a "pdf_url" extra is present and prefixes relative URLs with the base URL, so
     * loadPdf's own check then finds "http". An intent with both extras starts both paths.
     */
    public final void parseUrlIntent(Intent intent) {
        if (null != intent && intent.hasExtra("pdf_url")) {
            pdfUrl = intent.getStringExtra("pdf_url");
            agreement = intent.getStringExtra("msg_agreement");
            if (!pdfUrl.startsWith("http")) {
                pdfUrl = API.getBaseUrl() + pdfUrl;
            }
            title = intent.getStringExtra("title");
            loadPdf();
        }
    }

    public final void dismissNoNet() {
        EmptyStateHelper stateHelper = new EmptyStateHelper();
        stateHelper.hide(noNetView, progressBar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = (FrameLayout) (getWindow().getDecorView().findViewById(android.R.id.content));
        layout.setBackgroundColor(getResources().getColor(R.color.white));
        currentActivity = this;
        setContentView(R.layout.activity_pdf_view);
        noNetView = findViewById(R.id.include_no_net);
        pageContainer = findViewById(R.id.curl_page_container);
        stateLayout = findViewById(R.id.state_view);
        // The progress bar is added to the content frame, centred and 186dp wide, so it overlays
        // the inflated layout.
        progressBar = new GSProgressBar(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ResUtils.applyDimensionInt(TypedValue.COMPLEX_UNIT_DIP, 186), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(lp);
        layout.addView(progressBar);
        // Tapping the state view retries by parsing the current intent again.
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parseLinkIntent(getIntent());
                parseUrlIntent(getIntent());
            }
        });
        // Pdfium is created before the intents are parsed, because the download they start uses it
        // to open the file.
        pdfium = new PdfiumCore(this);
        parseLinkIntent(getIntent());
        parseUrlIntent(getIntent());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup order: cancel the loader by key, close the document, release the container,
        // delete the cache file, then cancel the task object.
        if (MultiThreadLoader.getInstance().
                hasLoader("pdf_download_task")) {
            MultiThreadLoader.getInstance().cancel("pdf_download_task");
        }
        if (null != pdfium && pdfDocument != null) {
            pdfium.closeDocument(pdfDocument);
        }
        if (null != pageContainer) {
            pageContainer.release();
        }
        File cacheFile = getPdfCacheFile();
        if (cacheFile.exists()) {
            //删除文件
            cacheFile.delete();
        }
        if (null != downloadTask) {
            downloadTask.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before the default back handling finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later state-view retries use the new extras as well.
        setIntent(intent);
        //此处需要覆盖原来的Intent
        parseLinkIntent(getIntent());
        parseUrlIntent(getIntent());
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the container follows the activity's lifecycle.
        if (null != pageContainer) {
            pageContainer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != pageContainer) {
            pageContainer.resume();
        }
    }


}
