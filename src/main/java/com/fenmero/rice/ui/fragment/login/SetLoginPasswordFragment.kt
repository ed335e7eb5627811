/*
 * Screen for setting a login password: it reads a phone number and token, shows a notice with a
 * highlighted regulation title, and checks the password live as it is typed. Next sends the
 * password and token to LoginViewModel, and each password result opens SecurityActivity with the
 * phone number. Skip opens the same screen without setting a password. The phone and token are
 * resolved before initView and initObserver run, because the click and result handlers read these
 * fields.
 */
package com.fenmero.rice.ui.fragment.login

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenmero.baselibrary.utils.GSLog
import com.fenmero.rice.android.api.entity.login.SmsVerification
import com.fenmero.rice.ui.activity.SecurityActivity
import com.fenmero.rice.viewmodel.login.LoginViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import unnamed.SetLoginPasswordBinding
import androidx.lifecycle.ViewModelProvider
import unnamed.click
import unnamed.setShown
import unnamed.setVisible

class SetLoginPasswordFragment : LoginBaseFragment<SetLoginPasswordBinding>() {
    private var phone = ""
    private var token = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The intent extras are read first, and a missing extra becomes an empty string.
        phone = requireActivity().intent.getStringExtra("phone") ?: ""
        token= requireActivity().intent.getStringExtra("token") ?: ""
        // Fall back to the fragment arguments when the activity intent lacks either value
        if (phone.isEmpty() || token.isEmpty()){
            // Both values are replaced together, so a phone number found in the intent is
            // overwritten by the argument value, or by an empty string when no argument exists.
            phone = arguments?.getString("phone") ?: ""
            token= arguments?.getString("token") ?: ""
        }
        GSLog.logDebugTagged("SetLoginPasswordFragment", "phone  $phone")

        initView()
        initObserver()
    }

    override fun createBinding(): SetLoginPasswordBinding {
        return SetLoginPasswordBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): LoginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]

    private fun initObserver() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is resumed: it is cancelled on pause and
            // starts again on resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.passwordResultFlow.collect(object :
                    FlowCollector<SmsVerification> {
                    override suspend fun emit(value: SmsVerification) {
                        // The emitted value is not inspected, so any result leads to the same
                        // navigation.
                        SecurityActivity.start(requireActivity(), phone)
                    }
                })
            }
        }
    }

    private fun initView() {
        val binding = binding
        val ssb = SpannableStringBuilder("根据基金协会的")
        ssb.append("《私募投资基金募集行为管理办法》")
        // Highlight the regulation title that follows the 7-character prefix
        ssb.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#D0A369")
            ), 7,
            23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This text is appended after setSpan, and the exclusive span flags keep it from taking
        // the highlight colour.
        ssb.append("规定，您需要登录并进行身份认证后才能继续访问")
        binding.tvAgreement.text = ssb

        binding.tvSkip.click {
            SecurityActivity.start(requireActivity(), phone)
        }

        binding.tvNext.click {
            viewModel.setLoginPassword(binding.etPassword.text.toString(), token)
        }

        binding.ivDeletePassword.click {
            binding.etPassword.text.clear()
        }

        // The switch starts unchecked, so the password starts masked.
        binding.civPasswordSwitch.setChecked(false)
        binding.civPasswordSwitch.click {
            // The callback receives the switch state; true shows the password as plain text.
            toggleChecked(binding.civPasswordSwitch) {
                binding.etPassword.transformationMethod = if (it) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
            }
            // Puts the cursor back at the end of the text after the display mode changes.
            binding.etPassword.setSelection(binding.etPassword.text.length)
        }

        bindTextWatcher(binding.etPassword) {
            val visibility = it?.length ?: 0 > 0
            binding.ivDeletePassword.setVisible(visibility)
            val matched =
                Pattern.matches("[\\da-zA-Z]{0,20}", it ?: "")
            binding.tvPasswordErrorTips.setShown(!matched)
            // Next is enabled only for a valid password of 6 to 20 characters: "abc12" (5
            // characters) stays disabled, while "abc123" enables it.
            binding.tvNext.setChecked(matched and (visibility) and ((it?.length
                ?: 0) > 5))
        }
    }
}
