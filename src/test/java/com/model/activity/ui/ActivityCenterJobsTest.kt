/*
 * Drives the activity centre's screens under Robolectric as a signed-in user: the day-grouped
 * list, the detail page with its registration and cancel dialogs, and the success page. Each test
 * signs in under a fresh id, launches a screen through its intent extras and waits for the
 * screen's asynchronous load. It then clicks views and checks what the screen shows, which screen
 * it starts next and the view model's state. Dialogs are found by their fragment tags and driven
 * through their AlertDialog buttons, and the main looper is idled after each click so posted work
 * has run.
 */
package com.model.activity.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.idleUntil
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.AppStorage

/** The activity centre's jobs: the list, an activity's detail with registration, and the success page. */
@RunWith(RobolectricTestRunner::class)
class ActivityCenterJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    // Each test signs in as its own user, so each starts with no registrations.
    private fun signIn(id: String) =
        UserInfoBean.setUserBean(Gson().fromJson("{\"id\":\"$id\"}", UserInfoBean::class.java))

    /**
     * Robolectric gives every test a new Application, so storage is bound again before each test,
     * ahead of any sign-in or screen.
     */
    @Before
    fun storage() = AppStorage.initialize(app)

    @Test
    fun listShowsTheActivitiesByDay() {
        signIn("center-list")
        val activity = Robolectric.buildActivity(ActivityCenterActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.activityCenterContainer) as ActivityCenterFragment
        val list = fragment.binding.activityCenterList
        // The list fills after setup returns; waiting for laid-out children as well as items makes
        // sure the adapter has been bound.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        // The live activity leads, under its day's heading; past and cancelled ones stay hidden.
        val rows = (0 until list.adapter!!.itemCount).map { (list.adapter as ActivityCenterAdapter).currentList[it] }
        val titles = rows.filterIsInstance<ActivityCenterItem.Event>().map { it.activity.id }
        // The event ids must match exactly, so any extra, missing or reordered row fails.
        assertEquals(listOf("sample_coffee", "sample_music", "sample_culture", "sample_weekend"), titles)
        assertTrue(rows.first() is ActivityCenterItem.Heading)
    }

    @Test
    fun theHeaderActionLeadsFromMyActivitiesBackToDiscover() {
        signIn("center-header")
        // The JOINED section opens on the user's own activities, where the header action offers
        // the way back to Discover.
        val intent = Intent(app, ActivityCenterActivity::class.java).putExtra("activity_center_section", "JOINED")
        val activity = Robolectric.buildActivity(ActivityCenterActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.activityCenterContainer) as ActivityCenterFragment
        val header = fragment.binding.activityCenterHeaderAction
        idleUntil { header.text.toString() == app.getString(R.string.activity_center_discover) }

        header.performClick()
        // Runs the section switch posted on the main looper before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        // After the switch the title is the centre's own, and the header action offers My
        // activities again.
        assertEquals(app.getString(R.string.activity_center_title), fragment.binding.activityCenterTitle.text.toString())
        assertEquals(app.getString(R.string.activity_center_my), header.text.toString())
    }

    @Test
    fun registeringFromTheDetailOpensTheSuccessPage() {
        signIn("center-detail")
        val intent = Intent(app, ActivityCenterDetailActivity::class.java).putExtra("activity_center_id", "sample_music")
        val activity = Robolectric.buildActivity(ActivityCenterDetailActivity::class.java, intent).setup().get()
        // The main action stays disabled until the detail has loaded.
        idleUntil { activity.binding.activityCenterMainAction.isEnabled }
        assertEquals(app.getString(R.string.activity_center_register), activity.binding.activityCenterMainAction.text.toString())

        activity.binding.activityCenterMainAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("activity_center_registration") as ActivityCenterRegisterDialog
        val alert = dialog.dialog as AlertDialog
        alert.findViewById<android.widget.CheckBox>(R.id.activityCenterAccept)!!.isChecked = true
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The success page is started only after registration returns, so the test waits for a
        // started activity.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityCenterSuccessActivity::class.java.name, started.component!!.className)
        assertEquals("sample_music", started.getStringExtra("activity_center_id"))
        // The detail's own view model must record the registration, not only the page it opened.
        assertTrue(activity.viewModel.state.value!!.participations.getValue("sample_music").isRegistered)
    }

    @Test
    fun successPageShowsTheTicketAndLeadsToMyActivities() {
        signIn("center-success")
        val intent = Intent(app, ActivityCenterSuccessActivity::class.java).putExtra("activity_center_id", "sample_weekend")
        val controller = Robolectric.buildActivity(ActivityCenterSuccessActivity::class.java, intent).setup()
        val activity = controller.get()
        // Looks the view model up with the success activity as its owner, so the test registers on
        // the instance scoped to that activity.
        val model = androidx.lifecycle.ViewModelProvider(activity)[ActivityCenterViewModel::class.java]
        idleUntil { model.state.value?.loading == false }
        var result: Any? = null
        // Registers the signed-in account under rules version sample-v1, with the rules accepted
        // and a reminder on, so the page has a ticket to show.
        model.register("sample_weekend", "center-success", "sample-v1", true, true) { result = it }
        idleUntil { result != null }

        val title = activity.binding.activityCenterSuccessTitle
        idleUntil { title.text.toString() == app.getString(R.string.activity_center_success) }
        assertEquals(app.getString(R.string.activity_center_sample_weekend), activity.binding.activityCenterEventTitle.text.toString())
        assertEquals(android.view.View.VISIBLE, activity.binding.activityCenterTicket.visibility)

        // Going to My activities starts the list on its JOINED section and closes the success
        // page.
        activity.binding.activityCenterMine.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityCenterActivity::class.java.name, started.component!!.className)
        assertEquals("JOINED", started.getStringExtra("activity_center_section"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancellingFromTheDetailGivesThePlaceUp() {
        signIn("center-cancel")
        val intent = Intent(app, ActivityCenterDetailActivity::class.java).putExtra("activity_center_id", "sample_weekend")
        val activity = Robolectric.buildActivity(ActivityCenterDetailActivity::class.java, intent).setup().get()
        idleUntil { activity.viewModel.state.value?.loading == false }
        var result: Any? = null
        // Registers without a reminder through the view model directly, skipping the dialog, so
        // the test starts with a place to give up.
        activity.viewModel.register("sample_weekend", "center-cancel", "sample-v1", true, false) { result = it }
        // Waits for both the result and the visible cancel button, since that button is clicked
        // next.
        idleUntil { result != null && activity.binding.activityCenterCancel.visibility == android.view.View.VISIBLE }

        activity.binding.activityCenterCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("activity_center_cancel_registration") as ActivityCenterCancelDialog
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Cancelling completes later, so the test waits for the registration to clear before it
        // reads the toast.
        idleUntil { activity.viewModel.state.value!!.participations.getValue("sample_weekend").isRegistered.not() }
        assertEquals(app.getString(R.string.activity_center_cancel_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
