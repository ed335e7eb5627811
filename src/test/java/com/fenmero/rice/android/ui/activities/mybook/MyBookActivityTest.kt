/*
 * Checks MyBookActivity against BackendServer, using the signIn, settle and texts helpers shared
 * from TradeRecordActivityTest. When signed in, the list is shown and the empty view is gone, with
 * one booking row whose texts include the product name, amount and date. Without a session the
 * state view shows and the list is hidden.
 */
package com.fenmero.rice.android.ui.activities.mybook

import android.view.View
import com.fenmero.rice.android.ui.activities.traderecord.TradeRecordActivityTest.Companion.settle
import com.fenmero.rice.android.ui.activities.traderecord.TradeRecordActivityTest.Companion.signIn
import com.fenmero.rice.android.ui.activities.traderecord.TradeRecordActivityTest.Companion.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The bookings screen, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyBookActivityTest {

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun showsTheSignedInUsersBookings() {
        signIn()
        val activity = Robolectric.buildActivity(MyBookActivity::class.java).setup().get()
        // settle must follow setup, because the bookings arrive asynchronously and the views
        // change only when the looper runs their callback.
        settle()
        assertEquals("我的预约", activity.tv_title.text.toString())
        assertEquals(View.VISIBLE, activity.my_book_recycler_view.visibility)
        assertEquals(View.GONE, activity.my_book_empty.visibility)
        val rows = texts(activity.my_book_recycler_view)
        assertTrue(rows.toString(), rows.containsAll(listOf("远航价值一号", "1,000,000.00", "2026-12-20")))
        assertEquals(1, activity.bookAdapter.itemCount)
    }

    @Test
    fun withoutASessionTheScreenShowsTheErrorState() {
        val activity = Robolectric.buildActivity(MyBookActivity::class.java).setup().get()
        settle()
        assertEquals(View.VISIBLE, activity.state_view_book.visibility)
        assertEquals(View.GONE, activity.my_book_recycler_view.visibility)
        // bookAdapter stays null when the request fails, so it is only created once bookings come
        // back.
        assertEquals(null, activity.bookAdapter)
    }
}
