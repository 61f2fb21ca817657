/*
 * Follows and then unfollows a room through RoomViewModel.postFollow, checking both the view
 * model's followStatus and the back end's follow list. One visitor creates the room. A second
 * visitor, whose token is set last, does the following, so myFollowRoom returns the second
 * visitor's list.
 */
package com.model.room

import android.app.Application
import android.os.Looper
import backend.BackendServer
import backend.useBackend
import com.base.network.http.NetworkManager
import com.model.room.ui.viewmodel.RoomViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The room's follow button (top bar, room info dialog): the viewer follows the room, then unfollows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomFollowTest {

    @After
    fun stopServer() = BackendServer.stop()

    /**
     * Polls followStatus for up to ten seconds while draining the main looper, then asserts, so a
     * timeout fails showing the last status seen.
     */
    private fun RoomViewModel.awaitStatus(status: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (followStatus.value != status && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(status, followStatus.value)
    }

    @Test
    fun followButtonAddsTheRoomToTheFollowListAndTakesItOff() {
        useBackend(RuntimeEnvironment.getApplication())
        val api = NetworkManager.apiService
        NetworkManager.userToken = api.loginAsVisitor(null).blockingFirst().data!!.userToken!!
        val roomId = api.createRoom(null, "followed", null, null, false, null).blockingFirst().data!!.roomId!!
        NetworkManager.userToken = api.loginAsVisitor(null).blockingFirst().data!!.userToken!!
        val viewModel = RoomViewModel()

        viewModel.postFollow(roomId, true)
        viewModel.awaitStatus("FOLLOW")
        // After the follow, the follow list holds just this room.
        assertEquals(listOf(roomId), api.myFollowRoom(0).blockingFirst().data!!.sortedRoomList!!.map { it.id })

        viewModel.postFollow(roomId, false)
        viewModel.awaitStatus("UN_FOLLOW")
        // After the unfollow the list may come back null, which orEmpty turns into an empty list.
        assertEquals(emptyList<String>(), api.myFollowRoom(0).blockingFirst().data!!.sortedRoomList.orEmpty().map { it.id })
    }
}
