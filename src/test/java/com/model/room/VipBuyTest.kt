package com.model.room

import android.app.Application
import android.os.Looper
import backend.BackendServer
import backend.Store
import backend.useBackend
import com.base.network.http.NetworkManager
import com.model.room.ui.viewmodel.VipViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Buying a VIP level on the VIP page: paid in gold at the back end (the stand-in). */
@RunWith(RobolectricTestRunner::class)
class VipBuyTest {

    private val viewModel = VipViewModel()
    private lateinit var userId: String

    @Before
    fun signedInWithTheLevels() {
        useBackend(RuntimeEnvironment.getApplication())
        NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!.let {
            NetworkManager.userToken = it.userToken!!
            userId = it.user!!.id!!
        }
        viewModel.getVipInfo()
        waitFor { viewModel.vipList.value != null }
        viewModel.selectedVip.value = viewModel.vipList.value!!.first()
    }

    @After
    fun stopServer() = BackendServer.stop()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun withEnoughGoldTheSelectedLevelIsHeldWithItsExpiry() {
        val level = viewModel.selectedVip.value!!
        Store.credit(userId, level.price!!.toLong())

        viewModel.buyVip(level.id!!)
        waitFor { viewModel.buyResultCode.value != null }

        assertEquals(200, viewModel.buyResultCode.value)
        assertEquals("YES", viewModel.selectedVip.value!!.hasVip)
        assertNotNull(viewModel.selectedVip.value!!.expireDate)
    }

    @Test
    fun withoutGoldTheBuyFailsWith402AndTheLevelStaysUnheld() {
        viewModel.buyVip(viewModel.selectedVip.value!!.id!!)
        waitFor { viewModel.buyResultCode.value != null }

        assertEquals(402, viewModel.buyResultCode.value)
        assertEquals("NO", viewModel.selectedVip.value!!.hasVip)
    }
}
