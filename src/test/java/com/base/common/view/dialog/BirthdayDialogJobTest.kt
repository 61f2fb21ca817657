/*
 * Drives the birthday dialog in two ways. The first test runs end to end: it signs in, goes
 * through the profile editor, and checks the value the back end stores. The second calls the date
 * listener directly on a dialog shown over a bare activity. The end-to-end test depends on call
 * order: the back end must be in use before the main activity is built with the sign-in intent,
 * and the editor is built from whatever screen the profile tap started. The server that useBackend
 * starts is stopped after each test.
 */
package com.base.common.view.dialog

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import backend.Store
import backend.awaitMain
import backend.findText
import backend.idleUntil
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.aigestudio.wheelpicker.widgets.WheelYearPicker
import com.cheers.samer.R
import com.model.login.ui.activity.MainActivity
import com.model.me.ui.activity.EditUserInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The edit-profile birthday: the date picker's wheels choose a date, which is saved at the back end. */
@RunWith(RobolectricTestRunner::class)
class BirthdayDialogJobTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun aYearTurnedOnTheWheelIsSavedAsTheBirthday() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(app)).setup().get()
        main.findViewById<View>(R.id.lottieMine).performClick()
        // Waits until the profile tab has loaded the signed-in user's nickname, so the editor tap
        // acts on a filled page.
        awaitMain { main.window.decorView.findText("Ann") }
        main.findViewById<View>(R.id.flEditor).performClick()
        val edit = Robolectric.buildActivity(EditUserInfoActivity::class.java, nextScreen(app)).setup().get()

        edit.findViewById<View>(R.id.tvEdUserInfoOtherAgeTip).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The user drags the year wheel up by one row, from the picker's 1995 to 1996.
        val wheel = dialog.findViewById<WheelYearPicker>(R.id.wypYear)
        // One row is the wheel height divided among its visible items, at least one pixel so an
        // unmeasured wheel still moves. For a 350-pixel wheel showing 7 items, row is 50 and the
        // drag goes from y 150 up to 100.
        val row = (wheel.height / wheel.visibleItemCount).coerceAtLeast(1).toFloat()
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 3 * row, MotionEvent.ACTION_MOVE to 2 * row, MotionEvent.ACTION_UP to 2 * row)
            .forEach { (action, y) -> wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, y, 0)) }
        dialog.findViewById<View>(R.id.mTvCommit).performClick()

        // The save goes over the network, so the main looper runs until the stored user record
        // shows the new date.
        idleUntil { Store.users.values.single { it.nickname == "Ann" }.birthDate == "1996-01-01" }
    }

    /** A new year, chosen while February is shown, resets the month to January with all its 31 days. */
    @Test
    fun aNewYearOffersAllOfJanuarysDays() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = BirthdayDialog(activity).apply { show() }
        dialog.selectedMonth = 2
        dialog.binding.wypYear.selectedYear = 1990
        // Calls the listener directly, as the wheel would when it stops. February is set first so
        // that the reset to January can be seen.
        DatePickerListener(dialog, 0).onWheelSelected()

        assertEquals(1, dialog.selectedMonth)
        assertEquals(31, dialog.binding.wypDay.data.size)
    }
}
