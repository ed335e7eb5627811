/*
 * Swaps the one-key login button for a loading indicator while a login click is being processed,
 * then swaps them back on completion. The button is found on the first click and stored in the
 * shared viewRef, so later clicks on the same page reuse it instead of searching again.
 */
package com.fenmero.rice.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.cmic.gen.sdk.view.GenLoginClickListener
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import unnamed.ClickUtils
import unnamed.LoginLayoutBinding

/**
 * 一键登录主按钮的点击监听器。
 *
 * - [onLoginClickStart]：点击开始时隐藏原登录按钮、显示 loading，并对齐 margin。
 * - [onLoginClickComplete]：点击完成时还原原按钮、隐藏 loading。
 *
 * @param viewRef 持有原登录按钮视图的引用，由 [LoginManager] 构造后注入，
 *                以便与 `jumpOneKeyLoginPage` 中创建的 `viewRef` 共享状态。
 * @param manager LoginManager 实例，用于调用 [LoginManager.findLoginViewIn]。
 * @param binding 一键登录页面布局绑定对象。
 */
class LoginClickListener(
    private val viewRef: Ref.ObjectRef<View?>,
    private val manager: LoginManager,
    private val binding: LoginLayoutBinding
) : GenLoginClickListener {

    override fun onLoginClickComplete(context: Context, obj: JSONObject) {
        // The button is re-shown only if onLoginClickStart found one; the loading view is hidden
        // in every case.
        viewRef.element?.let { ClickUtils.show(it) }
        ClickUtils.hide(binding.llLoginLoading)
    }

    override fun onLoginClickStart(context: Context, obj: JSONObject) {
        // The search runs only while viewRef is empty, so it happens once per viewRef.
        if (viewRef.element == null) {
            viewRef.element = manager.findLoginViewIn(binding.root.parent)
            if (viewRef.element is RelativeLayout) {
                // When the found view is a RelativeLayout, its top margin (0 if its params carry
                // no margins) is copied to the loading view, so the indicator appears at the
                // button's height.
                val topMargin = (viewRef.element!!.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                (binding.llLoginLoading.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    this.topMargin = topMargin
                    binding.llLoginLoading.layoutParams = this
                }
            }
        }
        viewRef.element?.let { ClickUtils.hideGone(it) }
        ClickUtils.show(binding.llLoginLoading)
    }
}
