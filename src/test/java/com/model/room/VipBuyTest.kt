/*
 * Checks buying a VIP level, both through VipViewModel called directly and through VipActivity
 * opened from the me tab. The @Before signs in as a visitor, sets its token on NetworkManager so
 * later calls carry it, loads the VIP list and selects its first entry; it runs before every test,
 * the screen tests included. waitFor and awaitMain keep idling the main looper, so work queued
 * there runs while the test waits. Gold is put on the user with Store.credit before the screen
 * opens; the view-model test credits none and expects the buy to be refused.
 */
package com.model.room

import android.app.Application
import android.os.Looper
import android.view.View
import backend.BackendServer
import backend.awaitMain
import backend.findText
import backend.Store
import backend.useBackend
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import com.model.me.ann
import com.model.me.openFromMe
import com.model.room.ui.activity.VipActivity
import com.model.room.ui.fragment.VipFragment
import com.model.room.ui.viewmodel.VipViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The VIP page, opened from the me tab: each level's badges and privileges, and buying a level, paid in gold at the
 * back end (the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class VipBuyTest {

    /**
     * JUnit builds a new instance for each test, so each test starts with a fresh view model.
     */
    private val viewModel = VipViewModel()
    private lateinit var userId: String

    @Before
    fun signedInWithTheLevels() {
        useBackend(RuntimeEnvironment.getApplication())
        NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!.let {
            NetworkManager.userToken = it.userToken!!
            userId = it.user!!.id!!
        }
        // The list loads asynchronously; waitFor blocks until vipList holds a value, and first
        // then throws if that list is empty.
        viewModel.getVipInfo()
        waitFor { viewModel.vipList.value != null }
        viewModel.selectedVip.value = viewModel.vipList.value!!.first()
    }

    @After
    fun stopServer() = BackendServer.stop()

    /**
     * Polls done every 10 ms, idling the main looper before each sleep, and gives up silently
     * after 10 s, leaving the caller's asserts to fail; a value that arrives after three idles
     * returns in about 30 ms.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun withEnoughGoldTheVipScreenBuysTheLevelAndShowsItsExpiry() {
        val app = RuntimeEnvironment.getApplication()
        // The lambda credits Ann exactly the price paired with the first catalogue entry, so the
        // gold covers that level and no more.
        val vip = openFromMe(app, R.id.viewVip, VipActivity::class.java) { Store.credit(ann().id, Store.catalogue.vips.first().second) }
        val page = awaitMain {
            // Several level fragments can be attached at once; it waits for the one whose vipName
            // argument is VIP1 and whose buy button is shown.
            vip.supportFragmentManager.fragments.filterIsInstance<VipFragment>()
                .firstOrNull { it.arguments?.getString("vipName") == "VIP1" && it.mBinding.buyButton.isShown }
        }
        page.mBinding.buyButton.performClick()
        // The purchase goes through only after the confirm button of the dialog the buy tap
        // opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()

        // Waits until the expiry text is visible and not empty before checking the level held.
        awaitMain { page.mBinding.vipTime.takeIf { it.isShown && it.text.isNotEmpty() } }
        assertEquals(1, ann().vipLevel)
    }

    @Test
    fun vipPageListsTheLevelsBadgesAndItsPrivilegesLit() {
        val vip = openFromMe(RuntimeEnvironment.getApplication(), R.id.viewVip, VipActivity::class.java)
        val page = awaitMain {
            vip.supportFragmentManager.fragments.filterIsInstance<VipFragment>().firstOrNull { it.arguments?.getString("vipName") == "VIP1" }
        }
        // Every badge listed for level 1 must appear in the seat list.
        Store.catalogue.vipBadges.getValue(1).forEach { awaitMain<View> { page.mBinding.seatList.findText(it) } }
        // Every privilege shows; those VIP1 has are lit, the others dimmed.
        Store.catalogue.vipPrivileges.forEach { (name, from) ->
            assertEquals(if (from <= 1) 1f else 0.4f, awaitMain { page.mBinding.chatList.findText(name) }.alpha)
        }
    }

    @Test
    fun withoutGoldTheBuyFailsWith402AndTheLevelStaysUnheld() {
        // No gold was credited in this test, so the purchase of the selected level has nothing to
        // pay with.
        viewModel.buyVip(viewModel.selectedVip.value!!.id!!)
        waitFor { viewModel.buyResultCode.value != null }

        assertEquals(402, viewModel.buyResultCode.value)
        // The selected level still reads NO after the refused purchase.
        assertEquals("NO", viewModel.selectedVip.value!!.hasVip)
    }
}
