/*
 * A login screen with two modes: 1 means SMS or voice verification code, 2 means password. The
 * mode lives in loginMode, which click handlers, text watchers and the login-status collector all
 * read. updateViews redraws the screen for the mode and writes it back to LoginActivity. Taps call
 * LoginViewModel. Errors and toasts come back through LiveData and restore the login button.
 * Code-send and login results come back through flows. The host's mode is read once the host
 * reaches CREATED, views and observers are wired in onViewCreated, and the mode is read again on
 * every resume.
 */
package com.fenmero.rice.ui.fragment.login

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.findNavController
import com.fenmero.rice.common.LoginManager
import com.fenmero.rice.ui.activity.login.LoginActivity
import com.fenmero.rice.viewmodel.login.LoginViewModel
import com.solnotor.gslicai.R
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.AppConfig2
import unnamed.AppPreferences
import unnamed.FragmentLoginBinding
import android.text.method.LinkMovementMethod
import unnamed.ToastUtils
import unnamed.gone
import unnamed.onClick
import unnamed.visible
import unnamed.visibleOrGone

class LoginFragment : LoginBaseFragment<FragmentLoginBinding>() {

    /**
     * Set in onAttach by a plain cast, so attaching this fragment to any other activity throws
     * ClassCastException.
     */
    private lateinit var mHostActivity: LoginActivity

    private var loginMode = 1  //默认短信验证码登录1，密码登录2

    override fun onResume() {
        super.onResume()
        // Reading the stored mode and redrawing on each resume keeps the screen in step with
        // LoginActivity, since updateViews stores the mode back there.
        loginMode = LoginActivity.getLoginType()
        updateViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mHostActivity = context as LoginActivity
        // ON_CREATE and ON_STOP both target CREATED. The observer removes itself after the first
        // such event, so it reads the mode at most once.
        mHostActivity.lifecycle.addObserver(object: LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event.targetState == Lifecycle.State.CREATED) {
                    loginMode = LoginActivity.getLoginType()
                    mHostActivity.lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
    }

    override fun createViewModel(): LoginViewModel {
        // Scoping to this fragment gives it its own ViewModel instance, kept across configuration
        // changes.
        return ViewModelProvider(this)[LoginViewModel::class.java]
    }

    override fun createBinding(): FragmentLoginBinding {
        return FragmentLoginBinding.inflate(layoutInflater)
    }

    private fun initObserve() {
        //异常
        lifecycleScope.launch {
            // Both error and toast undo what the login tap did: the button comes back and the
            // loading row is hidden.
            viewModel.error.observe(viewLifecycleOwner) {
                ToastUtils.show(it)
                binding.tvLogin.visible()
                binding.llLoginLoading.gone()
            }
        }
        //提示
        lifecycleScope.launch {
            viewModel.toast.observe(viewLifecycleOwner) {
                ToastUtils.show(it)
                binding.tvLogin.visible()
                binding.llLoginLoading.gone()
            }
        }
        //接收验证并发送短信成功
        viewLifecycleOwner.lifecycleScope.launch {
            // whenStarted suspends collection while the view is below STARTED, so results are not
            // applied to a stopped screen.
            viewLifecycleOwner.whenStarted {
                viewModel.verifyCodeFlow.collect {
                    // Type 1 routes the result to the SMS button and any other type to the voice
                    // button, together with 6.
                    val view = if (it.result.type == 1) binding.tvSendCode else binding.tvVoiceVerify
                    onSmsResult(it, view, 6)
                }
            }
        }
        //接收登录成功
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenStarted {
                viewModel.loginStatusFlow.collect {
                    // The phone currently in the input is attached to the result before
                    // LoginManager handles it.
                    it.result.phone = binding.etPhone.text.toString()
                    // SMS login goes through handleLoginResponse, whose callback opens the
                    // set-password screen with token and phone. Password login finishes directly
                    // through onLoginSuccess. The analytics label uses the mode at the time the
                    // result arrives.
                    if (loginMode == 1) {
                        LoginManager.getLoginManager().handleLoginResponse(it, requireActivity()){ _, token, phone ->
                            binding.tvLogin.findNavController().navigate(R.id.action_login_verify_to_login_set_password, Bundle().apply {
                                putString("token", token)
                                putString("phone", phone)
                            })
                        }
                    } else {
                        LoginManager.getLoginManager().onLoginSuccess(it, requireActivity())
                    }
                    Analytics.track(
                        AnalyticsEvent.newScreenEventWithParam(
                            "login",
                            "way_login",
                            if (loginMode == 1) "02_message" else "01_password"
                        )
                    )
                }
            }
        }
    }

    private fun initView() {
        with(binding) {
            //更新协议
            llModifierPassword.gone()
            tvProtocol.text = buildAgreementText()
            // LinkMovementMethod makes the link spans in the agreement text clickable. The
            // transparent highlight hides the press colour.
            tvProtocol.movementMethod = LinkMovementMethod.getInstance()
            tvProtocol.highlightColor = resources.getColor(R.color.transparent)
            //密码显示切换
            civPasswordSwitch.isChecked = false
            civPasswordSwitch.onClick {
                toggleChecked(civPasswordSwitch) { checked ->
                    etPassword.transformationMethod = if (checked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                    // Changing the transformation method moves the caret, so it is put back at the
                    // end of the text.
                    etPassword.setSelection(etPassword.text.length)
                }
            }
            // The back and one-key buttons are shown only when AppConfig2.loginType is 1. Both
            // just finish the activity.
            ivBack.visibleOrGone(AppConfig2.loginType == 1)
            ivBack.onClick { activity?.finish() }
            //关闭界面
            ivClose.onClick {
                LoginManager.closeLoginPage()
                LoginManager.getLoginManager().closeAuthFlow(requireActivity())
            }
            //清除输入的手机号
            ivDeletePhone.onClick {
                etPhone.text.clear()
                etPhone.requestFocus()
            }
            //清除输入的验证码
            ivDeleteVerifyCode.onClick {
                etVerifyCode.text.clear()
                etVerifyCode.requestFocus()
            }
            //清除输入的密码
            ivDeletePassword.onClick {
                etPassword.text.clear()
                etPassword.requestFocus()
            }
            tvForgetPassword.onClick {
                tvForgetPassword.findNavController().navigate(R.id.action_login_verify_to_login_reset_password, Bundle().apply {
                    putString("phone", etPhone.text.toString())
                })
            }
            //发送手机验证码
            tvSendCode.onClick {
                viewModel.getVerifyCode(true, etPhone.text.toString())
            }
            //发送语音验证码
            tvVoiceVerify.onClick {
                viewModel.getVerifyCode(false, etPhone.text.toString())
            }
            tvLoginOneKey.visibleOrGone(AppConfig2.loginType == 1)
            tvLoginOneKey.onClick {
                activity?.finish()
            }
            //密码登录
            tvLoginPassword.onClick {
                // A tap on the mode already active is ignored, so updateViews does not track a
                // duplicate page event.
                if (loginMode == 2) return@onClick
                loginMode = 2
                updateViews()
            }
            //短信验证登录
            tvLoginVerifyCode.onClick {
                if (loginMode == 1) return@onClick
                loginMode = 1
                updateViews()
            }
            //勾选
            cbPrivateProtocol.onClick {
                cbPrivateProtocol.toggle()
            }
            llProtocol.onClick {
                cbPrivateProtocol.toggle()
            }
            //登录
            tvLogin.onClick {
                val phone = etPhone.text.toString()
                val code = etVerifyCode.text.toString()
                val password = etPassword.text.toString()
                // Passed to checkAgreement. It ticks the box and clicks again, so every check
                // reruns with the field values at that moment.
                val callBack: () -> Unit = {
                    cbPrivateProtocol.isChecked = true
                    tvLogin.performClick()
                }
                // Checks run in order: phone, then code or password, then agreement. The first
                // failure stops the tap. Only after all pass is the button hidden and the spinner
                // shown. Any mode other than 1 or 2 does nothing.
                if (loginMode == 1) {
                    if (!viewModel.validatePhone(phone)) return@onClick
                    if (!viewModel.validateVerifyCode(code)) return@onClick
                    if (!checkAgreement(cbPrivateProtocol, callBack)) return@onClick
                    tvLogin.gone()
                    llLoginLoading.visible()
                    viewModel.executeVerifyCodeLogin(phone, code)
                } else if (loginMode == 2) {
                    if (!viewModel.validatePhone(phone)) return@onClick
                    if (!viewModel.validatePassword(password)) return@onClick
                    if (!checkAgreement(cbPrivateProtocol, callBack)) return@onClick
                    tvLogin.gone()
                    llLoginLoading.visible()
                    viewModel.executePasswordLogin(phone, password)
                }
            }
            bindTextWatcher(etPhone) {
                val len = it?.length ?: 0
                ivDeletePhone.visibleOrGone(len > 0)
                // isChecked marks the button as ready. It needs an 11-character phone plus a
                // 4-character code or a password of at least 6, whatever the mode. Example:
                // 11-character phone, empty code and a 6-character password gives true.
                tvLogin.isChecked = len == 11 && (etVerifyCode.text.length == 4 || etPassword.text.length >= 6)
                // Reaching 11 characters moves focus to the field the current mode needs.
                if (len == 11) {
                    if (loginMode == 1) {
                        etVerifyCode.requestFocus()
                    } else if (loginMode == 2) {
                        etPassword.requestFocus()
                    }
                }
            }
            // The phone is filled in after the phone watcher is bound, so setText also shows the
            // delete icon and moves focus.
            val logoutPhone = AppPreferences.getLogoutPhone()
            if (logoutPhone.isNotEmpty()) {
                etPhone.setText(logoutPhone)
            }
            bindTextWatcher(etVerifyCode) {
                val len = it?.length ?: 0
                ivDeleteVerifyCode.visibleOrGone(len > 0)
                val phone = etPhone.text.toString()
                tvLogin.isChecked = len == 4 && phone.length == 11
                // A complete 4-character code with an 11-character phone submits at once.
                // performClick still goes through the validations and the agreement check.
                if (tvLogin.isChecked) tvLogin.performClick()
            }
            bindTextWatcher(etPassword) {
                val len = it?.length ?: 0
                ivDeletePassword.visibleOrGone(len > 0)
                val phone = etPhone.text.toString()
                // Unlike the code watcher, a valid password only marks the button and never
                // submits by itself.
                tvLogin.isChecked = len >= 6 && phone.length == 11
            }
        }
    }

    /**
     * 更换登录模式
     */
    private fun updateViews() {
        with(binding) {
            // Any mode other than 1 gets the password title. Only mode 1 shows the code row and
            // voice button, and only mode 2 shows the password row.
            tvTitle.text = if (loginMode == 1) "验证码登录" else "账号密码登录"
            llVerifyCode.visibleOrGone(loginMode == 1)
            tvVoiceVerify.visibleOrGone(loginMode == 1)
            llPassword.visibleOrGone(loginMode == 2)
            tvForgetPassword.visibleOrGone(loginMode == 2)
            tvLoginVerifyCode.visibleOrGone(loginMode == 2)
            tvLoginPassword.visibleOrGone(loginMode == 1)
        }
        // Stores the mode for the next onResume read. The page event is tracked on every call,
        // including each resume.
        LoginActivity.setLoginType(loginMode)
        Analytics.track(
            AnalyticsEvent.newScreenEventWithParam(
                "login_View",
                "page_login",
                if (loginMode == 1) "message" else "password"
            )
        )
    }
}
