/*
 * Tests SelfChooseFragment both on its own in a bare FragmentActivity, through showWatchlist, and
 * as tab "3" of MainActivity, through openWatchlistTab, with BackendServer supplying the funds.
 * Before each test the server is started, the login flag is cleared and FingerprintVerifier is
 * reset. Signed-in tests go through signIn, which drives the real login screen with the code the
 * server issued. Results arrive asynchronously, so assertions wait through waitFor, and texts
 * collects only the text that is shown.
 */
package com.fenmero.rice.ui.fragment.self

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.fenmero.rice.android.ui.activities.MainActivity
import com.fenmero.rice.ui.activity.self.SelfManagerActivity
import com.fenmero.rice.ui.fragment.self.common.HotCurrentMonthFragment
import com.fenmero.rice.ui.fragment.self.public_placement.PublicPFragment
import com.fenmero.rice.ui.fragment.login.LoginFragment
import com.fenmero.rice.ui.activity.login.LoginActivity
import com.solnotor.gslicai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import unnamed.AppPreferences
import unnamed.FingerprintVerifier
import java.time.Duration

/** The watchlist tab hosted as the main screen hosts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SelfChooseFragmentTest {
    private val phone = "13800000001"

    @Before
    fun startBackend() {
        BackendServer.start()
        AppPreferences.setLogin(false)
        FingerprintVerifier.reset()
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    private fun showWatchlist(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow creates the fragment's view at once; settle then gives its first loads time to
        // arrive.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SelfChooseFragment.newInstance()).commitNow()
        settle()
        return activity
    }

    /** Signs in on the login screen (LoginFragment + LoginViewModel) with the code the stand-in issued. */
    private fun signIn(intent: Intent? = null) {
        // With a null intent this is a plain launch; passing the intent a page's prompt started
        // replays that launch as the app made it.
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val host = login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val binding = (host.childFragmentManager.primaryNavigationFragment as LoginFragment).binding
        binding.etPhone.setText(phone)
        binding.tvSendCode.performClick()
        waitFor { BackendServer.backend().lastSmsCode(phone) != null }
        binding.etVerifyCode.setText(BackendServer.backend().lastSmsCode(phone))
        binding.cbPrivateProtocol.isChecked = true
        binding.tvLogin.performClick()
        // Both must hold: the flag is stored and the login screen has finished itself.
        waitFor { AppPreferences.isLoggedIn() && login.isFinishing }
    }

    /** The main screen's 自选 tab, as the launcher's MainActivity shows it. */
    private fun openWatchlistTab(): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // ll_chosen is the tab button; the wait covers the tab's fragment and view not existing
        // right after the click.
        main.findViewById<View>(R.id.ll_chosen).performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("3")?.view != null }
        return main.supportFragmentManager.findFragmentByTag("3")!!.requireView()
    }

    @Test
    fun loggedOutWatchlistShowsTheLoginPrompt() {
        val activity = showWatchlist()

        val prompt = activity.findViewById<View>(R.id.group_login)
        assertTrue(prompt.isShown)
        // texts returns only shown TextViews, so this also proves the prompt text is visible.
        assertTrue(texts(activity.window.decorView).contains(activity.getString(R.string.self_login_tips)))

        // The prompt opens the login screen (one-key login is unavailable).
        activity.findViewById<View>(R.id.ll_login).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun loggedInWatchlistShowsTheUsersFunds() {
        signIn()
        val activity = showWatchlist()
        // Waiting on one fund's name covers the asynchronous load; the second fund and the hidden
        // prompt are then checked on the same screen.
        waitFor { texts(activity.window.decorView).contains("稳健成长混合") }

        val shown = texts(activity.window.decorView)
        assertTrue(shown.contains("安心纯债A"))
        assertFalse(activity.findViewById<View>(R.id.group_login).isShown)
    }

    @Test
    fun publicTabListsTheSignedInUsersPublicFunds() {
        signIn()
        val activity = showWatchlist()
        activity.findViewById<View>(R.id.rb_public).performClick()
        // The one fragment that showWatchlist added to this activity.
        val watchlist = activity.supportFragmentManager.fragments[0] as SelfChooseFragment
        // The page under tag "f1" is the one the public button shows; its view exists only after
        // the switch.
        waitFor { watchlist.childFragmentManager.findFragmentByTag("f1")?.view != null }
        val page = watchlist.childFragmentManager.findFragmentByTag("f1")!!.requireView()
        // A lambda, so each call re-reads the container after new rows bind.
        val publicList = { texts(page.findViewById(R.id.self_container)) }
        waitFor { publicList().contains("稳健成长混合") }

        assertTrue(publicList().contains("安心纯债A"))
        assertFalse(page.findViewById<View>(R.id.fl_add_favorite_layout).isShown)
    }

    @Test
    fun signInFromThePublicPagesPromptListsTheUsersPublicFunds() {
        val activity = showWatchlist()
        activity.findViewById<View>(R.id.rb_public).performClick()
        val watchlist = activity.supportFragmentManager.fragments[0] as SelfChooseFragment
        waitFor { watchlist.childFragmentManager.findFragmentByTag("f1")?.view != null }
        val page = watchlist.childFragmentManager.findFragmentByTag("f1")!!.requireView()
        page.findViewById<View>(R.id.ll_login).performClick()

        // The intent the prompt started is handed to signIn, and the same page view must then list
        // the funds without being reopened.
        signIn(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        waitFor { texts(page.findViewById(R.id.self_container)).contains("稳健成长混合") }
        assertFalse(page.findViewById<View>(R.id.group_login).isShown)
    }

    @Test
    fun aPublicPageWithoutTheHotSaleOptionKeepsItsHotModuleHidden() {
        val activity = showWatchlist()
        // Waits until the shared recommendation flow has replayed a non-empty entry under the key
        // the code looks up, so the hidden state checked below comes from the option and not from
        // missing data.
        waitFor { SelfChooseFragment.recommendFundFlow().replayCache.firstOrNull()?.productInfo?.get("热销公募")?.isNotEmpty() == true }
        val page = PublicPFragment.newInstance(showHotSale = false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        settle()

        // single() also requires the page to hold exactly one HotCurrentMonthFragment child.
        assertTrue(page.childFragmentManager.fragments.filterIsInstance<HotCurrentMonthFragment>().single().isHidden)
    }

    @Test
    fun fundAddedFromHotListShowsInTheWatchlist() {
        signIn()
        val activity = showWatchlist()
        val publicList = { texts(activity.findViewById(R.id.fl_public)) }
        waitFor { publicList().contains("稳健成长混合") }
        // The fund is first shown absent, so its appearance later can only come from the tap.
        assertFalse(publicList().contains("日日盈货币"))

        // The "add" button of that fund's row in the hot-this-month list.
        val hotList = activity.findViewById<ViewGroup>(R.id.fl_hot_public)
        // The hot list loads asynchronously, so the test waits until a bound row shows that fund.
        waitFor { rowOf(hotList, "日日盈货币") != null }
        rowOf(hotList, "日日盈货币")!!.findViewById<View>(R.id.btn_option).performClick()

        waitFor { publicList().contains("日日盈货币") }
        // The existing funds must still be listed, so the add appended to the list rather than
        // replacing it.
        assertTrue(publicList().containsAll(listOf("稳健成长混合", "安心纯债A")))
    }

    @Test
    fun aSignedInUsersMenuOpensTheBatchManagerWithTheirFunds() {
        signIn()
        val watchlist = openWatchlistTab()
        waitFor { texts(watchlist).contains("安心纯债A") }

        val menu = watchlist.findViewById<View>(R.id.iv_menu)
        assertTrue(menu.isShown)
        menu.performClick()
        // The menu opens a PopupWindow; latestPopupWindow returns it, so its batch-manager entry
        // can be tapped.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(R.id.tv_batch_manager).performClick()
        val manager = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SelfManagerActivity::class.java.name, manager.component!!.className)
        // Robolectric records the intent without starting it, so the manager screen is built from
        // it here.
        val screen = Robolectric.buildActivity(SelfManagerActivity::class.java, manager).setup().get()
        waitFor { texts(screen.window.decorView).contains("安心纯债A") }
    }

    @Test
    fun importingHoldingsAfterTheQuestionAddsTheHeldFundsBesideTheWatchedOnes() {
        signIn()
        val watchlist = openWatchlistTab()
        val publicList = { texts(watchlist.findViewById(R.id.fl_public)) }
        waitFor { publicList().contains("稳健成长混合") }

        val app = shadowOf(RuntimeEnvironment.getApplication())
        watchlist.findViewById<View>(R.id.iv_menu).performClick()
        app.latestPopupWindow.contentView.findViewById<View>(R.id.tv_import_hold).performClick()
        // Waits until the latest popup, now the question shown after the import entry, has a
        // tv_right view, then taps that view.
        waitFor { app.latestPopupWindow.contentView.findViewById<View>(R.id.tv_right) != null }
        app.latestPopupWindow.contentView.findViewById<View>(R.id.tv_right).performClick()

        // The held fund joins the list while the watched one stays.
        waitFor { publicList().contains("日日盈货币") }
        assertTrue(publicList().contains("稳健成长混合"))
        assertEquals("导入持仓成功", ShadowToast.getTextOfLatestToast())
    }

    /** The list row (a direct child of a RecyclerView) that shows text. */
    private fun rowOf(view: View, text: String): View? {
        // Inside a RecyclerView the direct children are the rows, so a match returns the whole
        // row; otherwise the search goes depth-first through ViewGroups, and returns null when no
        // row shows the text.
        if (view is androidx.recyclerview.widget.RecyclerView) {
            for (i in 0 until view.childCount) {
                if (texts(view.getChildAt(i)).contains(text)) return view.getChildAt(i)
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) rowOf(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        // Only shown TextViews count, so text on hidden pages or rows is left out; a hidden parent
        // makes isShown false for all of its children.
        if (view is TextView && view.isShown) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }

    /**
     * Five rounds come to about 100 ms of real sleep and 500 ms of looper time, far shorter than
     * the waits in waitFor.
     */
    private fun settle() {
        for (i in 0 until 5) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * Up to 100 rounds of a 100 ms looper advance, a check and a 30 ms sleep; after the last round
     * one more check fails with "timed out".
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
