/*
 * A Robolectric test of ShareToFriendViewModel against the local BackendServer. Two visitors
 * follow each other, so each is the other's friend. Then getFriends(0) loads the first page into
 * contactPage, which is read after polling the main looper.
 */
package com.model.chat

import android.app.Application
import android.os.Looper
import backend.BackendServer
import backend.useBackend
import com.base.network.http.NetworkManager
import com.base.network.http.NetworkObserver
import com.model.chat.ui.viewmodel.ShareToFriendViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sharing to a friend lists the user's friends from the back end (the stand-in) as share contacts. */
@RunWith(RobolectricTestRunner::class)
class ShareToFriendViewModelTest {

    /**
     * Stops the server after the test, whether it passed or failed.
     */
    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun friendIsListedUnderItsImAccountWithItsOnlineFlag() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        // Sets the application on NetworkObserver before any request the view model makes.
        NetworkObserver.application = app
        val api = NetworkManager.apiService
        val friend = api.loginAsVisitor(null).blockingFirst().data!!
        val me = api.loginAsVisitor(null).blockingFirst().data!!
        val friendId = friend.user!!.id!!
        NetworkManager.userToken = me.userToken!!
        // Follows go both ways, each sent under its follower's token, so the two users are
        // friends.
        api.followUser(friendId).blockingFirst()
        NetworkManager.userToken = friend.userToken!!
        api.followUser(me.user!!.id).blockingFirst()
        // Switches back to the second visitor, so the view model lists that user's friends.
        NetworkManager.userToken = me.userToken!!

        val viewModel = ShareToFriendViewModel()
        // Page 0 is the first page, which is why isFirstLoad is expected to be true.
        viewModel.getFriends(0)
        // Polls for up to 10 s; if it times out, the !! below throws.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.contactPage.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val page = viewModel.contactPage.value!!
        assertEquals(true, page.isFirstLoad)
        val contact = page.contacts!!.single()
        // The IM account is "samer" followed by the user id.
        assertEquals("samer$friendId", contact.imAccount)
        assertEquals(friendId, contact.userId)
        assertEquals(friend.user!!.nickname, contact.nickName)
        // The friend is signed in, so the stand-in reports it online.
        assertEquals(1, contact.online)
        // No contact starts out ticked.
        assertEquals(false, contact.isCheck)
    }
}
