/*
 * Drives the SMS-code login screen through its views. openLogin starts LoginActivity and reaches
 * the LoginFragment that its NavHostFragment shows, requestCode and submit fill in the form, and
 * waitFor polls the main looper until the asynchronous result appears. Each test starts
 * BackendServer fresh with the stored login flag cleared, so codes and login state do not carry
 * over between tests.
 */
package com.fenmero.rice.ui.fragment.login

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.fenmero.rice.ui.activity.SecurityActivity
import com.fenmero.rice.ui.activity.login.LoginActivity
import com.solnotor.gslicai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import unnamed.AgreementDialog2
import unnamed.AppPreferences
import unnamed.FragmentLoginBinding
import java.time.Duration

/** SMS-code login on the login screen (LoginFragment + LoginViewModel) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    private val phone = "13800000001"

    @Before
    fun startBackend() {
        BackendServer.start()
        // Resets the persisted flag that several assertions below read, so each test starts logged
        // out.
        AppPreferences.setLogin(false)
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    private fun openLogin(): Pair<LoginActivity, FragmentLoginBinding> {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // primaryNavigationFragment is the fragment at the current destination, which right after
        // setup is the start destination.
        val fragment = host.childFragmentManager.primaryNavigationFragment as LoginFragment
        return activity to fragment.binding
    }

    /** Types the phone and asks for a code: returns the code the stand-in issued. */
    private fun requestCode(binding: FragmentLoginBinding): String {
        binding.etPhone.setText(phone)
        binding.tvSendCode.performClick()
        // The code is issued asynchronously, so the test waits until the backend has recorded one
        // for this number.
        waitFor { BackendServer.backend().lastSmsCode(phone) != null }
        return BackendServer.backend().lastSmsCode(phone)
    }

    private fun submit(binding: FragmentLoginBinding, code: String) {
        binding.etVerifyCode.setText(code)
        // Ticking the agreement box keeps the login click from stopping at the protocol dialog, as
        // the second test shows.
        binding.cbPrivateProtocol.isChecked = true
        binding.tvLogin.performClick()
    }

    @Test
    fun issuedSmsCodeLogsIn() {
        val (activity, binding) = openLogin()
        val code = requestCode(binding)

        submit(binding, code)
        waitFor { AppPreferences.isLoggedIn() }

        assertEquals(phone, AppPreferences.getLoginPhone())
        assertTrue(activity.isFinishing)
        // A first login offers the fingerprint/gesture unlock.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SecurityActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun loginWithAgreementUntickedAsksInTheProtocolDialog() {
        val (_, binding) = openLogin()
        // The code is filled in but the agreement box is left unticked, so the click opens
        // AgreementDialog2 instead of logging in.
        binding.etVerifyCode.setText(requestCode(binding))
        binding.tvLogin.performClick()

        val dialog = ShadowDialog.getLatestDialog() as AgreementDialog2
        assertTrue(dialog.isShowing)
        val text = dialog.findViewById<TextView>(R.id.tv_tips_content).text as Spanned
        // The first ClickableSpan in the tip text is taken as the agreement link, and the text it
        // covers is compared.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).first()
        assertEquals("用户服务协议", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
    }

    @Test
    fun wrongSmsCodeIsRefused() {
        val (activity, binding) = openLogin()
        val code = requestCode(binding)
        // Picks a code certain to differ from the issued one: "000000", unless that was the code
        // issued, in which case "111111".
        val wrong = if (code == "000000") "111111" else "000000"

        // The latest toast before submitting is kept, so the wait below ends only on a toast with
        // different text.
        val sent = ShadowToast.getTextOfLatestToast()
        submit(binding, wrong)
        // the refusal's toast, then the button back in place of the loading view
        waitFor { ShadowToast.getTextOfLatestToast() != sent }
        waitFor { binding.tvLogin.visibility == View.VISIBLE && binding.llLoginLoading.visibility == View.GONE }

        assertFalse(AppPreferences.isLoggedIn())
        assertFalse(activity.isFinishing)
        // the server's refusal is what the user reads
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertNotEquals(wrong, code)
        // The issued code is still the one the stand-in accepts.
        assertNotNull(BackendServer.backend().lastSmsCode(phone))
    }

    @Test
    fun codeRequestForANumberTheServerRefusesShowsItsMessage() {
        val (_, binding) = openLogin()
        // The shown-toast count is watched rather than the text, so the wait ends on any new toast
        // even if its text repeats an earlier one.
        binding.etPhone.setText("23800000001")
        val before = ShadowToast.shownToastCount()
        binding.tvSendCode.performClick()
        waitFor { ShadowToast.shownToastCount() > before }

        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun newUserCodeLoginAfterVisitingPasswordResetOpensSetPasswordOnce() {
        // a crash in a coroutine on the main thread lands here
        val crashes = ArrayList<Throwable>()
        // Replacing the test thread's uncaught handler turns a crash run on the main looper into
        // an entry in crashes, so the final assertion reports it.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        val (activity, _) = openLogin()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val first = host.childFragmentManager.primaryNavigationFragment as LoginFragment
        // Visiting the reset destination and navigating up returns to the same LoginFragment
        // instance, and the test waits for its view to exist again before using it.
        first.binding.tvForgetPassword.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.login_reset_password }
        host.navController.navigateUp()
        waitFor { first.view != null && host.childFragmentManager.primaryNavigationFragment === first }

        // A number different from the one the other tests use drives the new-user path named by
        // the test.
        val newPhone = "13900000077"
        first.binding.etPhone.setText(newPhone)
        first.binding.tvSendCode.performClick()
        waitFor { BackendServer.backend().lastSmsCode(newPhone) != null }
        submit(first.binding, BackendServer.backend().lastSmsCode(newPhone))

        waitFor { host.childFragmentManager.primaryNavigationFragment is SetLoginPasswordFragment }
        assertEquals(R.id.login_set_password, host.navController.currentDestination?.id)
        // The handler is cleared before asserting, so a failure here does not leave it installed
        // for later tests.
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /**
     * Up to 100 rounds, each advancing the looper 100 ms, checking, then sleeping 30 ms; after the
     * last round one more check fails with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(30)
        }
        assertTrue("timed out", condition())
    }
}
