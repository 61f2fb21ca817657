/*
 * Checks the non-text messages of a private chat end to end: received and picked images, the image
 * preview, an unplayable voice message, paid gifts, room invites and a new friend's quick replies.
 * One helper starts the back end, creates the other account, signs in and wipes the IM message
 * store. When asked, it also sends one message from the other account, then opens the chat and
 * records its controller for teardown. Tests find message views by id among the shown ones, wait
 * on the main thread for them, and check the screens started or the back end's records.
 */
package com.model.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import audio.AudioPlayerManager
import backend.BackendServer
import backend.Store
import backend.awaitMain
import backend.findText
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.base.common.utils.pictureSelector.PictureLauncherTest
import com.base.common.utils.stripPrefix
import com.base.common.view.ImagePreviewActivity
import com.base.common.view.dialog.SRRoomGiftDialog
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import com.model.chat.ui.activity.ChatActivity
import com.model.chat.ui.attachments.InviteEnterRoomAttachment
import com.model.room.ui.activity.RoomActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import drarotia.InviteIntoVoiceRoomBean
import drarotia.LoginResultBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import storage.AppStorage
import java.io.File
import java.io.IOException
import java.time.Duration

/** A private chat's messages beyond text: images, gifts, room invites and quick replies. */
@RunWith(RobolectricTestRunner::class)
class ChatMessagesJobTest {

    private val chats = mutableListOf<ActivityController<ChatActivity>>()
    /**
     * A getter, so each access returns the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by openChat, so tests read it only after opening a chat.
     */
    private lateinit var other: LoginResultBean

    @After
    fun stopServer() {
        chats.forEach { it.pause().stop().destroy() }
        BackendServer.stop()
    }

    /** Signed in with another user, who first sends [received] (if any) to me; opens our chat. */
    private fun openChat(received: ((me: String) -> IMMessage)? = null, newFriend: Boolean = false): ChatActivity {
        useBackend(app)
        other = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!
        signIn(app)
        val me = AppStorage.getString("login_user_im_name", null)!!
        // The IM stand-in keeps its store for the process, and the back end gives out the same ids again.
        NIMClient.getService(MsgService::class.java).clearMsgDatabase(true)
        // The message is built with my IM account as its target, then sent while the IM session
        // belongs to the other account.
        if (received != null) {
            val auth = NIMClient.getService(AuthService::class.java)
            auth.login(LoginInfo(other.user?.prefixedId, other.im?.userToken))
            NIMClient.getService(MsgService::class.java).sendMessage(received(me), false)
            auth.login(LoginInfo(me, AppStorage.getString("login_user_im_token", null)))
        }
        val intent = Intent(app, ChatActivity::class.java).putExtra("chat_account", other.user?.prefixedId)
            .putExtra("isNewFriend", newFriend)
        return Robolectric.buildActivity(ChatActivity::class.java, intent).also { chats += it }.setup().get()
    }

    /** A photo of [side] pixels a side, of noise (so that it stays as large as a photo). */
    private fun png(side: Int = 4): ByteArray = java.io.ByteArrayOutputStream().also {
        // Seeding with side makes each size give the same bytes on every run, and random pixels
        // keep PNG from shrinking them: side 126 gives 126 × 126 × 4 = 63,504 bytes of pixel data,
        // and side 300 gives 360,000.
        val random = java.util.Random(side.toLong())
        Bitmap.createBitmap(IntArray(side * side) { random.nextInt() }, side, side, Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** The shown views under this one with [id]. */
    private fun View.shown(id: Int): List<View> = when {
        // A matching view is returned without searching its children; isShown also requires every
        // ancestor to be visible.
        this.id == id && isShown -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shown(id) }
        else -> emptyList()
    }

    @Test
    fun aReceivedImageShowsAndOnePickedWithThePictureButtonIsSent() {
        val image = File(app.cacheDir, "from-other.png").apply { writeBytes(png()) }
        val chat = openChat({ me -> MessageBuilder.createImageMessage(me, SessionTypeEnum.P2P, image, image.name) })
        val messages = chat.findViewById<RecyclerView>(R.id.rvMsg)
        // Exactly one thumbnail, the received image's.
        awaitMain { messages.shown(R.id.thumbnail).singleOrNull() }

        // A photo past the picker's compress threshold and one under it (63 KB), each compressed into the app's external
        // cache, which on a device lies under Android/data (the picker keeps only compressed files from there).
        ShadowEnvironment.setExternalStorageDirectory(File(app.cacheDir, "sdcard/Android/data").apply { mkdirs() }.toPath())
        // Serves the picked photo uris under the picked.test authority.
        Robolectric.setupContentProvider(PictureLauncherTest.PickedPhotos::class.java, "picked.test")
        // n is 0 and then 1, so the photos are photo/2 and photo/3, and the expected thumbnail
        // counts are 2 and 3: the received image plus each sent one.
        for ((n, side) in listOf(300, 126).withIndex()) {
            val photo = Uri.parse("content://picked.test/photo/${n + 2}")
            val picked = png(side)
            shadowOf(chat.contentResolver).registerInputStreamSupplier(photo) { picked.inputStream() }
            chat.findViewById<View>(R.id.tvSendImage).performClick()
            // The picture button starts a picker for a result, and the test answers it with the
            // photo's uri as if the user had picked it.
            val request = awaitMain { shadowOf(chat).nextStartedActivityForResult }
            shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(photo))
            awaitMain { messages.shown(R.id.thumbnail).takeIf { it.size == n + 2 } }
        }
    }

    /** Tapping a received image opens it full screen (the preview in com.base.common.view); a tap there closes it. */
    @Test
    fun aReceivedImageOpensInThePreview() {
        val image = File(app.cacheDir, "from-other.png").apply { writeBytes(png()) }
        val chat = openChat({ me -> MessageBuilder.createImageMessage(me, SessionTypeEnum.P2P, image, image.name) })
        val thumbnail = awaitMain { chat.findViewById<RecyclerView>(R.id.rvMsg).shown(R.id.thumbnail).singleOrNull() }
        // The tap goes to the nearest ancestor with the message container's id rather than to the
        // thumbnail itself.
        generateSequence(thumbnail) { it.parent as? View }.first { it.id == R.id.messageContainer }.performClick()

        val intent = nextScreen(app)
        assertEquals(ImagePreviewActivity::class.java.name, intent.component?.className)
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get()
        val picture = preview.findViewById<ImageView>(R.id.previewImage)
        // The preview loads its picture later; once a drawable is set, its progress bar must be
        // gone.
        awaitMain { picture.drawable }
        assertEquals(View.GONE, preview.findViewById<View>(R.id.progressBar).visibility)
        picture.performClick()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun aVoiceMessageThePlayerCannotOpenStopsInsteadOfCrashing() {
        val voice = File(app.cacheDir, "from-other.aac").apply { writeBytes(byteArrayOf(1)) }
        // Any attempt by the shadow media player to open this path throws, and playback must
        // survive that failure.
        ShadowMediaPlayer.addException(DataSource.toDataSource(voice.absolutePath), IOException("unreadable"))
        val chat = openChat({ me -> MessageBuilder.createAudioMessage(me, SessionTypeEnum.P2P, voice, 3000) })
        val icon = awaitMain { chat.findViewById<RecyclerView>(R.id.rvMsg).shown(R.id.imgPlayStatus).singleOrNull() }
        (icon.parent as View).performClick()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After a second of looper time, nothing is recorded as playing.
        assertEquals(null, AudioPlayerManager.getInstance().playingInfo())
    }

    @Test
    fun giftFromTheChatsGiftButtonIsPaidAndShowsAsAGiftRow() {
        val chat = openChat()
        val me = AppStorage.getString("login_user_im_name", null)!!.stripPrefix()
        // Gives me 1000 gold on the back end so that the gift can be paid for.
        Store.credit(me, 1000)
        chat.findViewById<View>(R.id.ivSendGift).performClick()
        val panel = awaitMain { chat.supportFragmentManager.findFragmentByTag("/model_live/SRRoomGiftDialog") as SRRoomGiftDialog? }
        // The panel's balance reading 1000 shows that it has loaded my credited account.
        awaitMain { panel.mBinding.ilSendButton.tvDialogGiftGold.text.takeIf { it == "1000" } }
        // Clicks the nearest clickable ancestor of the Heart label, which is the gift's cell.
        generateSequence(awaitMain { panel.mBinding.vpDialogGift.findText("Heart") } as View) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        panel.mBinding.ilSendButton.btnDialogGiftSend.performClick()

        awaitMain { chat.findViewById<RecyclerView>(R.id.rvMsg).shown(R.id.ivGift).singleOrNull() }
        val sent = Store.giftLog.single()
        assertEquals(listOf(me, other.user!!.id, 1), listOf(sent.from, sent.to, sent.num))
        // One Heart takes 10 of the 1000 gold, leaving 990.
        assertEquals(990L, Store.users[me]!!.gold)
    }

    @Test
    fun aReceivedRoomInviteShowsItsRoomAndTappingItEntersTheRoom() {
        // Filled inside the lambda, which openChat runs before the chat opens, so the later
        // assertion can read it.
        var roomId = ""
        val chat = openChat({ me ->
            val mine = NetworkManager.userToken
            // The room is created under the other account's token, so it belongs to the inviter;
            // my token is restored before the chat opens.
            NetworkManager.userToken = other.userToken!!
            roomId = NetworkManager.apiService.createRoom(null, "Evening talk", null, null, false, null).blockingFirst().data!!.roomId!!
            NetworkManager.userToken = mine
            val invite = InviteEnterRoomAttachment().apply { data.value = InviteIntoVoiceRoomBean(roomId, "Evening talk", "") }
            MessageBuilder.createCustomMessage(me, SessionTypeEnum.P2P, invite)
        })
        val card = awaitMain { chat.findViewById<RecyclerView>(R.id.rvMsg).findText("Evening talk") }
        // Taps the invite card through its nearest clickable ancestor.
        generateSequence(card as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val room = nextScreen(app)
        assertEquals(RoomActivity::class.java.name, room.component?.className)
        assertEquals(roomId, room.getStringExtra("roomId"))
    }

    @Test
    fun aNewFriendsChatOffersQuickRepliesAndSendsThePickedOne() {
        val chat = openChat(newFriend = true)
        val replies = chat.findViewById<RecyclerView>(R.id.rvQuickReply)
        // The first quick reply offered; it is awaited because the list fills after the chat
        // opens.
        val first = awaitMain { replies.getChildAt(0) as ViewGroup? }
        val text = first.shown(R.id.tvQuickReply).single() as TextView
        first.performClick()

        // The picked reply's own text must show as a sent message.
        awaitMain { chat.findViewById<RecyclerView>(R.id.rvMsg).findText(text.text.toString()) }
    }
}
