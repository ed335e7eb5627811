/*
 * Loads one page into a web view and answers the page's requests to the app. onViewCreated reads
 * the address and title from the fragment's arguments or, when there are none, from the hosting
 * screen's intent. It then sets up the title bar, builds the web view through GSWebViewProvider
 * and loads the address that pageUrl resolves. The lifecycle methods pass resume, pause and
 * destroy on to the provider, and the WebPageController methods answer the page, sending results
 * back through callPage.
 */
package com.fenmero.rice.android.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import butterknife.Unbinder;

import com.fenmero.lib_core.ui.navigation.NavigationLayout;
import com.fenmero.baselibrary.common.data.web.DataStoreManager;
import com.fenmero.lib_core.web.webkit.GSWebView;
import com.fenmero.lib_core.web.webkit.GSWebViewProvider;
import com.fenmero.lib_core.web.webkit.WebShareEntity;
import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.activities.WebBrowseActivity;
import com.fenmero.rice.common.LoginManager;
import com.fenmero.rice.common.manager.html_config.HtmlConfigManager;
import com.solnotor.gslicai.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AppInfoProvider;
import unnamed.BaseFragment;
import unnamed.Router;
import unnamed.ShareCallback;
import unnamed.ShareDialog;
import unnamed.TitleBarFactory;
import unnamed.WebPageController;

/**
 * A web page of the app: the Information and Product-library tabs of MainActivity, and the page
 * of WebBrowseActivity. The page lives in a GSWebViewProvider's web view. Its address is the path
 * given to newInstanceWithNav, or the Router.KEY_URL extra of the hosting screen; a path opens on
 * the H5 host (API.getWebBaseUrl), or from the offline H5 package when HtmlConfigManager has one
 * for it. The page's requests to the screen arrive through WebPageController.
 */
public class WebViewFragment extends BaseFragment implements WebPageController {
    /**
     * When the arguments lack this key it counts as true, so only an explicit false hides the back
     * button.
     */
    public static final String ARG_SHOW_BACK = "show_back";
    /**
     * Base permission request code: the provider's status code is added to it, and
     * handlePermissionsResult tells the two face-verification paths apart by the result.
     */
    public static final int REQUEST_CAMERA = 0x5e0;

    public FrameLayout mContainer;
    public View mViewStatusBar;
    public NavigationLayout navLayout;
    public ImageView backButton;
    public View view_stepal_line;
    public ViewStub vscreenShot;
    public ViewStub mVsTransition;
    public ViewStub mVsTransLion;

    public Unbinder unbinder;
    public GSWebViewProvider webViewProvider;
    public String url;
    /** The offline package's route key this page holds a reference to (HtmlConfigManager). */
    public String htmlKey;
    /**
     * Maps the page's button id to its title-bar view so removeNavBarButton can find it; a
     * repeated id keeps only the newest view here.
     */
    public Map<String, View> navButtons = new HashMap<>();

    /**
     * Giving the fragment arguments switches it to tab behaviour: the address and showBack come
     * from them, and setTitle requests from the page are ignored.
     */
    public static WebViewFragment newInstanceWithNav(String path, boolean showBack) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(Router.KEY_URL, path);
        args.putBoolean(ARG_SHOW_BACK, showBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = new WebViewFragment_ViewBinding(this, view);
        Bundle args = getArguments();
        // With arguments the address comes only from them, even when it is null there; without
        // arguments it comes from the hosting activity's intent.
        String address = args != null ? args.getString(Router.KEY_URL)
                : requireActivity().getIntent().getStringExtra(Router.KEY_URL);
        // A navigation callback, when set, configures the bar itself; otherwise a page in its own
        // screen takes the intent's KEY_TITLE and a tab takes navTitle.
        if (navigationCallback != null) {
            navigationCallback.onSetup(navLayout);
        } else {
            navLayout.setTitle(args == null ? requireActivity().getIntent().getStringExtra(Router.KEY_TITLE) : navTitle);
        }
        // Hidden only when the arguments carry showBack false; a screen without arguments keeps
        // its back button.
        hideBackButton(args != null && !args.getBoolean(ARG_SHOW_BACK, true));

        // The provider serves the offline package's files under /<rootDir>/ of the H5 host.
        webViewProvider = new GSWebViewProvider(requireContext(), API.getWebBaseUrl(), HtmlConfigManager.getHtmlFileRootDir());
        webViewProvider.setPageController(this);
        // The hosting screen hands the grant back through handlePermissionsResult.
        webViewProvider.setStatusCallback(code -> ActivityCompat.requestPermissions(requireActivity(),
                new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA + code));
        // The web view is built before attachTo and getWebView are used, so both act on this fresh
        // view.
        webViewProvider.recreateWebView();
        webViewProvider.attachTo(mContainer);
        // pageUrl may set htmlKey here, and onDestroyView later hands that key to
        // HtmlConfigManager.release.
        url = pageUrl(address);
        if (url != null) {
            webViewProvider.getWebView().loadUrl(url);
        }
    }

    /** A web address as it is; a path from the offline package when it holds one, else from the H5 host. */
    public String pageUrl(String address) {
        // An address that does not start with a slash, such as a full http address, comes back
        // unchanged, and so does an empty or null one.
        if (TextUtils.isEmpty(address) || !address.startsWith("/")) {
            return address;
        }
        // For a path the offline package covers, PATH_LOCAL gives its file and PATH_KEY its route
        // key. A file f under root dir r becomes <base>/r/f, and an uncovered path p becomes
        // <base>p.
        Map<String, String> local = HtmlConfigManager.getHtmlPath(address);
        String html = local.get(HtmlConfigManager.PATH_LOCAL);
        if (!TextUtils.isEmpty(html)) {
            // htmlKey is set only on this branch, so a page loaded from the H5 host passes a null
            // key to release.
            htmlKey = local.get(HtmlConfigManager.PATH_KEY);
            return API.getWebBaseUrl() + "/" + HtmlConfigManager.getHtmlFileRootDir() + "/" + html;
        }
        return API.getWebBaseUrl() + address;
    }

    @Override
    public void onResume() {
        super.onResume();
        webViewProvider.resumeWebView();
    }

    @Override
    public void onPause() {
        super.onPause();
        webViewProvider.pauseWebView();
    }

    @Override
    public void onDestroyView() {
        // Tears down in reverse order of setup: first the web view, then the package reference,
        // then the bindings, all before the base class tears down.
        webViewProvider.destroyWebView();
        HtmlConfigManager.release(htmlKey);
        unbinder.unbind();
        super.onDestroyView();
    }

    public void onBackButtonClick() {
        // Sends the same event as the hardware back key, but the result is dropped, so the host
        // gets no fallback when the page does not take it.
        webViewProvider.handleEvent(GSWebViewProvider.EventType.BACK_BUTTON_PRESS);
    }

    /** Back goes to the page first: it may intercept it, step back in its history, or close. */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // True only for the back key when the page took the event; false leaves the press to the
        // host screen.
        return keyCode == KeyEvent.KEYCODE_BACK && webViewProvider.handleEvent(GSWebViewProvider.EventType.BACK_BUTTON_PRESS);
    }

    /** The camera grant the page's face verification asked for (status 0: web camera, 1: file chooser). */
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial, or an empty result from a cancelled request, starts neither verification and
        // sends nothing to the page.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The code carries the provider's status: the base code starts enterTrtcFaceVerify, base
        // plus one starts enterOldFaceVerify(false), and any other code is ignored.
        if (requestCode == REQUEST_CAMERA) {
            webViewProvider.enterTrtcFaceVerify();
        } else if (requestCode == REQUEST_CAMERA + 1) {
            webViewProvider.enterOldFaceVerify(false);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only a page hosted without arguments may retitle the bar; the null check covers calls
        // that arrive before the view is bound.
        if (navLayout != null && getArguments() == null) {
            navLayout.setTitle(title);
        }
    }

    @Override
    public void hideBackButton(boolean hide) {
        backButton.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void handleBackPress(String params) {
        closeWebPage();
    }

    /** A page opened in WebBrowseActivity closes it; a tab page stays. */
    @Override
    public void closeWebPage() {
        if (getActivity() instanceof WebBrowseActivity) {
            getActivity().finish();
        }
    }

    /**
     * "tabswitch://N" brings the main screen to tab N, "tel:" dials, "common://signup" and
     * "common://login" (the page's login calls) start the app's login; other addresses go to the Router.
     */
    @Override
    public void openPage(String address, Bundle parameters) {
        if (address.equals("common://signup") || address.equals("common://login")) {
            LoginManager.Companion.getInstance().startOneKeyLogin(requireActivity());
        } else if (address.startsWith("tabswitch://")) {
            startActivity(new Intent(getContext(), MainActivity.class)
                    .putExtra("change-tab", Integer.parseInt(address.substring("tabswitch://".length())))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (address.startsWith("tel:")) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(address)));
        } else {
            Router.navigate(getContext(), address, parameters);
        }
    }

    /** A page may hide the main screen's tab bar (a tab page only). */
    @Override
    public void setBottomTabVisibility(boolean hide) {
        // In any other host the request is dropped; the flag is inverted, so hide true posts
        // false.
        if (hostActivity instanceof MainActivity) {
            ((MainActivity) hostActivity).postTabLayoutVisible(!hide);
        }
    }

    /** A title-bar button the page asks for (TitleBarFactory item by style); a tap runs the page's action. */
    @Override
    public void addNavBarButton(String uniqueId, String style, String title) {
        View item = TitleBarFactory.createItem(getContext(), style, title);
        // TitleBarFactory returns null for a style it cannot build, and then nothing is added or
        // recorded.
        if (item == null) {
            return;
        }
        // The item is recorded under the page's id so it can be removed later; a tap sends that id
        // back to the page.
        navButtons.put(uniqueId, item);
        navLayout.addRightItem(item, v -> webViewProvider.executeNavButtonAction(uniqueId));
    }

    @Override
    public void removeNavBarButton(String uniqueId) {
        View item = navButtons.remove(uniqueId);
        if (item != null) {
            navLayout.removeItem(item);
        }
    }

    @Override
    public void removeNavBarBtn(String uniqueId) {
        removeNavBarButton(uniqueId);
    }

    @Override
    public String getPhoneModel() {
        return RiceApp.getDeviceModel();
    }

    @Override
    public String getPkgVersion() {
        return AppInfoProvider.getVersion();
    }

    @Override
    public String getClientInfo() {
        return TitleBarFactory.getAppInfoJson();
    }

    /** The page's own stored values (DataStoreManager); each answer goes to the page's callback function. */
    @Override
    public void getLocalDataByParamter(String params) {
        // The callback names the page function to call and the value to give it, which callPage
        // quotes.
        DataStoreManager.getLocalDataByParams(params, "", (method, result) -> callPage(method, result));
    }

    @Override
    public void updateLocalDataByParamter(String params) {
        DataStoreManager.updateLocalDataByParams(params, method -> callPage(method, null));
    }

    @Override
    public void deleteLocalDataByParamter(String params) {
        DataStoreManager.deleteLocalDataByParams(params, method -> callPage(method, null));
    }

    /** Calls the page's function on the main thread, with one string argument or none. */
    public void callPage(String function, String argument) {
        // Posting to the web view makes evaluation run on the UI thread even when the answer comes
        // from another thread. JSONObject.quote turns the argument into a JavaScript string
        // literal: onData with a"b gives onData("a\"b"), and a null argument gives onData().
        GSWebView webView = webViewProvider.getWebView();
        webView.post(() -> webView.evaluateJavascript(function + "(" + (argument == null ? "" : JSONObject.quote(argument)) + ")", null));
    }

    /**
     * The page's share (its "common" entry, else the one it chose) in the share sheet; the result
     * goes back to the page. An empty list shares nothing.
     */
    @Override
    public void share(Map<String, WebShareEntity> entities, ShareCallback callback) {
        if (entities.isEmpty()) {
            return;
        }
        // Without a common entry, the first value in the map's iteration order is shared.
        WebShareEntity entity = entities.containsKey(WebShareEntity.SHARE_TYPE_COMMON) ? entities.get(WebShareEntity.SHARE_TYPE_COMMON) : entities.values().iterator().next();
        new ShareDialog(requireContext(), entity.toShareEntity(), callback::onShareResult).show();
    }

    @Override
    public void evaluateJavaScript(String script) {
        // Runs at once instead of posting as callPage does, so the caller must already be on the
        // UI thread, as WebView requires.
        webViewProvider.getWebView().evaluateJavascript(script, null);
    }
}
