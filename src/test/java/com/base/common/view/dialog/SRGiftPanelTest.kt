package com.base.common.view.dialog

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import backend.useBackend
import com.base.common.base.app.BaseApplication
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

/** The gift panel's count picker: the count bar opens the numbers, a chosen number becomes the count and closes them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SRGiftPanelTest.App::class)
class SRGiftPanelTest {

    class App : BaseApplication()

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun chosenNumberBecomesTheCountAndClosesThePicker() {
        useBackend(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // As its route opens it, with the receiver as an argument.
        val dialog = SRRoomGiftDialog().apply { arguments = Bundle().apply { putString("receiveUser", "42") } }
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val binding = dialog.mBinding

        binding.ilSendButton.clDialogGiftSelect.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.selectGiftNumberView.visibility)
        assertTrue(binding.ilSendButton.tvDialogGiftCount.isSelected)

        (binding.selectGiftNumberView as RadioGroup).check(R.id.radioDialogGiftNum99)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(99, dialog.viewModel.giftCount.value)
        assertEquals("99", binding.ilSendButton.tvDialogGiftCount.text.toString())
        assertEquals(View.GONE, binding.selectGiftNumberView.visibility)
        assertEquals(View.GONE, binding.clDialogGiftNumBg.visibility)
    }
}
