/*
 * Checks the trade-record screen and its detail screen against BackendServer, with and without a
 * signed-in user. TradeRecordActivity holds three fragments (all, pending and finished) whose
 * lists are read through the companion helpers. names takes each row's name, result the first
 * row's result label, and texts every visible non-empty text in a subtree. A tap on a pending row
 * must start RecordDetailActivity with that record as a serializable extra, and the detail is then
 * built from that same intent. signIn goes through LoginRepository, and settle gives network
 * threads and the main looper time to deliver.
 */
package com.fenmero.rice.android.ui.activities.traderecord

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenmero.rice.android.api.entity.mine.TradeRecordBean
import com.fenmero.rice.android.ui.activities.traderecord.fragment.AffirmRecordFragment
import com.fenmero.rice.android.ui.activities.traderecord.fragment.AllRecordFragment
import com.fenmero.rice.android.ui.activities.traderecord.fragment.FinishRecordFragment
import com.fenmero.rice.data.net.LoginRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/** The trade-record tabs and the trade detail, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TradeRecordActivityTest {

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun eachTabShowsTheSignedInUsersRecordsOfItsState() {
        signIn()
        val activity = Robolectric.buildActivity(TradeRecordActivity::class.java).setup().get()
        settle()
        // The fragments are taken by index; the casts fail if the tab order changes.
        val all = activity.fragments[0] as AllRecordFragment
        val affirm = activity.fragments[1] as AffirmRecordFragment
        val finish = activity.fragments[2] as FinishRecordFragment
        // The all tab holds both records, the pending tab only the money fund and the finished tab
        // only the mixed fund, so each tab filters the same user's records by state.
        assertEquals(listOf("稳健成长混合", "日日盈货币"), names(all.recycler_record_all))
        assertEquals(listOf("日日盈货币"), names(affirm.recycler_record_affirm))
        assertEquals(listOf("稳健成长混合"), names(finish.recycler_record_finish))
        assertEquals(View.VISIBLE, all.recycler_record_all.visibility)
        assertTrue(texts(finish.recycler_record_finish).containsAll(listOf("稳健成长混合", "确认成功", "申请金额", "1800.00元")))
        // the tab titles come from the layout; a confirmed trade shows green, a pending one gray
        assertEquals(listOf("全部", "确认中", "已完成"), activity.trade_record_pager_indicator.titles.toList())
        // result reads only the first row's label, which in each of these tabs is its single
        // record.
        assertEquals(Color.parseColor("#3F9C09"), result(finish.recycler_record_finish).currentTextColor)
        assertEquals(Color.parseColor("#505050"), result(affirm.recycler_record_affirm).currentTextColor)
    }

    @Test
    fun aRecordOpensItsDetail() {
        signIn()
        val activity = Robolectric.buildActivity(TradeRecordActivity::class.java).setup().get()
        settle()
        val affirm = activity.fragments[1] as AffirmRecordFragment
        // The first attached row of the pending tab is record R2, the one the intent must carry.
        affirm.recycler_record_affirm.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RecordDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("R2", (intent.getSerializableExtra("RecordsBean") as TradeRecordBean.RecordsBean).id)

        // The detail is built from the very intent the row started, so it shows the record that
        // was passed in.
        val detail = Robolectric.buildActivity(RecordDetailActivity::class.java, intent).setup().get()
        settle()
        assertEquals(View.VISIBLE, detail.trad_detail_root.visibility)
        assertEquals("基金公司确认申购", detail.trade_detail_content.text.toString())
        // Date and state are joined by a tab character in one label.
        assertEquals("2026-11-10\t确认中", detail.trade_detail_time.text.toString())
        assertEquals(Color.parseColor("#838383"), detail.trade_detail_time.currentTextColor)
        assertEquals(listOf("申请金额", "5000.00元", "申请日期", "2026-11-10"), texts(detail.trade_detail_list))
    }

    @Test
    fun withoutASessionTheTabsShowTheirEmptyState() {
        // No signIn here, so the screen runs without a session.
        val activity = Robolectric.buildActivity(TradeRecordActivity::class.java).setup().get()
        settle()
        val all = activity.fragments[0] as AllRecordFragment
        assertEquals(View.VISIBLE, all.record_all_empty.visibility)
        assertEquals(View.GONE, all.recycler_record_all.visibility)
        // With no session the adapter holds no items at all, not merely hidden rows.
        assertEquals(0, all.adapter.itemCount)
    }

    companion object {
        /** Signs the test user in as the app does: an SMS code from the stand-in, then the code login. */
        fun signIn() = runBlocking {
            val phone = "13800000001"
            val repository = LoginRepository()
            // Each step must return the code asserted here, so a failed sign-in stops the test at
            // once instead of showing up later as empty tabs.
            assertEquals(0, repository.sendSMSVerifyCode(phone, 6, "", "", "", 6, "sms").code)
            // lastSmsCode gives the code the backend issued for this phone in the step above, so
            // the two calls must stay in this order; runBlocking waits for both suspend calls.
            assertEquals(1001, repository.executeVerifyLogin(phone, BackendServer.backend().lastSmsCode(phone)).code)
        }

        fun settle() {
            // Twenty rounds, each 50 ms of real sleep and 200 ms of looper time, 1 s and 4 s in
            // all; it never ends early.
            repeat(20) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            }
        }

        /**
         * Reads the first child's result label; on an empty list getChildAt(0) is null and this
         * throws.
         */
        fun result(list: ViewGroup): TextView = list.getChildAt(0).findViewById(com.solnotor.gslicai.R.id.record_item_result)

        /**
         * Only rows currently attached as children are read, not every adapter item, so a long
         * list is cut to what is laid out.
         */
        fun names(list: ViewGroup): List<String> =
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(com.solnotor.gslicai.R.id.record_item_name).text.toString() }

        /** The non-empty texts under a view, in layout order. */
        fun texts(view: View): List<String> = when {
            // A TextView counts only if it is itself VISIBLE and its text is non-empty; this case
            // comes first, so a TextView's own visibility decides.
            view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && view.visibility == View.VISIBLE }
            // A ViewGroup that is INVISIBLE or GONE is skipped with its whole subtree; visible
            // children are walked in index order.
            view is ViewGroup && view.visibility == View.VISIBLE -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
