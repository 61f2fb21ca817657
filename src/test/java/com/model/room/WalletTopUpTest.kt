/*
 * Tests the wallet's top-up view model against a local back end, plus one screen check. Before
 * each test a visitor signs in and its token is set on NetworkManager, so the view model's calls
 * are made as that user. Each test calls a view-model method and then reads the LiveData it fills
 * through await: priceList after loadRechargePriceList, payOrder after createPayOrder or
 * postFirstCharge. The unknown-price case cannot wait for a value, so it idles for a fixed three
 * seconds and then checks that payOrder stayed null.
 */
package com.model.room

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import backend.awaitMain
import backend.findText
import backend.useBackend
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import com.model.me.openFromMe
import com.model.room.ui.activity.WalletActivity
import com.model.room.ui.viewmodel.WalletFragmentViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The wallet's top-up: its price list and the pay order a price, or the first-charge entry, makes
 * at the back end (the stand-in), which stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class WalletTopUpTest {

    /**
     * Created with the test instance, before signedIn runs; it makes no call until a test asks it
     * to.
     */
    private val viewModel = WalletFragmentViewModel()

    @Before
    fun signedIn() {
        useBackend(RuntimeEnvironment.getApplication())
        NetworkManager.userToken = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!.userToken!!
    }

    @After
    fun stopServer() = BackendServer.stop()

    /**
     * Returns the value once set, or null after 10 s; callers apply !! to the result, so a timeout
     * surfaces as a NullPointerException.
     */
    private fun <T> LiveData<T>.await(): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value
    }

    @Test
    fun aPriceOfTheListMakesAnUnpaidOrderWithItsPayPage() {
        viewModel.loadRechargePriceList()
        val price = viewModel.priceList.await()!!.first()

        viewModel.createPayOrder(price.id, "1", "From=Wallet&")

        val order = viewModel.payOrder.await()!!
        assertNotNull(order.outOrderNo)
        // The pay link must end with the order's own number: an outOrderNo of A1 needs a payUrl
        // ending in orderNo=A1.
        assertTrue(order.payUrl!!.endsWith("orderNo=${order.outOrderNo}"))
    }

    @Test
    fun theWalletShowsEachPriceWithOneDollarSign() {
        val wallet = openFromMe(RuntimeEnvironment.getApplication(), R.id.imgMineWalltes, WalletActivity::class.java)
        // In a Kotlin string a $ followed by a digit is not a template, so this searches for the
        // literal text $0.99.
        awaitMain { wallet.window.decorView.findText("$0.99") }
    }

    @Test
    fun theFirstChargeEntryOrdersTheOffersFirstPrice() {
        // The first offer is read straight from the API, not through the view model.
        val firstPrice = NetworkManager.apiService.getFirstRechargeInfo().blockingFirst().data!!.first()

        viewModel.postFirstCharge()

        val order = viewModel.payOrder.await()!!
        val catalogue = NetworkManager.apiService.getRechargePriceList(1).blockingFirst().data!!
        // The offer's priceId picks the catalogue entry, whose iapProductId the order must carry.
        assertEquals(catalogue.first { it.id == firstPrice.priceId }.iapProductId, order.iapProductId)
    }

    @Test
    fun anUnknownPriceGivesNoOrder() {
        viewModel.createPayOrder("no such price", "1", "From=Wallet&")
        // No value is expected, so it idles the whole three seconds instead of stopping when one
        // appears.
        val deadline = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNull(viewModel.payOrder.value)
    }
}
