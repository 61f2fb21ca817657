/*
 * Checks that the home page's followed rooms list holds only the rooms the viewer follows. Two
 * visitors each create a room over the real API calls, then a third visitor follows one of them;
 * the view model then loads the first page, and the test runs the main looper until its room list
 * is set or 10 seconds pass.
 */
package com.model.room

import android.app.Application
import android.os.Looper
import backend.BackendServer
import backend.useBackend
import com.base.network.http.NetworkManager
import com.model.room.ui.viewmodel.HomeRoomFollowViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home page's followed rooms come from the back end (the stand-in). */
@RunWith(RobolectricTestRunner::class)
class HomeRoomFollowViewModelTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun followListHoldsTheRoomsTheUserFollows() {
        useBackend(RuntimeEnvironment.getApplication())
        val api = NetworkManager.apiService
        // A new visitor login before each room makes a different owner for each one.
        val rooms = listOf("followed", "not followed").map { name ->
            NetworkManager.userToken = api.loginAsVisitor(null).blockingFirst().data!!.userToken!!
            api.createRoom(null, name, null, null, false, null).blockingFirst().data!!.roomId!!
        }
        // The viewer is yet another visitor, so it owns neither room.
        NetworkManager.userToken = api.loginAsVisitor(null).blockingFirst().data!!.userToken!!
        api.followRoom(rooms[0], "FOLLOW").blockingFirst()

        val viewModel = HomeRoomFollowViewModel()
        // Asks for the first page, page 0.
        viewModel.loadFollowList(0)
        val deadline = System.currentTimeMillis() + 10_000
        // Runs queued main-thread work every 10 ms until the answer is posted or 10 seconds pass.
        while (viewModel.roomList.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val page = viewModel.roomList.value!!
        assertEquals(listOf(rooms[0]), page.sortedRoomList!!.map { it.id })
        // One followed room fits on a single page, so there is no more to load.
        assertEquals(false, page.hasMore)
    }
}
