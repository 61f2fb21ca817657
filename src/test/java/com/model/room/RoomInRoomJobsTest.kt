/*
 * Drives a signed-in user's actions inside an open voice room against an in-process back end and
 * checks what the screen and the back end's Store show afterwards. Each test calls enterRoom
 * first, which has another user create and seat themselves in the room, then signs Ann in and
 * brings her in from the room's home card; the fields it sets are read by the rest of the test.
 * Back-end calls made with blockingFirst change Store, and the room is expected to receive them as
 * pushes and redraw. The tests switch NetworkManager.userToken to act as the owner or other users,
 * then restore Ann's token. Waits go through awaitMain or idleUntil blocks; when a block uses
 * takeIf, it yields null until its condition holds.
 */
package com.model.room

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import backend.awaitMain
import backend.findText
import backend.idleUntil
import backend.nextScreen
import backend.push
import backend.signIn
import backend.useBackend
import com.base.common.utils.DateUtils2
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import com.model.login.ui.activity.MainActivity
import com.model.room.ui.activity.RoomActivity
import com.model.room.widgets.floatview.EnFloatingView
import backend.Store
import backend.User
import backend.GiftRecord
import com.model.room.ui.dialog.RoomChatInputDialog
import com.model.room.ui.dialog.RoomExitDialog
import com.model.room.ui.dialog.RoomRankDialog
import com.model.room.ui.dialog.RoomRocketActDialog
import com.model.room.ui.viewmodel.RoomRankViewModel
import com.model.room.ui.dialog.RoomRocketActRecordDialog
import com.model.room.ui.dialog.RoomRocketActWinnerDialog
import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.model.room.ui.dialog.RoomMembersDialog
import com.model.room.ui.dialog.voiceroom.RoomInfoV2Dialog
import com.model.room.ui.dialog.voiceroom.RoomUserInfoCardDialog
import com.model.room.ui.dialog.RoomNoticeDialog
import com.model.room.ui.activity.music.ChooseMusicActivity
import com.model.room.ui.dialog.music.RoomMusicPlayerDialog
import com.model.room.ui.dialog.music.RoomFloatingMusicPlayerDialog
import com.model.room.ui.dialog.voiceroom.RoomFunctionDialog
import java.io.File
import java.time.Duration
import com.base.database.LocalDatabase
import kotlinx.coroutines.runBlocking
import com.model.room.ui.dialog.game.RoomSilaGameDialog
import com.model.room.ui.dialog.game.RoomMlgGameDialog
import com.model.room.ui.dialog.game.RoomDopaGameDialog
import com.youth.banner.Banner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.model.room.ui.dialog.giftDialog.RoomGiftDialog
import com.model.room.ui.dialog.lucky_bag.LuckBagResultDialog
import com.model.room.ui.dialog.lucky_bag.LuckyBagListDialogFragment
import com.model.room.ui.dialog.lucky_bag.OpenLuckBagDialog
import com.model.room.ui.dialog.lucky_bag.SendLuckyBagDialog
import com.base.common.widget.anim.RoomFullScreenAnimView
import drarotia.GiftSendRequestBean
import drarotia.RoomSettingsBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * What a user does inside a room that is open on the screen: the chat input, gifts (in the quantity picked, the
 * receiver's seat showing the charm they gained, the room's value pill its place among the day's rooms; with too little
 * gold, the recharge prompt), a song added and played from
 * the function panel's music item, leaving; and what happens in the room reaches it as the back end's room pushes, each shown as its own chat row: a gift (completed from the
 * gift catalogue the system config carries; its banner shows too, with its count), a lucky bag sent (it shows on the
 * room's floating bag button too) and a share of it taken, a PK's start and end (system tips); an emoji shows on its
 * sender's seat; a CP made by a proposer in the room plays its effect; a renamed room shows its new name, and an edited
 * notice shows in the room's info dialog; another user entering and leaving shows in the room's online count (also after
 * coming back from the minimised room) and, entering, as a chat row and the room's entry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class RoomInRoomJobsTest {

    /**
     * The Robolectric application that each test signs in to and uses for strings and permissions.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stops the back end after every test, so Store and its server start fresh in the next test's
     * enterRoom.
     */
    @After
    fun stopServer() = BackendServer.stop()

    /**
     * Room owner's user id, set by enterRoom; reading it before enterRoom runs throws, as for the
     * other lateinit fields below.
     */
    private lateinit var ownerId: String
    /**
     * Room id returned by createRoom; tests use it to look up Store.rooms and to address room
     * calls.
     */
    private lateinit var roomId: String
    /**
     * Ann's Store record, found by nickname after signIn; her gold is read live, so assertions on
     * it see what the back end changed.
     */
    private lateinit var ann: User
    /**
     * The intent signIn returns; the minimised-room test starts MainActivity with it again.
     */
    private lateinit var hub: Intent

    /**
     * Another user opens a room with [notice] as its announcement, takes seat 1 and sends [luckyBags] lucky bags of 100
     * gold in 5 shares each, then runs [beforeEntry];
     * the signed-in user (Ann, with [gold]) enters it from its home card, as RoomEnterJobTest does.
     */
    private fun enterRoom(gold: Long = 0, luckyBags: Int = 0, notice: String? = null, beforeEntry: () -> Unit = {}): RoomActivity {
        // The steps run in order: the owner logs in first, so the calls up to beforeEntry are made
        // with the owner's token.
        useBackend(app)
        val api = NetworkManager.apiService
        // A visitor login gives a user and a token; the token replaces NetworkManager's, so
        // createRoom and upMic act as this owner.
        val owner = api.loginAsVisitor(null).blockingFirst().data!!
        ownerId = owner.user!!.id!!
        NetworkManager.userToken = owner.userToken!!
        roomId = api.createRoom(null, "Evening talk", null, null, false, null).blockingFirst().data!!.roomId!!
        api.enterRoom(roomId, null).blockingFirst()
        // Seats the owner on seat "1"; the gift tests rely on this seated owner being preselected
        // as the receiver.
        api.upMic("1", roomId).blockingFirst()
        // Writes the announcement straight into Store rather than through an API call, so it is
        // present before Ann enters.
        Store.rooms[roomId]!!.announcement = notice
        // Each bag is credited exactly 100 before being sent, so the owner's balance covers it
        // whatever the count. With luckyBags = 2 the owner is credited twice and two bags exist in
        // Store.luckyBags.
        repeat(luckyBags) {
            Store.credit(ownerId, 100)
            api.sendLuckyBagGold(roomId, "GOLD", "100", "5", "ALL", "AVERAGE", "1", "GOLD").blockingFirst()
        }
        // Runs after the owner's setup but before Ann signs in, so anything it records is already
        // in Store when the room first loads.
        beforeEntry()
        hub = signIn(app)
        // first throws if no user is named "Ann", so the test fails here rather than later.
        ann = Store.users.values.first { it.nickname == "Ann" }
        // A gold of 0 credits nothing; the recharge test relies on that.
        Store.credit(ann.id, gold)
        val room = enterFromHomeCard(app, hub, "Evening talk")
        // Returns only once the room's name shows in its window, so callers can read the room's
        // views straight away.
        awaitMain { room.window.decorView.findText("Evening talk") }
        return room
    }

    /** Taps the list row that shows [text], as a finger does: its innermost view that takes clicks. */
    private fun View.tapRow(text: String) =
        generateSequence(awaitMain { findTextContaining(text) }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /**
     * Depth-first search in child order that returns the first shown TextView whose text contains
     * the given text as a substring; EditText matches too, since it is a TextView. A hidden view
     * or a match in a later sibling is skipped in favour of an earlier shown one, and null comes
     * back when nothing matches.
     */
    private fun View.findTextContaining(text: String): View? = when {
        this is android.widget.TextView && this.text.contains(text) && isShown -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findTextContaining(text) }
        else -> null
    }

    @Test
    fun typedMessageShowsInTheRoomsChatListAndAnEmptyOneCannotBeSent() {
        // The chat entry opens RoomChatInputDialog; its send button's enabled state is what tells
        // empty from non-empty input.
        val room = enterRoom()
        room.findViewById<View>(R.id.llChat).performClick()
        val input = room.dialog<RoomChatInputDialog>().requireDialog()
        val send = input.findViewById<View>(R.id.voiceRoomBtnDialogVoiceRoomChatInput)
        // An empty message can't be sent.
        assertFalse(send.isEnabled)
        input.findViewById<EditText>(R.id.voiceRoomEditDialogVoiceRoomChatInput).setText("hello room")
        // Typing is enough to enable sending, with no other step between.
        assertTrue(send.isEnabled)
        send.performClick()
        // The sent text is looked for only inside the chat list, so a match in the input box does
        // not count.
        awaitMain { room.findViewById<View>(R.id.voiceRoomRvVoiceRoomChat).findText("hello room") }
    }

    @Test
    fun luckyBagFromTheGiftDialogsCardIsSentAndTheBalanceDrops() {
        // 1000 gold covers the 100-gold bag; after sending, the balance is 1000 - 100 = 900.
        val room = enterRoom(gold = 1000)
        room.findViewById<View>(R.id.svgaSendGift).performClick()
        val gifts = room.dialog<RoomGiftDialog>()
        // Takes the fourth child of the first fragment's list as the card to tap; the test relies
        // on that position opening SendLuckyBagDialog.
        val card = awaitMain { gifts.fragments.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(3) }
        // Walks the card level by level, starting with the card itself, and taps the first view
        // with a click listener. The takeIf ends the sequence when a level has no children, so
        // first throws if nothing in the card is clickable.
        generateSequence(listOf(card)) { level -> level.flatMap { (it as? ViewGroup)?.children ?: emptySequence() }.takeIf { it.isNotEmpty() } }
            .flatten().first { it.hasOnClickListeners() }.performClick()
        val bag = room.dialog<SendLuckyBagDialog>()
        // The gift dialog closes.
        awaitMain { gifts.isAdded.takeIf { !it } }
        // Waits for the amount list to have rows before tapping send, so the dialog has its
        // choices loaded.
        awaitMain { bag.requireDialog().findViewById<RecyclerView>(R.id.rvNumberOfCoin)?.takeIf { it.childCount > 0 } }
        bag.requireDialog().findViewById<View>(R.id.tvSendLuckyBag).performClick()

        // singleOrNull stays null while no bag or more than one bag exists, so the wait passes
        // only with exactly one bag in Store.
        val sent = awaitMain { Store.luckyBags.values.singleOrNull() }
        // The bag is 100 gold split into 5 shares and was sent by Ann.
        assertEquals(listOf(ann.id, 100L, 5), listOf(sent.senderId, sent.total, sent.count))
        idleUntil { ann.gold == 900L }
    }

    @Test
    fun luckyBagOfAnotherUserIsOpenedFromTheRoomsFloatingButtonAndTheResultNamesTheTaker() {
        // The owner's single bag is 100 gold in 5 equal shares, so opening it gives Ann 100 / 5 =
        // 20 on top of her 0 gold.
        val room = enterRoom(luckyBags = 1)
        // With one bag the floating button opens OpenLuckBagDialog directly, unlike the two-bag
        // case, which opens a list first.
        awaitMain { room.findViewById<View>(R.id.clLuckyBag).takeIf { it.isShown } }.performClick()
        room.dialog<OpenLuckBagDialog>().requireDialog().findViewById<View>(R.id.tvOpenLuckBag).performClick()

        val result = room.dialog<LuckBagResultDialog>()
        awaitMain { result.requireDialog().window!!.decorView.findText("Ann") }
        assertEquals(20L, ann.gold)
    }

    @Test
    fun twoLuckyBagsOpenTheirListAndTheTappedOneIsTaken() {
        // Two bags make the floating button open LuckyBagListDialogFragment instead of the open
        // dialog.
        val room = enterRoom(luckyBags = 2)
        awaitMain { room.findViewById<View>(R.id.clLuckyBag).takeIf { it.isShown } }.performClick()
        val list = room.dialog<LuckyBagListDialogFragment>().requireDialog().findViewById<RecyclerView>(R.id.rvLuckyBag)
        // Taps the second row; the assertion below expects Ann among the receivers of the second
        // bag in Store only.
        awaitMain { list.getChildAt(1) }.performClick()
        room.dialog<OpenLuckBagDialog>().requireDialog().findViewById<View>(R.id.tvOpenLuckBag).performClick()

        awaitMain { room.dialog<LuckBagResultDialog>().requireDialog().window!!.decorView.findText("Ann") }
        val bags = Store.luckyBags.values.toList()
        // Store.luckyBags keeps the two bags in the order asserted here, so false then true means
        // only the tapped bag was taken.
        assertEquals(listOf(false, true), bags.map { ann.id in it.receivers })
    }

    @Test
    fun luckyBagCompletedWhileTheRoomIsCoveredShowsItsResultWhenTheRoomIsBack() {
        val room = enterRoom(luckyBags = 1)
        // Moves the room's screen to paused and stopped, as when another screen covers it, before
        // the push arrives.
        val screen = lastRoomScreen!!.pause().stop()
        // Pushes the bag's completion to the room while it is stopped, naming the single bag by
        // its id.
        push(Store.rooms[roomId]!!, "lucky_bag_complete", mapOf("txId" to Store.luckyBags.values.single().id))
        // Lets a second of main-looper time pass, so any handling of the push happens while the
        // room is still stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Brings the screen back to resumed; the result dialog is expected only now.
        screen.restart().start().resume()
        room.dialog<LuckBagResultDialog>()
    }

    /**
     * Opens the room's gift dialog, taps the [gift], picks its quantity [count] when given and sends it to the seated
     * owner, whom it preselects.
     */
    private fun sendHeart(room: RoomActivity, gift: String = "Heart", count: String? = null): RoomGiftDialog {
        // Each call opens the gift dialog afresh from the room's gift button.
        room.findViewById<View>(R.id.svgaSendGift).performClick()
        val dialog = room.dialog<RoomGiftDialog>()
        dialog.requireDialog().window!!.decorView.tapRow(gift)
        // Sending is tapped only after the dialog has a preselected receiver; without it there
        // would be no one to send to.
        awaitMain { dialog.micListAdapter.selectedMicUids.takeIf { it.isNotEmpty() } }
        if (count != null) {
            // text5 opens the quantity choices, and the radio whose tag equals count is tapped, so
            // count must match one of those tags.
            dialog.mBinding.text5.performClick()
            dialog.mBinding.radioGroup.findViewWithTag<View>(count).performClick()
        }
        dialog.mBinding.btnDialogGiftSend.performClick()
        return dialog
    }

    @Test
    fun sendBeforeAGiftIsChosenAsksForAGiftAndSendsNothing() {
        // No gift is tapped, so the dialog shows the tip asking to choose one.
        val room = enterRoom(gold = 1000)
        room.findViewById<View>(R.id.svgaSendGift).performClick()
        val dialog = room.dialog<RoomGiftDialog>()
        awaitMain { dialog.micListAdapter.selectedMicUids.takeIf { it.isNotEmpty() } }
        dialog.mBinding.btnDialogGiftSend.performClick()

        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.voiceroom_text_gift_select_gift_tips) }
        // The balance stays at 1000, so nothing was charged.
        assertEquals(1000L, ann.gold)
    }

    @Test
    fun giftFromTheGiftDialogGoesToTheSeatedUserWhoseSeatShowsTheCharmTheBalanceDropsAndTheRoomsPillItsPlace() {
        val room = enterRoom(gold = 1000)
        // No gift today: the room's value pill shows 0 and no place.
        val pill = room.findViewById<View>(R.id.bannerRanking)
        // Before any gift, the value pill shows 0 and, per the next check, has no text containing
        // "No.".
        awaitMain { pill.findText("0") }
        assertNull(pill.findTextContaining("No."))
        // Another room took more in gifts today.
        Store.giftLog.add(GiftRecord(ownerId, ownerId, "1", 1, 100, "another room"))
        // One Heart to the seated owner; with 1000 gold the balance drops to 990, so a Heart costs
        // 10 here.
        val dialog = sendHeart(room)

        awaitMain { dialog.mBinding.tvDialogGiftGold.text.takeIf { it == "990" } }
        val sent = Store.giftLog.single { it.roomId == roomId }
        assertEquals(listOf(ann.id, ownerId, 1), listOf(sent.from, sent.to, sent.num))
        // The second child of the seat list is the owner's seat "1", whose charm shows the Heart's
        // 10.
        val seat = room.findViewById<RecyclerView>(R.id.rvVoiceRoomMic).getChildAt(1)
        awaitMain { seat.findViewById<TextView>(R.id.tvVoiceRoomItemMicWeight).text.takeIf { it == "10" } }
        // The room's value pill shows its place among today's rooms, and its value.
        awaitMain { pill.findText("No.2") }
        awaitMain { pill.findText("10") }
    }

    @Test
    fun roomsPillOnEntryShowsItsPlaceAndValueInTodaysRoomRankingNotItsEarlierGifts() {
        // Another room took 400 today; this one 300 three days ago and 120 today.
        val room = enterRoom {
            // Records 400 for another room today, before Ann enters.
            Store.giftLog.add(GiftRecord(ownerId, ownerId, "1", 1, 400, "another room"))
            val heart = Store.gifts.first { it.name == "Heart" }.id
            // Credits the owner exactly 30 + 12 = 42 Hearts at 10 each, which is 420 gold.
            Store.credit(ownerId, 420)
            NetworkManager.apiService.sendGift(GiftSendRequestBean(roomId, arrayOf(ownerId), heart, 30)).blockingFirst()
            // Moves the 30-Heart record back three days in milliseconds, so its 300 falls outside
            // today.
            Store.giftLog.last().at -= 3 * 86_400_000L
            NetworkManager.apiService.sendGift(GiftSendRequestBean(roomId, arrayOf(ownerId), heart, 12)).blockingFirst()
        }

        val pill = room.findViewById<View>(R.id.bannerRanking)
        awaitMain { pill.findText("No.2") }
        // Only today's 12 Hearts count: 12 x 10 = 120, below 400, hence No.2 and 120 rather than
        // 420.
        awaitMain { pill.findText("120") }
    }

    @Test
    fun quantityPickedInTheGiftDialogIsHowManyAreSent() {
        // Picks the quantity tagged "10" before sending.
        sendHeart(enterRoom(gold = 1000), count = "10")

        // One record with num 10, not ten records of one each.
        assertEquals(10, awaitMain { Store.giftLog.singleOrNull() }.num)
    }

    @Test
    fun rankingTabsSwitchTheRankingPeriodAndItsCountdown() {
        val room = enterRoom()
        room.findViewById<View>(R.id.ivRankingListFg).performClick()
        val rank = room.dialog<RoomRankDialog>()
        // Waits until the view model holds a countdown before editing it.
        awaitMain { rank.rankViewModel.countDown.value }
        val countdown = rank.binding.llRankRoomTopCountDown
        // The day and the week both end at midnight and the countdown drops whole days: the day's end is moved half a
        // day, so that the two read apart. All has no countdown; Weekly counts down to the week's end.
        rank.rankViewModel.countDown.run { value = value!!.copy(day = value!!.day!! + 43_200) }
        rank.requireDialog().findViewById<View>(R.id.rbTotal).performClick()
        // The total tab hides the countdown.
        assertFalse(countdown.isShown)
        rank.requireDialog().findViewById<View>(R.id.rbWeekly).performClick()
        // Waits until the weekly tab has set the statistic type before reading the countdown.
        awaitMain { rank.rankViewModel.statisticType.takeIf { it == RoomRankViewModel.RankingStatisticType.WEEK } }
        // Joins the text of the countdown's child TextViews and compares it with the week's
        // formatted remaining time; takeIf turns a hidden countdown into null, so the check fails
        // if the row is hidden.
        assertEquals(DateUtils2.formatElapsedHms(rank.rankViewModel.countDown.value!!.week),
            countdown.children.joinToString("") { (it as TextView).text }.takeIf { countdown.isShown })
    }

    @Test
    fun rankingCountdownArrivingOnATabFollowsThatTab() {
        val room = enterRoom()
        room.findViewById<View>(R.id.ivRankingListFg).performClick()
        val rank = room.dialog<RoomRankDialog>()
        // Keeps the first countdown so the same value can be set again after each tab switch.
        val countDown = awaitMain { rank.rankViewModel.countDown.value }
        rank.requireDialog().findViewById<View>(R.id.rbWeekly).performClick()
        // Setting the value again after switching tabs checks that a countdown arriving later
        // follows the tab then selected: shown on Weekly, hidden on Total.
        rank.rankViewModel.countDown.value = countDown
        assertTrue(rank.binding.llRankRoomTopCountDown.isShown)
        rank.requireDialog().findViewById<View>(R.id.rbTotal).performClick()
        rank.rankViewModel.countDown.value = countDown
        assertFalse(rank.binding.llRankRoomTopCountDown.isShown)
    }

    @Test
    fun rocketRecordListsTheGoldTheRoomsGiftsEarnedTheSender() {
        val room = enterRoom(gold = 1000)
        // The Star (100) fills the rocket's first gear, which pays its top sender 20.
        sendHeart(room, "Star")
        // The rocket entry shows only once the room has rocket data, so the tap waits for it.
        awaitMain { room.findViewById<View>(R.id.llRoomActRocket).takeIf { it.isShown } }.performClick()
        room.dialog<RoomRocketActDialog>().requireDialog().findViewById<View>(R.id.tvRecord).performClick()

        val record = room.dialog<RoomRocketActRecordDialog>().requireDialog().findViewById<View>(R.id.rvRewardDetail)
        awaitMain { record.findText("20") }
        assertEquals(920L, ann.gold)
    }

    /** A rocket winner paid in gold shows the gold won on their row of the winners dialog. */
    @Test
    fun rocketWinnerPaidInGoldShowsTheGoldOnTheirRow() {
        // A bare AppCompatActivity hosts the dialog, so no room or back end is involved.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // One reward entry paid in gold with rewardNum 20; the dialog reads it from its "key_data"
        // argument.
        val gear = Gson().fromJson("{\"rewardUserVOList\":[{\"nickname\":\"Ann\",\"rewardPic\":\"gold.png\",\"rewardNum\":20,\"rewardType\":\"GOLD\"}]}",
            RoomRocketActLevelUpgradeAttachment.VoiceRoomActLevelUpGradeMsg::class.java)
        val winners = RoomRocketActWinnerDialog().apply { arguments = bundleOf("key_data" to gear) }
        winners.show(activity.supportFragmentManager, null)
        val gold = awaitMain { winners.dialog?.findViewById<TextView>(R.id.tvVoiceRoomItemActRewardGold) }
        // The gold row has the text "20" and is shown.
        assertEquals("20" to true, gold.text.toString() to gold.isShown)
    }

    @Test
    fun giftBeyondTheBalanceOpensTheRechargePrompt() {
        // With 0 gold, even one Heart at 10 is more than the balance.
        val dialog = sendHeart(enterRoom(gold = 0))

        // The prompt is the first DialogFragment among the gift dialog's child fragments, not the
        // room's.
        val prompt = awaitMain { dialog.childFragmentManager.fragments.firstOrNull { it is DialogFragment } }.requireView()
        // A failed purchase leaves the gift log empty.
        assertTrue(Store.giftLog.isEmpty())
        // It says why, and offers to recharge or not.
        val texts = listOf(R.id.tvMessage, R.id.tvCancel, R.id.tvConfirm).map { prompt.findViewById<TextView>(it).text.toString() }
        // The message gives the purchase failure, then cancel and recharge, in that order of
        // views.
        assertEquals(listOf(R.string.voiceroom_text_purchase_failed_tip, R.string.voiceroom_text_cancel, R.string.voiceroom_text_recharge)
            .map { app.getString(it) }, texts)
    }

    @Test
    fun exitPanelLeavesTheRoom() {
        val room = enterRoom()
        room.findViewById<View>(R.id.ivExitRoom).performClick()
        // The exit button here leaves the room instead of keeping it minimised.
        room.dialog<RoomExitDialog>().requireDialog().findViewById<View>(R.id.iBtnChatRoomExitExitRoom).performClick()

        awaitMain { room.isFinishing.takeIf { it } }
        // Store holds only this room, so single() finds it; the wait ends once Ann's id is no
        // longer in its online set.
        awaitMain { Store.rooms.values.single().online.takeIf { ann.id !in it } }
    }

    @Test
    fun keptRoomFloatsOnTheMainScreenAndItsTapReopensTheRoom() {
        val room = enterRoom()
        room.findViewById<View>(R.id.ivExitRoom).performClick()
        // The keep button closes the screen but, per the next line, keeps Ann online in the room.
        room.dialog<RoomExitDialog>().requireDialog().findViewById<View>(R.id.iBtnChatRoomExitKeepRoom).performClick()
        awaitMain { room.isFinishing.takeIf { it } }
        assertTrue(ann.id in Store.rooms.values.single().online)

        // Back on the main screen, the minimised room floats over it; a tap opens the room again.
        val main = Robolectric.buildActivity(MainActivity::class.java, hub).setup().get()
        // The floating room is a direct child of MainActivity's content view of type
        // EnFloatingView.
        val float = awaitMain { main.findViewById<ViewGroup>(android.R.id.content).children.firstOrNull { it is EnFloatingView } }
        // Drains the queue of activities started so far, so the next one read is the one the
        // floating view's tap starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // Bob enters while the room is minimised.
        asUser(Store.newUser()) { NetworkManager.apiService.enterRoom(roomId, null).blockingFirst() }
        // A down then an up at the same point and time make a tap with no movement.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) float.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        val recovery = nextScreen(app)
        // The reopened room is marked as a recovery through the isRecovery extra.
        assertTrue(recovery.getBooleanExtra("isRecovery", false))

        // Back in the room, its count has him.
        val back = Robolectric.buildActivity(RoomActivity::class.java, recovery).setup().get()
        // The reopened room's count includes the owner, Ann and Bob, who entered while it was
        // minimised: 3.
        awaitMain { back.findViewById<TextView>(R.id.tvOnlineCount)?.text?.takeIf { it == "3" } }
    }

    /** Swipes the room's game banner from its first game to the one of [channel], in the catalogue's order, and taps it. */
    private fun tapGameInBanner(room: RoomActivity, channel: String) {
        // Waits until the banner is shown and has at least one game, since an empty banner has no
        // page to move to.
        val banner = awaitMain { room.findViewById<Banner<*, *>>(R.id.bvpVoiceRoomGameList)?.takeIf { it.isShown && it.realCount > 0 } }
        banner.stop() // the auto-loop would otherwise turn the page between choosing and tapping it
        // Moves the pager forward by the game's index in the catalogue, without animation; this
        // reaches the right game only if the current page shows the catalogue's first game.
        // indexOfFirst gives -1 for an unknown channel, which would move one page back.
        banner.viewPager2.setCurrentItem(banner.viewPager2.currentItem + Store.catalogue.webGames.indexOfFirst { it.channel == channel }, false)
        // ViewPager2's first child is its internal RecyclerView, which holds the page views.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // The view holder is null until the new page is laid out, so the tap waits for it.
        awaitMain { pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem) }.itemView.performClick()
    }

    @Test
    fun gameFromTheRoomsGameBannerOpensItsDialogOnTheGamesPage() {
        val room = enterRoom()
        tapGameInBanner(room, "sila")

        val game = room.dialog<RoomSilaGameDialog>()
        val sila = Store.catalogue.webGames.first { it.channel == "sila" }
        val web = shadowOf(game.requireDialog().findViewById<android.webkit.WebView>(R.id.webview))
        // The sila dialog loads the page named after the game's catalogue id.
        awaitMain { web.lastLoadedUrl?.takeIf { it.endsWith("/h5/game/${sila.id}.html") } }

        // The game's page gets the config; a page of another host gets none.
        val bridge = web.getJavascriptInterface("NativeBridge") as jsbridge.JsBridge
        bridge.getConfig()
        // getConfig answers the page by evaluating a JsBridge.getConfig( call in it.
        awaitMain { web.lastEvaluatedJavascript?.takeIf { it.startsWith("JsBridge.getConfig(") } }
        // Loads a page of another host and evaluates an empty script, so the last evaluated script
        // is reset to "" and a later reply would overwrite it.
        game.requireDialog().findViewById<android.webkit.WebView>(R.id.webview).run { loadUrl("https://example.org/"); evaluateJavascript("", null) }
        bridge.getConfig()
        shadowOf(Looper.getMainLooper()).idle()
        // The script is still "", so getConfig sent nothing to the other host's page.
        assertEquals("", web.lastEvaluatedJavascript)

        // The page calls the bridge to close itself, which destroys its web view.
        bridge.destroyWebView()
        // Closing through the bridge ends in the web view's destroy call.
        idleUntil { web.wasDestroyCalled() }
    }

    @Test
    fun baiyouGameFromTheRoomsGameBannerLoadsItsFilesWithoutUniversalFileAccess() {
        val room = enterRoom()
        tapGameInBanner(room, "baiyou")

        val game = room.dialog<com.model.room.ui.dialog.game.RoomGameDialog>()
        // Waits for the dialog's web view to load a URL ending in /index.html.
        val web = awaitMain { game.webView?.takeIf { shadowOf(it).lastLoadedUrl?.endsWith("/index.html") == true } }
        // Pages loaded from files may not reach other origins, and mixed content follows
        // compatibility mode.
        assertFalse(web.settings.allowUniversalAccessFromFileURLs)
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.settings.mixedContentMode)
    }

    @Test
    fun mlgGameFromTheRoomsGameBannerIsAsTallAsItsDesignAtTheScreensWidth() {
        val room = enterRoom()
        tapGameInBanner(room, "mlg")

        val game = room.dialog<RoomMlgGameDialog>()
        val area = awaitMain { game.requireDialog().findViewById<ViewGroup>(R.id.flWebViewGameV2)?.getChildAt(0) }
        // The stand-in game is designed 750 wide and 1334 high.
        assertEquals(app.resources.displayMetrics.widthPixels * 1334 / 750, area.layoutParams.height)
        // Its page runs no script that plain HTTP brings in.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, game.agentWeb!!.webCreator.webView.settings.mixedContentMode)
    }

    @Test
    fun dopaGameFromTheRoomsGameBannerIsAsTallAsItsDesignAtTheScreensWidth() {
        val room = enterRoom()
        tapGameInBanner(room, "dopa")
        val game = room.dialog<RoomDopaGameDialog>()
        val area = awaitMain { game.requireDialog().findViewById<ViewGroup>(R.id.flWebViewGameV2)?.getChildAt(0) }
        // Same 750 x 1334 rule as the mlg game, on the dopa dialog's game area.
        assertEquals(app.resources.displayMetrics.widthPixels * 1334 / 750, area.layoutParams.height)
    }

    @Test
    fun noticeFromTheTopBarShowsTheRoomsAnnouncement() {
        // The announcement was written to Store before Ann entered, so the notice dialog reads it
        // from the room's data.
        val room = enterRoom(notice = "Be kind here")
        room.findViewById<View>(R.id.ivRoomNotice).performClick()
        val notice = room.dialog<RoomNoticeDialog>()
        awaitMain { notice.requireDialog().findViewById<android.widget.TextView>(R.id.tvDialogNoticeContent).text.takeIf { it == "Be kind here" } }
    }

    @Test
    fun membersFromTheTopBarListTheRoomsUsersAndARowOpensTheUsersCard() {
        val room = enterRoom()
        // Renames the owner in Store after Ann entered, so the members list shows Bob only if it
        // loads from the back end when opened.
        Store.users[ownerId]!!.nickname = "Bob"
        room.findViewById<View>(R.id.onClickMember).performClick()
        val members = room.dialog<RoomMembersDialog>()
        members.requireDialog().window!!.decorView.tapRow("Bob")

        val card = room.dialog<RoomUserInfoCardDialog>()
        awaitMain { card.requireDialog().window!!.decorView.findText("Bob") }
        // Opening the card closes the members dialog.
        idleUntil { !members.isAdded }
    }

    private fun RoomActivity.chatRowContaining(text: String) =
        awaitMain { findViewById<View>(R.id.voiceRoomRvVoiceRoomChat).findTextContaining(text) }

    @Test
    fun giftSentInTheRoomShowsAsAChatRowWithItsNameAndABannerWithItsSender() {
        val room = enterRoom(gold = 1000)
        val heart = Store.gifts.first { it.name == "Heart" }
        NetworkManager.apiService.sendGift(GiftSendRequestBean(roomId, arrayOf(ownerId), heart.id, 1)).blockingFirst()

        // The chat row joins the gift's name and count as "Heartx1".
        room.chatRowContaining("Heartx1")
        val banner = room.findViewById<View>(R.id.llFragmentAnimForGift)
        awaitMain { banner.findText("Ann") }
        // The banner shows the sender's name and the count as "x1".
        awaitMain { banner.findText("x1") }
    }

    @Test
    fun emojiOfASeatedUserShowsOnTheirSeat() {
        val room = enterRoom(gold = 1000)
        val api = NetworkManager.apiService
        // Ann takes seat "2", the third child of the seat list, which shows her name once seated.
        api.upMic("2", roomId).blockingFirst()
        val seat = awaitMain { room.findViewById<RecyclerView>(R.id.rvVoiceRoomMic).getChildAt(2)?.takeIf { it.findText("Ann") != null } }
        // Sends the catalogue's first emoji by the first value of its pair.
        api.sendRoomEmoji(Store.catalogue.emojis.first().first).blockingFirst()

        awaitMain { seat.findViewById<View>(R.id.ivUserEmoji).takeIf { it.isShown } }
    }

    /** The device's songs, as the media store lists them: one, [song]. */
    class DeviceSongs : ContentProvider() {
        /**
         * Returns one row for any query, whatever its uri or filter; the row's eight values are
         * matched to the requested columns by position, so they fit only a query that asks for its
         * columns in that order.
         */
        override fun query(uri: Uri, columns: Array<String>?, where: String?, args: Array<String>?, order: String?) =
            MatrixCursor(columns).apply { addRow(arrayOf(1L, song.name, "Evening song", 180_000L, 1L, song.path, "audio/mpeg", 0L)) }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, where: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, where: String?, args: Array<String>?) = 0
        /**
         * Must be set before the provider is queried, or reading it throws.
         */
        companion object { lateinit var song: File }
    }

    @Test
    fun songAddedFromThePanelsMusicItemPlaysAndPausesInTheRoom() {
        // Grants the audio permissions in advance, so the music screens do not stop to ask for
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        // Creates a small file where the song's path points, so the chosen song refers to an
        // existing file.
        DeviceSongs.song = File(app.filesDir, "Evening song.mp3").apply { writeBytes(ByteArray(16)) }
        // Registers DeviceSongs under the media store's authority, so media queries reach it.
        Robolectric.setupContentProvider(DeviceSongs::class.java, MediaStore.AUTHORITY)
        // Only a seated user plays music to the room: the owner invites Ann up, and she accepts.
        val room = enterRoom()
        val annToken = NetworkManager.userToken
        // Acts as the owner, renamed Bob, to invite Ann to seat "2"; the token is put back to
        // Ann's right after.
        NetworkManager.userToken = Store.login(Store.user(ownerId)!!.apply { nickname = "Bob" })
        NetworkManager.apiService.inviteUpMic(roomId, ann.id, "2").blockingFirst()
        NetworkManager.userToken = annToken
        // Ann accepts through the invite dialog's confirm button, the latest dialog shown.
        awaitMain { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvConfirm) }.performClick()
        awaitMain { Store.rooms[roomId]!!.seats[2].userId.takeIf { it == ann.id } }

        room.findViewById<View>(R.id.ivFunc).performClick()
        room.dialog<RoomFunctionDialog>().requireDialog().window!!.decorView.tapRow(app.getString(R.string.text_func_music))
        val player = room.dialog<RoomMusicPlayerDialog>().requireDialog().window!!.decorView
        player.findViewById<View>(R.id.tvAddMusic).performClick()
        // The add button starts ChooseMusicActivity; it is built from that started intent.
        val choose = Robolectric.buildActivity(ChooseMusicActivity::class.java, nextScreen(app)).setup().get()
        choose.window.decorView.tapRow("Evening song")
        choose.binding.tvConfirm.performClick()
        awaitMain { choose.isFinishing.takeIf { it } }

        // The song added shows in the player's list; a tap plays it in the room, another pauses it.
        player.tapRow("Evening song")
        // Tapping the added song sets the room's music status to PLAY in Store.
        awaitMain { Store.rooms[roomId]!!.musicStatus.takeIf { it == "PLAY" } }
        val playPause = player.findViewById<ImageView>(R.id.ivPlayAndPause)
        // While playing, the button shows the pause icon.
        awaitMain { shadowOf(playPause.drawable).createdFromResId.takeIf { it == R.mipmap.ic_control_music_pause } }
        player.tapRow("Evening song")
        awaitMain { Store.rooms[roomId]!!.musicStatus.takeIf { it == "STOP" } }
        // The playlist is the device's own database, which outlives the test: leave it empty.
        runBlocking { LocalDatabase.getInstance(app).musicDao().run { deleteMusic(getAll()) } }
    }

    @Test
    fun floatingPlayerClosedByBackRightAfterItsListTapLeavesTheRoomOpen() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        val room = enterRoom()
        room.findViewById<View>(R.id.ivFunc).performClick()
        room.dialog<RoomFunctionDialog>().requireDialog().window!!.decorView.tapRow(app.getString(R.string.text_func_music))
        // Closing the player leaves its floating card over the room.
        room.dialog<RoomMusicPlayerDialog>().requireDialog().onBackPressed()
        val floating = room.dialog<RoomFloatingMusicPlayerDialog>()
        val card = awaitMain { floating.requireDialog().findViewById<View>(R.id.musicPlayerControlView).takeIf { it.isShown } }
        // Its list tapped, then back before the card's 400 ms fade ends.
        card.findViewById<View>(R.id.tvList).performClick()
        floating.requireDialog().onBackPressed()
        // A second of main-looper time outlasts the card's 400 ms fade.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(floating.isAdded)
        // Back closed only the floating player, not the room.
        assertFalse(room.isFinishing)
    }

    @Test
    fun aPksStartAndEndShowAsSystemTipRows() {
        val room = enterRoom(gold = 1000)
        // Switches to the owner's token and keeps it; the rest of the test only reads the room's
        // chat.
        NetworkManager.userToken = Store.login(Store.user(ownerId)!!)
        // One call, after which both the start tip and the end tip are expected as chat rows.
        NetworkManager.apiService.startRoomPk(roomId, "1", 0).blockingFirst()

        room.chatRowContaining(app.getString(R.string.voiceroom_text_pk_start_tip, "PK"))
        room.chatRowContaining(app.getString(R.string.voiceroom_text_pk_end_tip, "PK"))
    }

    @Test
    fun luckyBagSentAndAShareTakenShowAsChatRows() {
        val room = enterRoom(gold = 1000)
        val api = NetworkManager.apiService
        // Ann sends the bag herself, 100 gold in 5 equal shares.
        api.sendLuckyBagGold(roomId, "GOLD", "100", "5", "ALL", "AVERAGE", "1", "GOLD").blockingFirst()
        room.chatRowContaining("Ann sent a lucky bag")

        api.openLuckBag(Store.luckyBags.values.single().id, roomId).blockingFirst()
        // Her share is 100 / 5 = 20.
        room.chatRowContaining("Ann won 20")
    }

    @Test
    fun luckyBagSentWhileTheRoomIsOpenShowsOnItsFloatingButton() {
        val room = enterRoom(gold = 1000)
        val button = room.findViewById<View>(R.id.clLuckyBag)
        // No bag exists when the room opens, so the button is hidden.
        assertFalse(button.isShown)
        NetworkManager.apiService.sendLuckyBagGold(roomId, "GOLD", "100", "5", "ALL", "AVERAGE", "1", "GOLD").blockingFirst()

        awaitMain { button.takeIf { it.isShown } }
    }

    @Test
    fun cpMadeByAProposerInTheRoomPlaysTheCpItemsEffect() {
        val room = enterRoom(gold = 1000)
        val api = NetworkManager.apiService
        val player = awaitMain { room.findViewById<RoomFullScreenAnimView>(R.id.resourcePlayView)?.playResourceView }
        var played: String? = null
        // Records the URL of the resource whenever playback reports true.
        player.playAnimStatusChangeCallback.subscribe { if (it) played = player.currentPlayResourceData?.resourceUrl }
        val ring = Store.mall.first { it.type == "CP" }
        // Ann invites the owner with the mall's first CP item.
        api.inviteCp(ownerId, ring.id, roomId).blockingFirst()
        val annToken = NetworkManager.userToken
        // Store.sessions maps tokens to user ids; this finds the owner's token so the owner can
        // agree.
        NetworkManager.userToken = Store.sessions.entries.first { it.value == ownerId }.key
        api.replyCpInvite("AGREE", ann.id).blockingFirst()
        NetworkManager.userToken = annToken

        // The effect played is the item's mp4 under /static/.
        awaitMain { played?.takeIf { it.endsWith("/static/cp-${ring.id}.mp4") } }
    }

    @Test
    fun roomRenamedByItsOwnerShowsItsNewNameInTheOpenRoom() {
        val room = enterRoom(gold = 1000)
        val annToken = NetworkManager.userToken
        // Edits as the owner by reusing the owner's session token, then restores Ann's.
        NetworkManager.userToken = Store.sessions.entries.first { it.value == ownerId }.key
        NetworkManager.apiService.editRoomInfo(RoomSettingsBean(id = roomId, name = "Late talk")).blockingFirst()
        NetworkManager.userToken = annToken

        // The new name is looked for only in the top bar.
        awaitMain { room.findViewById<View>(R.id.flVoiceRoomTopBar).findText("Late talk") }
    }

    /** Runs [call] against the back end as [user], from their own client. */
    private fun <T> asUser(user: User, call: () -> T): T {
        val annToken = NetworkManager.userToken
        NetworkManager.userToken = Store.login(user)
        // Restores the token held before the call even when call throws, so later calls go out as
        // Ann again.
        return try { call() } finally { NetworkManager.userToken = annToken }
    }

    @Test
    fun noticeEditedByTheOwnerShowsInTheRoomsInfoDialog() {
        val room = enterRoom(notice = "Be kind here")
        // Logs in as the owner and changes only the announcement, from "Be kind here" to "Be brief
        // here".
        asUser(Store.user(ownerId)!!) {
            NetworkManager.apiService.editRoomInfo(RoomSettingsBean(id = roomId, announcement = "Be brief here")).blockingFirst()
        }
        room.findViewById<View>(R.id.ctlUserInfo).performClick()
        val info = room.dialog<RoomInfoV2Dialog>()
        awaitMain { info.requireDialog().findViewById<android.widget.TextView>(R.id.tvVoiceRoomInfoNotice).text.takeIf { it == "Be brief here" } }
    }

    @Test
    fun anotherUserEnteringAndLeavingShowsInTheRoomsCountAndAsAChatRow() {
        val room = enterRoom()
        val count = room.findViewById<android.widget.TextView>(R.id.tvOnlineCount)
        // The owner and Ann make 2.
        awaitMain { count.text.takeIf { it == "2" } }
        // The entries the room shows (its entry effects), by name.
        val entries = mutableListOf<String?>()
        // Records the nick of every room profile the room emits, starting after this line.
        room.viewModel.roomProfile.observe(room) { entries += it?.nick }
        val bob = Store.newUser().apply { nickname = "Bob" }
        // Bob entering makes 3 online and a chat row with his name.
        asUser(bob) { NetworkManager.apiService.enterRoom(roomId, null).blockingFirst() }
        room.chatRowContaining("Bob")
        awaitMain { count.text.takeIf { it == "3" } }
        assertEquals("Bob", entries.last())

        // Bob leaves with his own token again, and the count goes back to 2.
        asUser(bob) { NetworkManager.apiService.leaveRoom(roomId).blockingFirst() }
        awaitMain { count.text.takeIf { it == "2" } }
        // Leaving is no entry.
        assertEquals(1, entries.count { it == "Bob" })
    }
}
