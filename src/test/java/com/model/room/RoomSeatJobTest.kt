package com.model.room

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.MallItem
import backend.OwnedItem
import backend.Store
import backend.awaitMain
import backend.findText
import backend.idleUntil
import backend.signIn
import backend.useBackend
import com.base.network.bean.RoomInfoBean
import com.base.network.http.NetworkManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cheers.samer.R
import com.model.room.bean.SeatsType
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.activity.RoomAdminSettingActivity
import com.model.room.ui.activity.RoomBlacklistActivity
import com.model.room.ui.activity.RoomSettingActivity
import com.model.room.ui.adapter.RoomFunctionAdapter
import com.model.room.ui.dialog.voiceroom.FuncV2Type
import com.model.room.ui.fragment.voiceroomFloating.RoomExpandedFloatingButtonFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The seats of a voice room, reached from the room's home card: Ann takes a seat from an empty seat's menu, which puts
 * her on the mic, and leaves it from her card; seated, her mic button flips when she taps it; switched to the CP mode
 * and then to a game in the settings, the open room shows one seat layout each time; the owner locks and mutes seats; a seated user's card follows them or reports
 * them; the owner blocks one,
 * whom the room's blacklist then lists until removed, and makes a member an admin from the admin settings; the owner
 * invites a member up, and an invited member accepts; the owner removes and sets the room's password from the function
 * panel, and turns the room's charm off from the first item of its info dialog; an audience member gets nothing from a
 * locked seat and the application dialog from an open one; in a CP room, the
 * owner proposes a CP to the user below the head seats from the link between them, and a CP proposed to Ann opens her
 * accept dialog, whose accept makes the pair.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSeatJobTest {

    @After
    fun stopServer() = BackendServer.stop()

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var roomId: String
    private lateinit var seats: RecyclerView
    private val bob by lazy { Store.newUser().apply { nickname = "Bob" } }

    /** Runs [call] against the back end as Bob, from his own client. */
    private fun <T> asBob(call: () -> T): T {
        val ann = NetworkManager.userToken
        NetworkManager.userToken = Store.login(bob)
        return try { call() } finally { NetworkManager.userToken = ann }
    }

    private lateinit var room: RoomActivity

    /**
     * Ann signs in and opens the room "Seats" (hers, or Bob's, locked with [password] if given, with the seats of [micMode],
     * its seat [lockedSeat] locked by Bob if given) from its home card; Bob is in it.
     */
    private fun enterRoom(annOwns: Boolean = true, password: String? = null, micMode: String? = null, lockedSeat: String? = null) {
        useBackend(app)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val api = NetworkManager.apiService
        if (!annOwns) asBob { api.createRoom(null, "Seats", null, null, false, null).blockingFirst() }
        val hub = signIn(app)
        if (annOwns) api.createRoom(null, "Seats", null, null, false, micMode).blockingFirst()
        roomId = Store.rooms.values.first().id
        Store.rooms[roomId]!!.password = password
        asBob { api.enterRoom(roomId, "roomIdEncrypt").blockingFirst() }
        lockedSeat?.let { asBob { api.lockMic(roomId, it).blockingFirst() } }
        room = enterFromHomeCard(app, hub, "Seats")
        seats = awaitMain { room.findViewById<RecyclerView>(R.id.rvVoiceRoomMic)?.takeIf { it.childCount > 2 } }
    }

    /** Taps the choice reading [text] in the dialog shown last. */
    private fun choose(text: String) {
        val choice = awaitMain { ShadowDialog.getLatestDialog()?.window?.decorView?.findText(text) }
        generateSequence(choice as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** Taps the first row of the list [listId] in the dialog shown last. */
    private fun tapFirstRow(listId: Int) = awaitMain {
        ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(listId)?.getChildAt(0)
    }.performClick()

    private fun seat(index: Int) = (seats.adapter as BaseQuickAdapter<*, *>).data[index] as RoomInfoBean.MicInfo

    private fun seatShows(index: Int, text: String) = seats.getChildAt(index).findText(text) != null

    @Test
    fun annTakesAnEmptySeatAndLeavesItFromHerCard() {
        enterRoom()
        seats.getChildAt(1).performClick()
        choose(app.getString(R.string.voiceroom_text_on_mic))
        idleUntil { seatShows(1, "Ann") }
        assertEquals(Store.rooms[roomId]!!.seats[1].userId, Store.users.values.first { it.nickname == "Ann" }.id)
        // Seated, she is on the mic: her own mic button shows in the bottom bar.
        idleUntil { room.findViewById<View>(R.id.ivMicrophone).isShown }

        seats.getChildAt(1).performClick()
        choose(app.getString(R.string.voiceroom_text_down_mic))
        idleUntil { !seatShows(1, "Ann") }
        assertNull(Store.rooms[roomId]!!.seats[1].userId)
    }

    @Test
    fun seatedUserTapsTheMicButtonAndItFlips() {
        enterRoom()
        seats.getChildAt(1).performClick()
        choose(app.getString(R.string.voiceroom_text_on_mic))
        val mic = awaitMain { room.findViewById<View>(R.id.ivMicrophone).takeIf { it.isShown } }
        val before = mic.isSelected
        mic.performClick()
        idleUntil { mic.isSelected != before }
    }

    @Test
    fun ownerSwitchesTheOpenRoomToACpAndThenAGameModeInTheSettingsAndEachShowsOneSeatLayout() {
        enterRoom()
        val seatLayouts = room.supportFragmentManager.findFragmentById(R.id.flVoiceRoomSeats)!!.childFragmentManager
        for (group in listOf("CP", "GAME")) {
            val settings = fromFunctionPanel(FuncV2Type.ROOM_SETTINGS, RoomSettingActivity::class.java)
            idleUntil { settings.micTypeAdapter.data.size > 1 }
            val tap = settings.micTypeAdapter.data.indexOfFirst { it.type == group }
            settings.micTypeAdapter.getOnItemClickListener()!!.onItemClick(settings.micTypeAdapter, settings.binding.listView3, tap)
            settings.binding.tagText.performClick()
            val mode = SeatsType.fromLabel(awaitMain { Store.rooms[roomId]!!.takeIf { it.micType == group } }.micMode)!!
            idleUntil { seatLayouts.fragments.map { it.javaClass } == listOf(mode.micFragmentClass) }
        }
        // The game's seats come with the expanded floating button alone, and with one game view.
        assertEquals(listOf(RoomExpandedFloatingButtonFragment::class.java),
            room.supportFragmentManager.fragments.filter { it.id == R.id.voiceRoomFloatingButton }.map { it.javaClass })
        assertEquals(1, room.supportFragmentManager.findFragmentById(R.id.flVoiceRoomBackground)!!.childFragmentManager.fragments.size)
    }

    @Test
    fun ownerLocksAndMutesASeatAndItsMenuTurnsToUnlockAndUnmute() {
        enterRoom()
        seats.getChildAt(2).performClick()
        choose(app.getString(R.string.voiceroom_text_lock_mic))
        idleUntil { seat(2).isLock }
        seats.getChildAt(2).performClick()
        choose(app.getString(R.string.voiceroom_text_mute_mic))
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.text_close_mic_success) }
        idleUntil { seat(2).let { it.isLock && !it.isOpen } }
        seats.getChildAt(2).performClick()
        choose(app.getString(R.string.voiceroom_text_un_lock_mic))
        idleUntil { !seat(2).isLock }
        seats.getChildAt(2).performClick()
        choose(app.getString(R.string.voiceroom_text_unmute_mic))
        idleUntil { Store.rooms[roomId]!!.seats[2].status == "OPEN" }
    }

    /** Bob takes seat 3 and Ann taps it, which opens his card; it is returned once it shows him. */
    private fun openBobsSeatCard(): Dialog {
        asBob { NetworkManager.apiService.upMic("3", roomId).blockingFirst() }
        idleUntil { seatShows(3, "Bob") }
        seats.getChildAt(3).performClick()
        return awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.window!!.decorView.findText("Bob") != null } }
    }

    @Test
    fun aSeatedUsersCardFollowsThem() {
        enterRoom()
        openBobsSeatCard()
        tapFirstRow(R.id.rvUserOperateList)
        awaitMain { ShadowDialog.getLatestDialog()?.window?.decorView?.findText(app.getString(R.string.voiceroom_text_followed)) }
        assertEquals(true, Store.follows.values.any { bob.id in it })
    }

    @Test
    fun ownerMakesASeatedUserAManagerFromTheMoreMenuOfTheirCard() {
        enterRoom()
        openBobsSeatCard().findViewById<View>(R.id.voiceRoomIvDialogRoomInfoMore).performClick()
        choose(app.getString(R.string.text_set_admin))
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.text_admin_set_success) }
        assertTrue(bob.id in Store.rooms[roomId]!!.managers)
    }

    /**
     * Taps the function panel's entry [type], as its list hands the tap to the listener the panel set. The panel's button
     * takes no second tap within half a second of the wall clock, so the tap waits that out first.
     */
    private fun tapFunction(type: FuncV2Type) {
        Thread.sleep(600)
        room.findViewById<View>(R.id.ivFunc).performClick()
        val panel = awaitMain { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvRoomFunction) }
        val entries = panel.adapter as RoomFunctionAdapter
        entries.getOnItemClickListener()!!.onItemClick(entries, panel, entries.data.indexOfFirst { it.type == type })
    }

    /** Taps the function panel's entry [type] and opens the screen it starts. */
    private fun <T : Activity> fromFunctionPanel(type: FuncV2Type, screen: Class<T>): T {
        tapFunction(type)
        val next = awaitMain { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null } }
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    /** Taps the button [id] of the list row that shows [text] on [screen], once it shows. */
    private fun tapInRow(screen: Activity, text: String, id: Int) {
        val name = awaitMain { screen.window.decorView.findText(text) }
        val row = generateSequence(name as View) { it.parent as? View }.first { it.parent is RecyclerView }
        awaitMain { row.findViewById<View>(id).takeIf { it.isShown } }.performClick()
    }

    @Test
    fun ownerBlocksASeatedUserWhomTheRoomsBlacklistListsUntilRemoved() {
        enterRoom()
        openBobsSeatCard().findViewById<View>(R.id.voiceRoomIvDialogRoomInfoMore).performClick()
        choose(app.getString(R.string.text_add_black_list))
        idleUntil { bob.id in Store.rooms[roomId]!!.blacklist }

        val blacklist = fromFunctionPanel(FuncV2Type.BANNED_VOICE_ROOMS, RoomBlacklistActivity::class.java)
        tapInRow(blacklist, "Bob", R.id.btnVoiceBlackListItemDelete)
        idleUntil { blacklist.window.decorView.findText("Bob") == null }
        assertTrue(Store.rooms[roomId]!!.blacklist.isEmpty())
    }

    @Test
    fun ownerMakesAMemberAnAdminFromTheAdminSettingsOfTheFunctionPanel() {
        enterRoom()
        val admins = fromFunctionPanel(FuncV2Type.ROOM_ADMIN_SETTINGS, RoomAdminSettingActivity::class.java)
        tapInRow(admins, "Bob", R.id.btnSetting)
        idleUntil { bob.id in Store.rooms[roomId]!!.managers }
    }

    @Test
    fun ownerTurnsTheRoomsCharmOffFromTheFirstItemOfItsInfoDialog() {
        enterRoom()
        room.findViewById<View>(R.id.ctlUserInfo).performClick()
        // Its first item, "Gift data", shows whether the seats show their charm.
        choose(app.getString(R.string.voiceroom_text_voiceroom_func_gift_data))
        idleUntil { Store.rooms[roomId]!!.charmStatus == "OFF" }
    }

    @Test
    fun ownerRemovesAndSetsTheRoomsPasswordFromThePasswordMenuOfTheFunctionPanel() {
        enterRoom(password = "1234")
        assertEquals("YES", room.viewModel.roomInfo.value?.passwordStatus)
        tapFunction(FuncV2Type.ROOM_PASSWORD)
        choose(app.getString(R.string.voiceroom_text_room_unlock_room))
        idleUntil { Store.rooms[roomId]!!.password == null && room.viewModel.roomInfo.value?.passwordStatus == "NO" }

        tapFunction(FuncV2Type.ROOM_PASSWORD)
        choose(app.getString(R.string.voiceroom_text_room_change_password))
        val set = awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.editDialogRoomPassword) != null } }
        set.findViewById<android.widget.EditText>(R.id.editDialogRoomPassword).setText("5678")
        set.findViewById<View>(R.id.voiceRoomBtnRoomPasswordConfirm).performClick()
        idleUntil { Store.rooms[roomId]!!.password == "5678" && room.viewModel.roomInfo.value?.passwordStatus == "YES" }
    }

    @Test
    fun audienceReportsASeatedUserFromTheMoreButtonOfTheirCard() {
        enterRoom(annOwns = false)
        openBobsSeatCard().findViewById<View>(R.id.voiceRoomIvDialogRoomInfoMore).performClick()
        tapFirstRow(R.id.recyclerView)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmit).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.text_report_success) }
        assertEquals("user ${bob.id}", Store.complaints.single()["about"])
    }

    @Test
    fun medalWallOfASeatedUsersCardOpensTheirMedals() {
        enterRoom()
        // Nothing in the app earns a medal: this one stands for one the operator gave Bob.
        Store.owned.add(OwnedItem(Store.nextId(), bob.id, MallItem(Store.nextId(), "MEDAL", "Early bird", 0, 30), System.currentTimeMillis() + 86_400_000))
        openBobsSeatCard().findViewById<View>(R.id.frVoiceRoomCardMedals).performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.window?.decorView?.findText("Early bird") }
    }

    @Test
    fun ownerInvitesAMemberUpFromAnEmptySeat() {
        enterRoom()
        seats.getChildAt(4).performClick()
        choose(app.getString(R.string.voiceroom_text_invite_on_mic))
        val name = awaitMain { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvWaitingMemberList)?.findText("Bob") }
        generateSequence(name as View) { it.parent as? View }.first { it.parent is RecyclerView }.findViewById<View>(R.id.tvInvite).performClick()
        idleUntil { Store.rooms[roomId]!!.micInvites[bob.id] == 4 }
    }

    @Test
    fun invitedAudienceAcceptsAndTakesTheSeatTheyWereInvitedTo() {
        enterRoom(annOwns = false)
        val ann = Store.users.values.first { it.nickname == "Ann" }
        asBob { NetworkManager.apiService.inviteUpMic(roomId, ann.id, "2").blockingFirst() }
        val invitation = awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.tvConfirm) != null } }
        invitation.findViewById<View>(R.id.tvConfirm).performClick()
        idleUntil { seatShows(2, "Ann") }
        assertEquals(ann.id, Store.rooms[roomId]!!.seats[2].userId)
    }

    @Test
    fun audienceGetsNothingFromALockedSeatAndAnApplicationFromAnOpenOne() {
        enterRoom(annOwns = false, lockedSeat = "1")
        assertTrue(seat(1).isLock)
        val shown = ShadowDialog.getShownDialogs().size
        seats.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        seats.getChildAt(2).performClick()
        idleUntil { ShadowDialog.getShownDialogs().size == shown + 1 }
        assertNull(Store.rooms[roomId]!!.seats[2].userId)
    }

    @Test
    fun ownerOfACpRoomProposesToTheUserBelowTheHeadSeatsFromTheLinkBetweenThem() {
        enterRoom(micMode = "CP_TWELVE")
        val api = NetworkManager.apiService
        val ann = Store.users.values.first { it.nickname == "Ann" }
        Store.credit(ann.id, 1000)
        api.upMic("0", roomId).blockingFirst()
        val carol = Store.newUser()
        val annToken = NetworkManager.userToken
        NetworkManager.userToken = Store.login(carol)
        api.enterRoom(roomId, "roomIdEncrypt").blockingFirst()
        api.upMic("1", roomId).blockingFirst()
        NetworkManager.userToken = annToken
        asBob { api.upMic("2", roomId).blockingFirst() }
        awaitMain { room.findViewById<View>(R.id.svgaCp).takeIf { it.isShown } }.performClick()
        val propose = awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.window!!.decorView.findText("Bob") != null } }
        awaitMain { propose.findViewById<RecyclerView>(R.id.rvCpToken).getChildAt(0) }
        propose.findViewById<View>(R.id.tvPropose).performClick()
        idleUntil { Store.cpProposals.containsKey("${ann.id}>${bob.id}") }
    }

    @Test
    fun ownerOfACpRoomProposesToTheUserPastAnEmptySeatBelowTheHeadSeats() {
        enterRoom(micMode = "CP_TWELVE")
        val api = NetworkManager.apiService
        api.upMic("0", roomId).blockingFirst()
        val annToken = NetworkManager.userToken
        NetworkManager.userToken = Store.login(Store.newUser())
        api.enterRoom(roomId, "roomIdEncrypt").blockingFirst()
        api.upMic("1", roomId).blockingFirst()
        NetworkManager.userToken = annToken
        // Seat 2 stays empty; Bob sits on seat 3.
        asBob { api.upMic("3", roomId).blockingFirst() }
        idleUntil { seats.findText("Bob") != null }
        awaitMain { room.findViewById<View>(R.id.svgaCp).takeIf { it.isShown } }.performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.window!!.decorView.findText("Bob") != null } }
    }

    @Test
    fun cpProposedToAnnInACpRoomOpensHerAcceptDialogAndAcceptingMakesThePair() {
        enterRoom(micMode = "CP_TWELVE")
        val ann = Store.users.values.first { it.nickname == "Ann" }
        Store.credit(bob.id, 1000)
        asBob { NetworkManager.apiService.inviteCp(ann.id, Store.mall.first { it.type == "CP" }.id, roomId).blockingFirst() }
        val invite = awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.tvAccept) != null } }
        assertTrue(invite.window!!.decorView.findText("Bob") != null)
        invite.findViewById<View>(R.id.tvAccept).performClick()
        idleUntil { Store.cpPairs[ann.id] == bob.id }
    }
}
