/*
 * Sets AppConfig2 so that one-key login is enabled but reports state 1, then checks that the
 * fallback starts LoginActivity with login_type 1. reset puts both static flags back to 0 so that
 * they do not leak into other tests.
 */
package com.fenmero.rice.common

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.fenmero.rice.ui.activity.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig2

/** One-key login: when the operator service answers "unavailable", the SMS/password login screen opens. */
@RunWith(RobolectricTestRunner::class)
class LoginManagerTest {

    @After
    fun reset() {
        AppConfig2.oneKeyEnabled = 0
        AppConfig2.oneKeyState = 0
    }

    @Test
    fun unavailableOneKeyLoginFallsBackToLoginScreen() {
        AppConfig2.oneKeyEnabled = 1
        AppConfig2.oneKeyState = 1
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        LoginManager.getInstance().startOneKeyLogin(activity)
        shadowOf(Looper.getMainLooper()).idle()

        // The fallback may be started from the application or from the activity, so both recorded
        // queues are checked.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("login_type", 0))
    }
}
