/*
 * Drives RoomMembersViewModel against the back end started by useBackend: one visitor creates and
 * enters a room, a second visitor enters it, and then the view model loads the online members from
 * offset 0. The results arrive through LiveData on the main looper. The test therefore idles that
 * looper until both members show or ten seconds pass. BackendServer.stop after each test leaves no
 * server running into the next one.
 */
package com.model.room

import android.app.Application
import android.os.Looper
import backend.BackendServer
import backend.useBackend
import com.base.network.http.NetworkManager
import com.model.room.ui.viewmodel.RoomMembersViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The members dialog's view model loads the room's online users from the back end (the stand-in). */
@RunWith(RobolectricTestRunner::class)
class RoomMembersViewModelTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun membersListTheOwnerFirstAndMoveTheOffsetOn() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val api = NetworkManager.apiService
        val owner = api.loginAsVisitor(null).blockingFirst().data!!
        val guest = api.loginAsVisitor(null).blockingFirst().data!!
        // NetworkManager.userToken decides whose calls follow, so the switch to the guest's token
        // must come only after the owner has created and entered the room.
        NetworkManager.userToken = owner.userToken!!
        val roomId = api.createRoom(null, "members", null, null, false, null).blockingFirst().data!!.roomId!!
        api.enterRoom(roomId, null).blockingFirst()
        NetworkManager.userToken = guest.userToken!!
        api.enterRoom(roomId, null).blockingFirst()

        val viewModel = RoomMembersViewModel()
        viewModel.getOnlineMember(0)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.members.value.orEmpty().size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val members = viewModel.members.value.orEmpty()
        assertEquals(setOf(owner.user!!.id, guest.user!!.id), members.map { it.userId }.toSet())
        assertEquals(owner.user!!.id, members.first().userId)
        assertEquals(true, members.first().isOwner)
        // One page loaded from offset 0 with two members moves the offset to 0 + 2 = 2.
        assertEquals(2, viewModel.memberOffset)
    }
}
