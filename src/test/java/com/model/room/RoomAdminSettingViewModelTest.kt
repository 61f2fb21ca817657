/*
 * Drives RoomAdminSettingViewModel against a local back end: two visitors log in, the owner
 * creates a room and both enter it, then the view model loads the member and admin lists, promotes
 * the guest and demotes them again. After each step the test polls the view model's live values.
 * NetworkManager.userToken is one shared global, so each request runs as whoever set it last, and
 * it must be back on the owner before the view model makes its calls.
 */
package com.model.room

import android.app.Application
import android.os.Looper
import backend.BackendServer
import backend.useBackend
import com.base.network.http.NetworkManager
import com.model.room.ui.viewmodel.RoomAdminSettingViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The admin settings screen's view model: the owner makes a room member an admin and removes them again. */
@RunWith(RobolectricTestRunner::class)
class RoomAdminSettingViewModelTest {

    @After
    fun stopServer() = BackendServer.stop()

    /**
     * Polls for up to ten seconds, draining the main looper each round so posted LiveData updates
     * land; on timeout it returns quietly and the following assertEquals reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * A null list state reads as an empty list, so these helpers can be compared before the first
     * load has arrived.
     */
    private fun RoomAdminSettingViewModel.memberIds() = memberListState.value?.list.orEmpty().map { it.userId }

    private fun RoomAdminSettingViewModel.adminIds() = adminList.value.orEmpty().map { it.userId }

    @Test
    fun memberBecomesAdminAndBackAgain() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val api = NetworkManager.apiService
        val owner = api.loginAsVisitor(null).blockingFirst().data!!
        val guest = api.loginAsVisitor(null).blockingFirst().data!!
        // The room is created and entered as the owner, entered as the guest, and then the token
        // goes back to the owner, who makes the admin calls below.
        NetworkManager.userToken = owner.userToken!!
        val roomId = api.createRoom(null, "admins", null, null, false, null).blockingFirst().data!!.roomId!!
        api.enterRoom(roomId, null).blockingFirst()
        NetworkManager.userToken = guest.userToken!!
        api.enterRoom(roomId, null).blockingFirst()
        NetworkManager.userToken = owner.userToken!!
        val guestId = guest.user!!.id

        val viewModel = RoomAdminSettingViewModel().apply { this.roomId = roomId }
        viewModel.loadMemberList(0, null)
        viewModel.loadAdminList(null)
        waitFor { viewModel.memberListState.value != null && viewModel.adminList.value != null }
        // The owner is absent from the member list; only the guest is listed and counted.
        assertEquals(listOf(guestId), viewModel.memberIds())
        assertEquals(1, viewModel.memberCount)
        assertEquals(emptyList<String>(), viewModel.adminIds())

        viewModel.setMemberToAdmin(guestId)
        // Waits for both lists to change, because the guest leaves the member list as they join
        // the admin list.
        waitFor { viewModel.adminIds() == listOf(guestId) && viewModel.memberIds().isEmpty() }
        assertEquals(listOf(guestId), viewModel.adminIds())
        assertEquals(1, viewModel.adminCount.value)
        assertEquals(emptyList<String>(), viewModel.memberIds())

        viewModel.removeAdmin(guestId)
        waitFor { viewModel.adminIds().isEmpty() && viewModel.memberIds() == listOf(guestId) }
        assertEquals(emptyList<String>(), viewModel.adminIds())
        assertEquals(listOf(guestId), viewModel.memberIds())
    }
}
