/*
 * Shows the message index page in a web view and swaps in a no-network panel when that page fails
 * to load. The activity is the view half of a web presenter: it hands the presenter the web view
 * and index URL, forwards resume and pause to it, and receives its page callbacks (URL
 * interception, errors, share, login, close). While the activity is resumed, a push broadcast
 * makes the presenter reload the list. Sharing decodes a URL-encoded JSON list, uses its first
 * entry, and reports the result to the page by calling its sharedBack function with true when the
 * return code is 0.
 */
package com.solnotor.gezi.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.reflect.TypeToken;
import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.lib_core.socialcomm.entities.ShareEntity;
import com.solnotor.gslicai.R;
import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.ui.activity.login.LoginActivity;
import com.fenmero.lib_core.web.webkit.GSWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import unnamed.BroadcastHelper;
import unnamed.BitmapLoadCallback;
import unnamed.ImageLoader2;
import unnamed.JsonUtils;
import unnamed.LoadingUtils;
import unnamed.ScreenUtils;
import unnamed.ShareData;
import unnamed.ShareDialog;
import unnamed.ShareResultListener;
import unnamed.ShareSender;
import unnamed.ShareSenderFactory;
import unnamed.UrlBuilder;
import unnamed.WebPageContract;
import unnamed.Router;

public class MessageListActivity extends TitledActivity
        implements View.OnClickListener, WebPageContract.WebPageView
{
    /**
     * Built once when the class loads; shouldOverrideUrl and onReceivedError match the same
     * "/message/index" path as plain strings, so a path change must be made in all three places.
     */
    private static final String messageIndexUrl = UrlBuilder.build("/message/index");
    private GSWebView webView;
    private WebPageContract.WebPresenter webPresenter;
    private View        noNetworkView;
    /**
     * Only registered between onResume and onPause, by which time onCreate has created
     * webPresenter, so reload always has a presenter.
     */
    private BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 接收消息
            if ("ACTION_RECEIVE_NOTICE_PUSH_MESSAGE".equals(intent.getAction())) {
                // 更新消息列表
                webPresenter.reload();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        setTitle(R.string.message);

        if (savedInstanceState == null)
        {
            getIntent().getExtras();
        }

        webView = (GSWebView) findViewById(R.id.web_view);
        noNetworkView = findViewById(R.id.rl_tip_no_network);
        // The panel starts hidden; onReceivedError shows it and onPageStarted hides it again on
        // the next load.
        noNetworkView.setVisibility(View.GONE);

        noNetworkView.setOnClickListener(this);
        // The settings button may be absent from the layout, so its listener is attached only when
        // it is found.
        View check = findViewById(R.id.check_network);
        if (check != null)
        {
            check.setOnClickListener(this);
        }

        // The presenter must exist before onResume runs, because onResume and the push receiver
        // both call it.
        webPresenter = new WebPageContract.WebPresenter(webView, this);
        webPresenter.loadUrl(messageIndexUrl);
    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen; the web view's history is not consulted.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        webPresenter.onResume();
        // Paired with the unregister in onPause, so pushes only trigger reloads while the screen
        // is in the foreground.
        BroadcastHelper.getInstance().register(this, pushReceiver, "ACTION_RECEIVE_NOTICE_PUSH_MESSAGE");
    }

    @Override
    public void onPause() {
        super.onPause();
        webPresenter.onPause();
        BroadcastHelper.getInstance().unregister(this, pushReceiver);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onDestroy()
    {
        if (webView != null)
        {
            // The field is nulled after destroy so getWebHeight, which null-checks it, falls back
            // to the screen size.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.rl_tip_no_network == i)
        {
            webPresenter.reload();
        }
        else if (R.id.check_network == i)
        {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            // NEW_TASK starts the system settings screen as a separate task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        try
        {
            Uri uri = Uri.parse(url);

            if ("/message/index".equalsIgnoreCase(uri.getPath())) // 站内
            {
                return false;
            }
            else if (uri.getScheme().equalsIgnoreCase("http")
                    || uri.getScheme().equalsIgnoreCase("https"))
            {
                Router.openUrl(url);
                return true;
            }
        }
        catch (Exception e)
        {
            GSLog.logError(e);
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        GSLog.logDebug("onPageStarted " + url);
        // Visibility only changes when a previous error hid the web view, so a new load after a
        // retry brings the page back.
        if (webView.getVisibility() != View.VISIBLE)
        {
            noNetworkView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        GSLog.logDebug("onPageFinished " + url);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        GSLog.logDebug("onReceivedTitle " + title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        GSLog.logDebug("onProgressChanged " + newProgress);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, CharSequence description, String failingUrl) {
        GSLog.logDebug("onReceivedError " + failingUrl);
        try
        {
            Uri uri = Uri.parse(failingUrl);

            GSLog.logDebug("onReceivedError " + uri.getPath());
            if ("/message/index".equalsIgnoreCase(uri.getPath())) // 消息首页
            {
                webView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e)
        {
            GSLog.logError(e);
            webView.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLongValue(long value) {

    }

    @Override
    public void onStringValue(String text) {

    }

    @Override
    public void onThreeStringValues(String text1, String text2, String text3) {

    }

    @Override
    public void onFourStringValues(String text1, String text2, String text3, String text4) {

    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void share(String channel, String resource) {
        GSLog.logDebug("share:" + channel + ", " + resource);

        String decodeStr;
        try {

            decodeStr = URLDecoder.decode(resource, "utf-8");
            List<ShareData> shareDatas = JsonUtils.GSON.fromJson(decodeStr, new TypeToken<List<ShareData>>(){}.getType());
            GSLog.logDebug(shareDatas.toString());

            // An empty list returns without calling sharedBack, so the page gets no result.
            if (shareDatas.size() == 0)
                return;

            ShareData shareData = shareDatas.get(0);

            if (TextUtils.isEmpty(channel))
            {
                channel = shareData.channel;
            }


            if (TextUtils.isEmpty(channel) || "common".equals(channel))
            {
                ShareEntity entity = shareData.toShareEntity();

                showShareDialog(entity);
            }
            else
            {
                shareWithImage(channel, shareData);
            }

        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }
    }

    @Override
    public int getTopOffset() {
        return 0;
    }

    /**
     * Falls back to the screen height when the view has not been measured yet.
     */
    @Override
    public int getWebHeight() {
        if (webView != null
                && webView.getMeasuredHeight() > 0)
        {
            return webView.getMeasuredHeight();
        }

        // Measured height is 0 before the first layout pass; the screen's height (the y of the
        // size point) is used instead.
        return ScreenUtils.getScreenSize().y;
    }

    @Override
    public void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void openLoginWithExtras() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The bundle is empty, so the login screen receives no extra keys and behaves as in
        // openLogin.
        Bundle bundle = new Bundle();

        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void showShareDialog(ShareEntity entity)
    {
        ShareDialog dialog = new ShareDialog(this, entity, new ShareResultListener() {
            @Override
            public void onShareResult(int returnCode, String message) {
                GSLog.logDebug("returnCode"+returnCode + ", message:" + message);

                // A return code of 0 becomes "javascript:sharedBack(true)"; any other code gives
                // sharedBack(false).
                webView.loadUrl("javascript:sharedBack("+ (returnCode==0)+")");
            }
        });

        dialog.show();
    }


    private void shareWithImage(String channel, ShareData shareData)
    {
        final ShareEntity entity = shareData.toShareEntity();
        entity.bitmaps = new Bitmap[1];
        entity.bitmaps[0] = BitmapFactory.decodeResource(getResources(), com.solnotor.gslicai.R.mipmap.ic_launcher);
        if (entity.bitmapUrls != null
                && entity.bitmapUrls.length > 0)
        {
            final ShareSender sender = ShareSenderFactory.create(this, channel);

            ImageLoader2.getInstance().load(entity.bitmapUrls[0], new BitmapLoadCallback() {
                @Override
                public void onLoadStarted(String url) {
                    GSLog.logDebug("url:"+url);
                    // The loading indicator uses the application context and is hidden in both the
                    // loaded and failed callbacks.
                    LoadingUtils.showLoading(RiceApp.getAppContext());
                }

                @Override
                public void onImageLoaded(String url, Bitmap bitmap) {
                    GSLog.logDebug("url:"+url);
                    LoadingUtils.hideLoading(RiceApp.getAppContext());

                    // A null bitmap keeps the launcher icon already set on the entity.
                    if (bitmap != null)
                    {
                        entity.bitmaps = new Bitmap[1];
                        entity.bitmaps[0] = bitmap;
                    }
                    sender.send(entity, new ShareResultListener() {
                        @Override
                        public void onShareResult(int returnCode, String message) {
                            GSLog.logDebug("returnCode"+returnCode + ", message:" + message);

                            webView.loadUrl("javascript:sharedBack("+ (returnCode==0)+")");
                        }
                    });
                }

                @Override
                public void onLoadFailed(String url) {
                    GSLog.logDebug("url:"+url);
                    LoadingUtils.hideLoading(RiceApp.getAppContext());
                    // A failed download still shares, with the launcher icon as the image.
                    sender.send(entity, new ShareResultListener() {
                        @Override
                        public void onShareResult(int returnCode, String message) {
                            GSLog.logDebug("returnCode"+returnCode + ", message:" + message);

                            webView.loadUrl("javascript:sharedBack("+ (returnCode==0)+")");
                        }
                    });
                }
            });
        }
    }
}
