/*
 * A screen that resets the login password with an SMS or voice code. It reuses the login layout:
 * initView hides the password-login widgets, shows the code and new-password fields, and wires
 * clicks and text watchers. Text typed into the three fields runs through refreshSubmitState,
 * which sets the submit button's checked state once the phone, code and password pass their length
 * and pattern checks. Submitting validates through the view model, may defer to checkAgreement,
 * swaps the button for a loading view and calls resetLoginPassword. initObserver restores the
 * button on an error or toast, and passes each login status to LoginManager.
 */
package com.fenmero.rice.ui.fragment.login

import android.content.Intent
import com.fenmero.rice.android.ui.activities.MainActivity
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.whenResumed
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.fenmero.rice.common.LoginManager
import com.fenmero.rice.viewmodel.login.LoginViewModel
import com.solnotor.gslicai.R
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.ClickUtils
import android.text.method.LinkMovementMethod
import unnamed.FragmentLoginBinding
import unnamed.ToastUtils
import java.util.regex.Pattern

class ResetLoginPasswordFragment : LoginBaseFragment<FragmentLoginBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        initView()
        initObserver()
        
        Analytics.track(
            AnalyticsEvent.newScreenEventWithParam(
                "login_View", "page_login", "reset password"
            )
        )
    }

    override fun createBinding(): FragmentLoginBinding {
        return FragmentLoginBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): LoginViewModel {
        return ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    private fun initObserver() {
        lifecycleScope.launch {
            // The error and toast observers both undo the loading state, so any failure or message
            // brings the submit button back.
            viewModel.error.observe(viewLifecycleOwner) { msg ->
                ToastUtils.show(msg)
                ClickUtils.visible(binding.tvLogin)
                ClickUtils.gone(binding.llLoginLoading)
            }
        }

        lifecycleScope.launch {
            viewModel.toast.observe(viewLifecycleOwner) { msg ->
                ToastUtils.show(msg)
                ClickUtils.visible(binding.tvLogin)
                ClickUtils.gone(binding.llLoginLoading)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The flows are collected inside whenResumed within the view's lifecycleScope, so
            // collection is tied to the view's lifecycle and not to this fragment.
            whenResumed {
                viewModel.verifyCodeFlow.collect { result ->
                    onSmsResult(result, if (result.result.type == 1) binding.tvSendCode else binding.tvVoiceVerify, 2)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            whenResumed {
                viewModel.loginStatusFlow.collect { loginStatus ->
                    LoginManager.getInstance().onLoginSuccess(loginStatus, requireContext())
                }
            }
        }
    }

    private fun initView() {
        with(binding) {
            ClickUtils.gone(llModifierPassword)

            arguments?.let { bundle ->
                if (bundle.containsKey("phone")) {
                    val phone = bundle.getString("phone", "")
                    etPhone.setText(phone)
                    ClickUtils.setVisible(ivDeletePhone, phone.length > 0)
                    // An 11-character phone counts as complete, so focus moves to the code field.
                    // The phone watcher applies the same rule.
                    if (phone.length == 11) {
                        etVerifyCode.requestFocus()
                    }
                }
            }

            ClickUtils.click(ivBack) { Navigation.findNavController(ivBack).navigateUp() }
            ClickUtils.click(tvBackPasswordLogin) { Navigation.findNavController(ivBack).navigateUp() }
            ClickUtils.click(ivClose) { startActivity(Intent(requireActivity(), MainActivity::class.java)) }

            tvTitle.text = "重置登录密码"
            tvLogin.text = "重置密码并登录"

            tvProtocol.text = buildAgreementText()
            tvProtocol.movementMethod = LinkMovementMethod.getInstance()
            tvProtocol.highlightColor = resources.getColor(R.color.transparent)

            ClickUtils.visible(llVerifyCode)
            ClickUtils.visible(llModifierPassword)
            ClickUtils.visible(viewSplitResetPassword)
            ClickUtils.gone(llPassword)
            ClickUtils.visible(tvBackPasswordLogin)
            ClickUtils.gone(tvForgetPassword)
            ClickUtils.gone(llOtherLoginMode)
            ClickUtils.gone(llLoginModeSplit)

            // The switch starts unchecked, so the new password is masked until the user toggles
            // it.
            civPasswordSwitchModifier.isChecked = false
            ClickUtils.click(civPasswordSwitchModifier) {
                toggleChecked(civPasswordSwitchModifier) { checked ->
                    etModifierPassword.transformationMethod = if (checked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                    // The cursor is moved back to the end because replacing the transformation
                    // method can reset the selection.
                    etModifierPassword.setSelection(etModifierPassword.text.length)
                }
            }

            ClickUtils.click(tvSendCode) {
                val phone = etPhone.text.toString()
                viewModel.getVerifyCode(phone = phone, businessType = 2)
            }
            ClickUtils.visible(tvVoiceVerify)
            ClickUtils.click(tvVoiceVerify) {
                val phone = etPhone.text.toString()
                // This is the same request as the SMS button, with false as the first argument.
                viewModel.getVerifyCode(false, phone, businessType = 2)
            }

            ClickUtils.click(ivDeletePhone) { etPhone.text.clear(); etPhone.requestFocus() }
            ClickUtils.click(ivDeleteVerifyCode) { etVerifyCode.text.clear(); etVerifyCode.requestFocus() }
            ClickUtils.click(ivDeletePasswordReset) { etModifierPassword.text.clear(); etModifierPassword.requestFocus() }

            ClickUtils.click(cbPrivateProtocol) { cbPrivateProtocol.toggle() }
            ClickUtils.click(llProtocol) { cbPrivateProtocol.toggle() }

            ClickUtils.click(tvLogin) {
                val phone = etPhone.text.toString()
                val code = etVerifyCode.text.toString()
                val password = etModifierPassword.text.toString()
                if (viewModel.validatePhone(phone) && viewModel.validateVerifyCode(code) && viewModel.validatePassword(password)) {
                    // If the agreement is not yet accepted, the callback ticks the checkbox and
                    // clicks tvLogin again, so this whole path reruns. The request is sent only
                    // when checkAgreement returns true.
                    if (checkAgreement(cbPrivateProtocol) {
                        cbPrivateProtocol.isChecked = true
                        tvLogin.performClick()
                    }) {
                        // Hiding tvLogin while the request runs blocks a second submit until an
                        // error or toast observer shows it again.
                        ClickUtils.gone(tvLogin)
                        ClickUtils.visible(llLoginLoading)
                        viewModel.resetLoginPassword(phone, code, password)
                    }
                }
            }

            bindTextWatcher(etPhone) { s ->
                val len = s?.length ?: 0
                ClickUtils.setVisible(ivDeletePhone, len > 0)
                // This value is provisional, because refreshSubmitState overwrites it on the next
                // line with the full check that includes the password.
                tvLogin.isChecked = len == 11 && etVerifyCode.text.length == 4
                refreshSubmitState()
                if (len == 11) {
                    etVerifyCode.requestFocus()
                }
            }

            bindTextWatcher(etVerifyCode) { s ->
                val len = s?.length ?: 0
                ClickUtils.setVisible(ivDeleteVerifyCode, len > 0)
                refreshSubmitState()
                // A 4-character code counts as complete and moves focus to the new-password field.
                if (len == 4) {
                    etModifierPassword.requestFocus()
                }
            }

            bindTextWatcher(etModifierPassword) { s ->
                val len = s?.length ?: 0
                ClickUtils.setVisible(ivDeletePasswordReset, len > 0)
                refreshSubmitState()
            }
        }
    }

    private fun refreshSubmitState() {
        val phone = binding.etPhone.text.toString()
        val code = binding.etVerifyCode.text.toString()
        val password = binding.etModifierPassword.text.toString()
        // The pattern accepts 0 to 20 letters or digits, so an empty password matches and hides
        // the error tip. The minimum of 6 applies only to the button state. For example, "abc12"
        // matches but is too short, while "abc_123" fails the pattern and shows the tip.
        val isValid = Pattern.matches("[\\da-zA-Z]{0,20}", password)
        // Using invisible rather than gone keeps the tip's layout space, so the form does not
        // shift when the tip appears.
        ClickUtils.setVisibleOrInvisible(binding.tvPasswordErrorTips, !isValid)
        // For example, an 11-digit phone, code "1234" and password "abc123" make tvLogin checked.
        // Deleting one password character unchecks it.
        binding.tvLogin.isChecked = isValid && password.length >= 6 && phone.length == 11 && code.length == 4
    }
}
