/*
 * Checks that the room home page's sign-task state follows the back end's check-in for the day. A
 * visitor logs in, the view model is loaded once before and once after a check-in call, and each
 * load's result is read from its roomList live data.
 */
package com.model.room

import android.app.Application
import android.os.Looper
import backend.BackendServer
import backend.useBackend
import com.base.network.http.NetworkManager
import com.model.room.ui.viewmodel.HomeRoomViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The room home page's sign-task entry follows today's check-in on the back end (the stand-in). */
@RunWith(RobolectricTestRunner::class)
class HomeRoomViewModelTest {

    @After
    fun stopServer() = BackendServer.stop()

    /**
     * Clears roomList first so the wait sees this load's answer, not the previous one; returns
     * null if none arrives within 10 seconds.
     */
    private fun load(viewModel: HomeRoomViewModel): Boolean? {
        viewModel.roomList.value = null
        viewModel.getMyRoom()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.roomList.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.roomList.value
    }

    @Test
    fun signEntryTurnsSignedAfterTodaysCheckin() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val api = NetworkManager.apiService
        NetworkManager.userToken = api.loginAsVisitor(null).blockingFirst().data!!.userToken!!

        val viewModel = HomeRoomViewModel()
        // Before any check-in the state is false.
        assertEquals(false, load(viewModel))
        // Checks in through the API directly, not through the screen.
        api.doSignTask(null).blockingFirst()
        // The same view model, loaded again, now reports true.
        assertEquals(true, load(viewModel))
    }
}
