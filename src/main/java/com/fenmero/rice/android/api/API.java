package com.fenmero.rice.android.api;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.fenmero.baselibrary.common.manager.apm.ApmManager;
import com.fenmero.rice.android.RiceApp;

import unnamed.AppInitializer;
import unnamed.AppPreferences;

/**
 * 应用接口管理
 */
public final class API {

    /**
     * A public static int that nothing in this file reads.
     */
    public static int apiFlag;

    /**
     * Release builds use these fixed hosts.
     */
    public static String mobileApiUrl = "https://api.service.example";
    public static String mobileWebUrl = "https://api.service.example";
    public static String staticApiUrl = "https://cdn.service.example";

    public static  String debugMobileApiUrl = "https://api.service.example";
    public static  String debugStaticApiUrl = "https://cdn.service.example";
    public static  String debugMobileWebUrl = "https://api.service.example";


    /**
     * If the WebView default agent is empty or null, the app tag stands alone. Otherwise it is
     * appended after a space, e.g. "<webview UA> com.solnotor.gslicai/5.6.27/<brand>".
     */
    public static String getUserAgentInfo(){
        String webViewUserAgent = getWebViewUserAgent();
        if (TextUtils.isEmpty(webViewUserAgent)){
            webViewUserAgent =  "com.solnotor.gslicai/5.6.27/" + Build.BRAND;
        }else {
           webViewUserAgent +=  " com.solnotor.gslicai/5.6.27/" + Build.BRAND;
        }
        return  webViewUserAgent;
    }

    /**
     * For example getUserAgentWithType(true) on a phone gives "<UA>/APP/APP".
     */
    public static String getUserAgentWithType(boolean isApp){
        String type = isApp?"APP":"other";
        String platformType = getPlatformType();
        return getUserAgentInfo()+"/"+type+"/"+platformType;
    }

    /**
     * Returns "" when privacy consent has not been given, and null if reading the WebView agent
     * fails. Callers must handle both.
     */
    public static String getWebViewUserAgent(){
        String defaultUserAgent = "";
        try {
            if (AppPreferences.isGreeUserPrivacy())
                defaultUserAgent = WebSettings.getDefaultUserAgent(RiceApp.getAppContext());
        } catch (Exception e) {
            ApmManager.INSTANCE.reportError(e,"");
            e.printStackTrace();
            defaultUserAgent = null;
        }
        return defaultUserAgent;
    }

    /**
     * 获取平台类型
     */
    public static String getPlatformType(){
        return AppInitializer.isPad()?"PAD_APP":"APP";
    }

    /**
     * The one setting that points the app at another backend (the stand-in in stubs/): the system
     * property rice.api.url. When set it is the host of every API, H5 and image URL.
     */
    public static final String HOST_PROPERTY = "rice.api.url";

    public static String getBaseUrl() {
        return getBaseApiUrl();
    }

    public static String getH5BaseUrl() {
        return getWebBaseUrl();
    }

    /** A URL the code names in full: on the rice.api.url host when that is set, else as it is. */
    public static String hosted(String url) {
        String host = System.getProperty(HOST_PROPERTY);
        return host == null ? url : url.replaceFirst("^https?://[^/]+", host);
    }

    public static String getApiV1Url() {
        return getBaseApiUrl() + "/api/v1";
    }

    /**
     * In debug builds the first call after the auto-switch flag is set moves to staging and clears
     * the stored host. A non-empty stored host then wins over the debug default.
     */
    public static String getBaseApiUrl() {
        if (System.getProperty(HOST_PROPERTY) != null) return System.getProperty(HOST_PROPERTY);
        if (RiceApp.isDebugBuild()) {
            // Switch once to the test host and clear the stored host
            if (AppPreferences.isAutoSwitchDomain()){
                AppPreferences.setAutoSwitchDomain(false);
                // This changes the static debug host for the rest of the process.
                debugMobileApiUrl = "https://staging.service.example";
                AppPreferences.setGlobalHost("");
            }
            String apiUrl = debugMobileApiUrl;

            String globalHost = AppPreferences.getGlobalHost();

            if (!TextUtils.isEmpty(globalHost))
                apiUrl = globalHost;
            return apiUrl;
        } else {
            return mobileApiUrl;
        }
    }

    public static String getStaticUrl(){
        if (System.getProperty(HOST_PROPERTY) != null) return System.getProperty(HOST_PROPERTY);
        if (RiceApp.isDebugBuild()) {
            String apiUrl = debugStaticApiUrl;
            return apiUrl;
        } else {
            return staticApiUrl;
        }
    }


    /**
     * In debug builds a non-empty stored web host overrides the default. No auto-switch happens
     * here.
     */
    public static String getWebBaseUrl() {
        if (System.getProperty(HOST_PROPERTY) != null) return System.getProperty(HOST_PROPERTY);
        if (RiceApp.isDebugBuild()) {
            String apiUrl = debugMobileWebUrl;
            String globalHost = AppPreferences.getGlobalHostWeb();
            if (!TextUtils.isEmpty(globalHost)){
                apiUrl = globalHost;
            }
            return apiUrl;
        } else {
            return mobileWebUrl;
        }
    }


    public enum SimuSearchCategory {
        product, company, manager
    }
}
