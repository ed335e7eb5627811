/*
 * Gives static-style access to a single Apm instance that is created lazily, and every call here,
 * init included, goes to that same instance.
 */
package com.fenmero.baselibrary.common.manager.apm

import android.app.Activity
import android.app.Application
import android.webkit.WebView
import unnamed.Apm

object ApmManager {
    /**
     * The getter gets its own JVM name so that it does not clash with the explicit getApm() below.
     */
    @get:JvmName("lazyApm")
    private val apm by lazy { Apm() }

    fun recordEvent(name: String?, value: String?) {
        getApm().recordEvent(name, value)
    }

    fun reportError(throwable: Throwable?, message: String?) {
        getApm().reportError(throwable, message)
    }

    fun monitorWebView(webView: WebView) {
        getApm().monitorWebView(webView)
    }

    /*** 获取 Apm  */
    fun getApm(): Apm {
        return apm
    }

    /*** 初始化 apm  */
    fun init(application: Application, string: String, enable: Boolean) {
        getApm().init(application, string, enable)
    }

    /*** 监控activity管理类  */
    fun monitorActivity(activity: Activity, string: String, enable: Boolean) {
        getApm().monitorActivity(activity, string, enable)
    }
}
