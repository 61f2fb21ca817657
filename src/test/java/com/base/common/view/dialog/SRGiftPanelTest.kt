/*
 * Shows the chat gift dialog over a bare activity with the receiver as an argument, selects a gift
 * through the view model, opens the count picker, chooses 10 and sends. It then checks the back
 * end's gift log. The two visitor logins come first: the first becomes the receiver, and the
 * second's token is the one requests carry. That second user's stored gold is raised so the send
 * can be paid. App subclasses BaseApplication so the test runs under that application class.
 */
package com.base.common.view.dialog

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import backend.Store
import backend.useBackend
import com.base.common.base.app.BaseApplication
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The gift panel: the count bar opens the numbers, the chosen number becomes the count, and send gives that many to the receiver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SRGiftPanelTest.App::class)
class SRGiftPanelTest {

    class App : BaseApplication()

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun chosenNumberOfTheGiftIsSentToTheReceiver() {
        useBackend(RuntimeEnvironment.getApplication())
        val receiver = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!.user!!.id!!
        val sender = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!
        NetworkManager.userToken = sender.userToken!!
        Store.users[sender.user!!.id!!]!!.gold = 10_000
        /**
         * Takes the first gift of the first group in the personal-chat gift list.
         */
        val gift = NetworkManager.apiService.getRoomGift("PERSONAL_CHAT").blockingFirst().data!!.first().giftDisplayVOList!!.first()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        /**
         * The theme is applied before the dialog inflates its views.
         */
        activity.setTheme(R.style.AppTheme)
        // As its route opens it from a chat, with the receiver as an argument.
        val dialog = SRRoomGiftDialog().apply { arguments = Bundle().apply { putString("receiveUser", receiver) } }
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val binding = dialog.mBinding
        // As a tap on the gift in the panel's first page selects it.
        dialog.viewModel.selectGift(gift, R.string.text_gift_tab_normal)

        binding.ilSendButton.clDialogGiftSelect.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.selectGiftNumberView.visibility)
        assertTrue(binding.ilSendButton.tvDialogGiftCount.isSelected)
        (binding.selectGiftNumberView as RadioGroup).check(R.id.radioDialogGiftNum10)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("10", binding.ilSendButton.tvDialogGiftCount.text.toString())
        assertEquals(View.GONE, binding.selectGiftNumberView.visibility)

        binding.ilSendButton.btnDialogGiftSend.performClick()
        /**
         * Sending completes off the main thread. The loop idles the looper and sleeps until the
         * log gets an entry or 10 seconds pass, and single then fails on an empty or repeated log.
         */
        val deadline = System.currentTimeMillis() + 10_000
        while (Store.giftLog.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val sent = Store.giftLog.single()
        assertEquals(listOf(sender.user!!.id, receiver, gift.id.toString(), 10), listOf(sent.from, sent.to, sent.giftId, sent.num))
    }
}
