/*
 * Opens AssetActivity for one holdings category, with an intent built from a live call to the
 * user-asset endpoint, so the screen gets whatever that endpoint returns for the current session.
 * The signIn, settle and texts helpers are shared from TradeRecordActivityTest. signIn must run
 * before open for the data to be the user's, and settle lets the screen's asynchronous work finish
 * before the views are read. The tests cover a held category with its rows, a category with no
 * holdings, and the no-session case, where the endpoint answers NOT_LOGGED_IN.
 */
package com.fenmero.rice.android.ui.activities.asset

import android.content.Intent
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
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import unnamed.ApiClient

/** One holdings category, opened with the signed-in user's assets from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AssetActivityTest {

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    private fun open(type: String): AssetActivity {
        // blockingFirst fetches synchronously, and the data goes in as the AssetData extra.
        // Without a session it is whatever the refused response carries, which the third test
        // opens the screen with.
        val asset = ApiClient.getFundService().rxUserAsset().blockingFirst().data
        val intent = Intent(RuntimeEnvironment.getApplication(), AssetActivity::class.java)
            .putExtra("EnterType", type).putExtra("AssetData", asset)
        return Robolectric.buildActivity(AssetActivity::class.java, intent).setup().get().also { settle() }
    }

    @Test
    fun privateFundCategoryListsTheUsersHoldings() {
        signIn()
        val activity = open("SunPrivateFundType")
        assertEquals("私募证券资产", activity.titleRoot.title)
        assertEquals(View.VISIBLE, activity.asset_details_content.visibility)
        val rows = texts(activity.rv_assetDetails)
        assertTrue(rows.toString(), rows.containsAll(listOf("1,118,000.00", "量衡中性二号")))
        assertEquals(2, activity.fundAdapter.itemCount)
    }

    @Test
    fun aCategoryTheUserHoldsNothingInShowsTheEmptyState() {
        signIn()
        val activity = open("PrivateEquityType")
        assertEquals(View.VISIBLE, activity.emptyRoot.visibility)
        assertEquals(View.GONE, activity.asset_details_content.visibility)
    }

    @Test
    fun withoutASessionTheStandInRefusesTheAssets() {
        val response = ApiClient.getFundService().rxUserAsset().blockingFirst()
        assertEquals(stubs.backend.Backend.NOT_LOGGED_IN, response.code)
        val activity = open("SunPrivateFundType")
        assertEquals(View.VISIBLE, activity.emptyRoot.visibility)
    }
}
