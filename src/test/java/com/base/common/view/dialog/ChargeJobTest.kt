/*
 * Tests the recharge flows against a local back end, with billing set paid or unpaid through
 * BillingClient.setPaidForTest. The two purchase tests share payOnTheRechargePage and then either
 * watch the gold balance or drive the pay-status dialog by handing ChargeBean values to
 * PayStateHandler. The first-charge and start-charge dialogs are fetched through ARouter paths and
 * shown on the main activity's fragment manager. Each test resets the paid flag and stops the
 * server afterwards, so a paid setting never carries into the next test.
 */
package com.base.common.view.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.awaitMain
import backend.idleUntil
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.base.common.utils.openUrl
import com.base.common.view.web.H5WebActivity
import com.base.common.view.web.MyWebActivity
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import cymerio.ChargeBean
import landalix.PayStateHandler
import com.model.login.ui.activity.MainActivity
import com.model.room.ui.activity.WalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Charging: the recharge page's pay channel buys the price through the store (the billing stand-in, unpaid unless a
 * test sets it paid), and a paid purchase is reported to the back end, which credits its gold; the first-charge
 * offer orders its price and opens the order's pay page; the start-charge prompt leads to the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class ChargeJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        BillingClient.setPaidForTest(false)
        BackendServer.stop()
    }

    /**
     * Reads the signed-in user's gold as a string from the wallet endpoint, blocking; the tests
     * compare it with "100" and "0".
     */
    private fun gold() = NetworkManager.apiService.getWallet().blockingFirst().data!!.goldNum

    /** Signed in, the wallet's recharge link opens the in-app recharge page; its page asks to pay the first price. */
    private fun payOnTheRechargePage(): H5WebActivity {
        useBackend(app)
        signIn(app)
        "From=Wallet&".openUrl()
        val page = Robolectric.buildActivity(H5WebActivity::class.java, nextScreen(app)).setup().get()
        // Pays for the first entry of price list 1, fetched from the same back end the page talks
        // to.
        page.openPayChannel(NetworkManager.apiService.getRechargePriceList(1).blockingFirst().data!!.first().id)
        return page
    }

    /** A paid purchase is credited; a failed charge or another order's payment leaves the status up, its own order's payment closes it. */
    @Test
    fun aPaidPurchaseIsCreditedAndItsStatusClosesOnItsOwnOrdersPaymentOnly() {
        BillingClient.setPaidForTest(true)
        val page = payOnTheRechargePage()
        // The status dialog is added on the main thread after the purchase, so the looper runs
        // until a fragment with this tag appears.
        val status = awaitMain { page.supportFragmentManager.findFragmentByTag("PayOrderStatusDialog") as PayOrderStatusDialog? }
        idleUntil { gold() == "100" }

        // A payment for another order id must leave the dialog up. Each handle call is followed by
        // idling the main looper, because the dialog reacts on it.
        PayStateHandler().handle(ChargeBean("NORMAL", "another order"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(status.isAdded)
        // FAILED for the dialog's own order also keeps it shown. Only NORMAL with the matching
        // orderId dismisses it and shows the success toast.
        PayStateHandler().handle(ChargeBean("FAILED", status.orderId))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(status.isAdded)
        PayStateHandler().handle(ChargeBean("NORMAL", status.orderId))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(status.isAdded)
        assertEquals(app.getString(R.string.text_pay_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnpaidPurchaseEndsTheWaitAndCreditsNothing() {
        val page = payOnTheRechargePage()

        idleUntil { page.viewModel.isLoading.value == false }
        // Once loading has ended, one more second of looper time lets any delayed dialog appear
        // before the check that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(page.supportFragmentManager.findFragmentByTag("PayOrderStatusDialog"))
        assertEquals("0", gold())
    }

    @Test
    fun firstChargeOfferOrdersItsPriceOnItsPayPage() {
        useBackend(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(app)).setup().get()
        val dialog = ARouter.getInstance().build("/model_base_common/FirstChargeDialog").navigation() as DialogFragment
        dialog.showNow(main.supportFragmentManager, DialogFragment::class.java.name)
        val offer = dialog.childFragmentManager.fragments.single().requireView()
        // The offer's prices load asynchronously; waiting for three items means the adapter holds
        // the full list before pay is tapped.
        awaitMain { offer.findViewById<RecyclerView>(R.id.rvFirstRechargePrice).adapter?.itemCount?.takeIf { it == 3 } }

        offer.findViewById<android.view.View>(R.id.btnPay).performClick()
        val pay = nextScreen(app)
        assertEquals(MyWebActivity::class.java.name, pay.component!!.className)
        // Ordering creates an order number at the back end, and the pay page URL carries it. Gold
        // stays at 0 because ordering is not paying.
        assertTrue(pay.getStringExtra("key_url")!!.startsWith("${BackendServer.root}/h5/pay?orderNo="))
        assertEquals("0", gold())
    }

    @Test
    fun startChargePromptShowsItsTipsAndLeadsToTheWallet() {
        useBackend(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(app)).setup().get()
        val dialog = ARouter.getInstance().build("/model_base_common/StartChargeDialog").withString("tips", "Top up to play")
            .navigation() as DialogFragment
        dialog.showNow(main.supportFragmentManager, DialogFragment::class.java.name)

        assertEquals("Top up to play", dialog.requireView().findViewById<TextView>(R.id.tvMessage).text.toString())
        dialog.requireView().findViewById<android.view.View>(R.id.tvConfirm).performClick()
        assertEquals(WalletActivity::class.java.name, nextScreen(app).component!!.className)
        // Confirming both starts the wallet and dismisses the prompt, so no fragment with its tag
        // remains.
        assertNull(main.supportFragmentManager.findFragmentByTag(DialogFragment::class.java.name))
    }
}
