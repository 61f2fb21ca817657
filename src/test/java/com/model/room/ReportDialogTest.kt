/*
 * Shows the report dialog about a room a visitor created and checks the stored complaint. The
 * dialog gets its reasons, the room id and the room flag through its arguments, is hosted by a
 * bare FragmentActivity, and the second reason is chosen through the adapter's item listener.
 * After submit, the test runs the main looper until a toast appears, then checks the Store's
 * complaints and the success message.
 */
package com.model.room

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.useBackend
import backend.Store
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import com.model.room.ui.dialog.ReportDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The report dialog sends the chosen reason about the room to the back end (the stand-in). */
@RunWith(RobolectricTestRunner::class)
class ReportDialogTest {

    /** The app's own base application, which the reasons' texts are read through. */

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun chosenReasonIsReportedAboutTheRoom() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        // Run with the app before the dialog is used.
        sapmzwpamer.ARouterInit.init(app)
        val user = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!
        NetworkManager.userToken = user.userToken!!
        // The visitor who reports is also the room's owner here.
        val roomId = NetworkManager.apiService.createRoom(null, "reported", null, null, false, null)
            .blockingFirst().data!!.roomId!!

        // As the room's function panel opens it.
        val dialog = ReportDialog().apply {
            // Two reasons as string resources, the reported room's id, and YES to mark the report
            // as about a room.
            arguments = Bundle().apply {
                putIntegerArrayList("list", arrayListOf(R.string.voiceroom_text_room_report_1, R.string.voiceroom_text_room_report_2))
                putString("reportId", roomId)
                putString("isRoom", "YES")
            }
        }
        // A plain FragmentActivity is enough to host the dialog.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, null)
        // Lets the dialog build its view and list before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.binding.recyclerView as RecyclerView
        val adapter = list.adapter as ReportDialog.ReportReasonAdapter
        // One row for each of the two reasons passed.
        assertEquals(2, adapter.itemCount)
        // The tap on the second reason, as the row's click reaches the dialog's item listener.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 1)
        // Sends the chosen reason.
        dialog.binding.btnSubmit.performClick()

        val deadline = System.currentTimeMillis() + 10_000
        // The toast is the sign the back end has answered; the loop stops after 10 seconds at
        // most.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more pass so any work queued with the toast is done before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The only complaint is from the visitor, about room plus the id, with the second reason's
        // text, not its resource id.
        assertEquals(listOf(mapOf("from" to user.user!!.id, "about" to "room $roomId",
            "reason" to app.getString(R.string.voiceroom_text_room_report_2))), Store.complaints)
        assertEquals(app.getString(R.string.text_report_success), ShadowToast.getTextOfLatestToast())
    }
}
