/*
 * Shared base for login screens that use a view binding and a LoginViewModel, holding the helpers
 * that subclasses call from their own views. Text input is forwarded through bindTextWatcher,
 * actions can be gated on the agreement checkbox, and the agreement line is built with two
 * clickable links. A verification-code response passed to onSmsResult starts a resend countdown,
 * opens a slide captcha, or shows a toast. A solved captcha asks the view model for the code
 * again. onViewCreated starts collecting viewModel.loading, which drives the shared loading
 * dialog.
 */
package com.fenmero.rice.ui.fragment.login

import com.fenmero.rice.android.api.API

import unnamed.StatusBarUtils
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenmero.baselibrary.common.ext.countDownTimer
import com.fenmero.rice.android.api.entity.login.SmsVerification
import com.fenmero.rice.common.LoginManager
import com.fenmero.rice.viewmodel.login.LoginViewModel
import com.solnotor.gslicai.R
import unnamed.ApiResponse
import unnamed.AppConfig2
import androidx.viewbinding.ViewBinding as Binding
import unnamed.MVVMBaseFragment
import unnamed.Callback
import unnamed.LoadingDialog
import unnamed.SlideVerifyDialog
import unnamed.SpanFactory
import unnamed.ToastUtils
import unnamed.Router

abstract class LoginBaseFragment<V: Binding> : MVVMBaseFragment<V, LoginViewModel>() {

    /**
     * Adapts TextWatcher to a single lambda that gets the whole current text on every change, or
     * null when the sequence is null.
     */
    class InputWatcher(val inputContent: (String?) -> Unit) : TextWatcher {
        override fun beforeTextChanged(
            sequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            sequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            inputContent.invoke(sequence?.toString())
        }

        override fun afterTextChanged(editable: Editable?) {}

    }

    /**
     * Created lazily by showLoading and then reused, so at most one loading dialog exists per
     * fragment.
     */
    protected var loadingDialog: LoadingDialog? = null
    /**
     * Kept so showCaptcha can skip opening a second captcha while one is still showing.
     */
    protected var captchaDialog: SlideVerifyDialog? = null


    protected fun bindTextWatcher(input: EditText, inputContent: (String?) -> Unit) {
        input.addTextChangedListener(InputWatcher(inputContent))
    }

    /**
     * 检查协议是否选中
     *
     * @param checkable View
     * @param click            传给协议弹窗的回调
     * @return Boolean         协议是否选中
     */
    fun checkAgreement(checkable: Checkable, click: Callback): Boolean {
        val isChecked = checkable.isChecked
        if (isChecked) {
            return true
        }
        // An unchecked box opens the protocol dialog with the caller's callback, and false tells
        // the caller to stop the action.
        LoginManager.getLoginManager()
            .showProtocolDialog(requireContext(), false, click)
        return false
    }


    fun countDown(isSms: Boolean, textView: TextView, time: Int? = null) {
        // A null or zero time falls back to 60 seconds. For example, a response time of "30"
        // counts from 30, while a non-numeric time gives null and so 60.
        val finalTime = if (time != null && time != 0) time else 60
        // The label is unclickable while counting, which blocks repeat requests, and becomes
        // clickable again in end.
        countDownTimer(finalTime,
            start = {
                textView.isClickable = false
                textView.text =
                    String.format("%d%s", finalTime, if (isSms) "秒后重发" else "秒重发语音验证码")
            },
            next = {
                textView.text =
                    String.format("%d%s", it, if (isSms) "秒后重发" else "秒重发语音验证码")
            },
            end = {
                textView.isClickable = true
                textView.text =
                    if (isSms) "重新发送" else "重发语音验证码"
            })
    }

    protected fun buildAgreementText(): SpannableStringBuilder {
        var networkProtocolName = "用户服务协议"
        var privacyProtocolName = "隐私保护协议"

        // The service name is never reassigned, so it keeps its six-character default and only its
        // link target can change.
        var networkProtocol =
            API.hosted("https://cdn.example/static/html/server_permissions/index.htm")
        var privacyProtocol =
            API.hosted("https://cdn.example/static/html/privacy_permissions/index.htm")

        // With no config, both links keep their defaults. Otherwise an entry whose name contains
        // "服务" replaces the service target, and one containing "保护" replaces the privacy name and
        // target.
        val data = AppConfig2.userPrivacyProtocol
        if (data != null) {
            val protocolList = data.privateX.register.url
            protocolList.forEach {
                if (!it.name.isNullOrEmpty() && it.name.contains("服务")) {
                    networkProtocol = it.target
                }
                if (!it.name.isNullOrEmpty() && it.name.contains("保护")) {
                    privacyProtocolName = it.name
                    privacyProtocol = it.target
                }
            }
        }

        val netClick = SpanFactory.createClickableSpan(R.color.gold_D0A369) { Router.open(networkProtocolName, networkProtocol) }
        val privacyClick =
            SpanFactory.createClickableSpan(R.color.gold_D0A369) { Router.open(privacyProtocolName, privacyProtocol) }

        val stringBuilder = SpannableStringBuilder("已阅读并同意")

        stringBuilder.append("《${networkProtocolName}》")
        // The prefix "已阅读并同意" is 6 characters, so the span starts at 6 and covers the name plus
        // both brackets, giving 6 to 14 for the default name.
        stringBuilder.setSpan(
            netClick,
            6,
            6 + networkProtocolName.length + 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        stringBuilder.append("、" + "《${privacyProtocolName}》")
        // 15 is 6 for the prefix, 8 for the bracketed six-character service name and 1 for "、". A
        // six-character privacy name gives a span from 15 to 23.
        stringBuilder.setSpan(
            privacyClick,
            15,
            15 + privacyProtocolName.length + 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return stringBuilder
    }

    protected fun onSmsResult(
        it: ApiResponse<SmsVerification>,
        view: TextView,
        method: Int
    ) {
        val result = it.data
        val type = result.type
        // Code 1006 counts down from the server's time, 1025 asks for a captcha, and 0 counts down
        // from 60 and shows the masked number.
        when (it.code) {
            1006 -> {
                // Type 1 gives the SMS resend labels, and any other type gives the voice-code
                // labels.
                countDown(type == 1, view, result.time.toIntOrNull())
                ToastUtils.showError(it.message)
            }
            1025 -> {
                showCaptcha(type, result.phone, method)
            }
            0 -> {
                countDown(type == 1, view)
                val phoneStr = result.phone
                // Characters 3 to 6 are masked, so "13812345678" becomes "138****5678". The phone
                // must have at least seven characters.
                val begin = getString(R.string.verification_code_send) + phoneStr.replaceRange(
                    3,
                    7,
                    "****"
                )
                ToastUtils.show(begin)
            }
            else -> {
                ToastUtils.show(it.message)
            }
        }
    }


    private fun showLoading(loading: Boolean) {
        if (loading) {
            if (loadingDialog?.isShowing == true) {
                return
            }
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(requireContext())
            }
            loadingDialog?.show()
        } else {
            loadingDialog?.cancel()
        }
    }

    /**
     * Flips the state first and then reports the new value, so onChanged sees the state after the
     * toggle.
     */
    protected fun toggleChecked(checkable: Checkable, onChanged: ((Boolean) -> Unit)? = null) {
        checkable.isChecked = !checkable.isChecked
        onChanged?.invoke(checkable.isChecked)
    }

    protected fun showCaptcha(type: Int, phone: String, mode: Int) {
        if (captchaDialog?.isShowing == true) {
            return
        }
        val dialog = SlideVerifyDialog(requireContext())
        // Only a callback with method 1 requests the code again. It passes the captcha ticket and
        // random string along with the original type and mode.
        dialog.verify(requireContext()) { method, ticketStr, randStr ->
                if (method == 1) {
                    // type 1 sends the code by SMS, otherwise by voice
                    viewModel.getVerifyCode(type == 1, phone, ticketStr, randStr, "tslide", mode)
                }
            }
        dialog.show()
        captchaDialog = dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.findViewById<View>(R.id.view_status_bar)?.run {
            val lp = layoutParams
            lp.height = StatusBarUtils.getStatusBarHeight()
            layoutParams = lp
        }

        // repeatOnLifecycle collects only while the fragment is resumed, cancelling on pause and
        // restarting on resume, so the dialog is not shown on a backgrounded screen.
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.loading.collect {
                    showLoading(it)
                }
            }
        }
    }
}
