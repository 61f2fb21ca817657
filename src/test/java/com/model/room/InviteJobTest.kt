/*
 * Tests the invite screen reached from the me tab after signing Ann in. Each test starts the back
 * end first, then openInvite builds the hub, opens the me tab and builds the InviteActivity the
 * app started. Binding a valid code must show it bound and record who invited Ann; a wrong code
 * must show the server's message and bind nothing; the details page must list the users Ann
 * invited with their total.
 */
package com.model.room

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.Store
import backend.awaitMain
import backend.findText
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.cheers.samer.R
import com.model.login.ui.activity.MainActivity
import com.model.room.ui.activity.InviteActivity
import com.model.room.ui.activity.InviteDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * Inviting friends, from the me tab: binding the code of who invited the user (a wrong code binds nothing), and the
 * details listing whom the user invited, with the counters.
 */
@RunWith(RobolectricTestRunner::class)
class InviteJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = BackendServer.stop()

    /**
     * Must run after useBackend, which every test calls first.
     */
    private fun openInvite(): InviteActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(app)).setup().get()
        main.findViewById<View>(R.id.lottieMine).performClick()
        // Ann's name on screen means the me tab has loaded before its invite entry is tapped.
        awaitMain { main.window.decorView.findText("Ann") }
        main.findViewById<View>(R.id.imgMineInvite).performClick()
        return Robolectric.buildActivity(InviteActivity::class.java, nextScreen(app)).setup().get()
    }

    @Test
    fun bindingAFriendsCodeShowsItBound() {
        useBackend(app)
        // Bea is made before Ann opens the page, so her code already exists when entered.
        val friend = Store.newUser().apply { nickname = "Bea" }
        val invite = openInvite()
        val ann = Store.users.values.single { it.nickname == "Ann" }
        // Ann's own code showing means the invite page has loaded.
        awaitMain { invite.window.decorView.findText(ann.inviteCode) }
        invite.findViewById<EditText>(R.id.edVoiceRoomInviteCode).setText(friend.inviteCode)
        invite.findViewById<View>(R.id.tvVoiceRoomInviteCommit).performClick()

        // The second code view shows and holds Bea's code once the binding succeeds.
        awaitMain { invite.findViewById<TextView>(R.id.tvVoiceRoomInviteCode2).takeIf { it.isShown && it.text.toString() == friend.inviteCode } }
        // The Store records Bea as the one who invited Ann.
        assertEquals(friend.id, ann.invitedBy)
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndBindsNothing() {
        useBackend(app)
        val invite = openInvite()
        invite.findViewById<EditText>(R.id.edVoiceRoomInviteCode).setText("NOPE")
        invite.findViewById<View>(R.id.tvVoiceRoomInviteCommit).performClick()

        // The toast must carry the server's own message for an unknown code.
        awaitMain { ShadowToast.getTextOfLatestToast()?.takeIf { it == "no such invite code" } }
        // Ann's invitedBy stays null.
        assertEquals(null, Store.users.values.single { it.nickname == "Ann" }.invitedBy)
    }

    @Test
    fun detailsListWhomTheUserInvited() {
        useBackend(app)
        val invite = openInvite()
        val ann = Store.users.values.single { it.nickname == "Ann" }
        // Bea is added after the invite page opened, so the details page, loaded only on its tap,
        // still sees her.
        Store.newUser().apply { nickname = "Bea"; invitedBy = ann.id }
        invite.findViewById<View>(R.id.flVoiceRoomInviteDetail).performClick()
        val details = Robolectric.buildActivity(InviteDetailsActivity::class.java, nextScreen(app)).setup().get()

        awaitMain { details.window.decorView.findText("Bea") }
        // The total shows 1 for the one invited user.
        awaitMain { details.findViewById<TextView>(R.id.tvUserDetailsTotal).takeIf { it.text.toString() == "1" } }
    }
}
