/*
 * Checks the activity centre view model's registration rules without any screen: each sign-in
 * builds a fresh view model for the current user. The test walks one account through refused and
 * accepted registrations, a cancel, a reminder change and a save. Register answers through a
 * callback, while cancel, remind and save report through the busy and actionResult LiveData, so
 * two helpers turn each of them into a blocking call. Signing in as another account and then back
 * shows that participations are kept per account.
 */
package com.model.activity.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import backend.idleUntil
import com.base.network.bean.UserInfoBean
import com.google.gson.Gson
import com.model.activity.data.ActivityActionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.AppStorage

/**
 * Registration through the activity centre's view model: the dialog's account and the rules
 * version must be current, only an open activity takes registrations, and cancelling, reminders
 * and saving follow the user's registration and survive a new sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityCenterRulesTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun signIn(id: String): ActivityCenterViewModel {
        // The login stores the user as the server sent it.
        UserInfoBean.setUserBean(Gson().fromJson("{\"id\":\"$id\"}", UserInfoBean::class.java))
        val viewModel = ActivityCenterViewModel(app, SavedStateHandle())
        // An empty forever observer keeps the state LiveData active, so its value is updated while
        // no lifecycle owner watches it.
        viewModel.state.observeForever {}
        viewModel.refresh()
        idleUntil { viewModel.state.value?.loading == false }
        return viewModel
    }

    private fun ActivityCenterViewModel.register(id: String, account: String, rules: String, reminder: Boolean): ActivityActionResult {
        var result: ActivityActionResult? = null
        register(id, account, rules, accepted = true, enableReminder = reminder) { result = it }
        idleUntil { result != null }
        return result!!
    }

    /**
     * Cancel, remind and save take no callback; once busy turns false, the last action's outcome
     * is in actionResult.
     */
    private fun ActivityCenterViewModel.settle(): ActivityActionResult {
        idleUntil { busy.value == false }
        return actionResult.value!!.result
    }

    @Test
    fun registrationCancelRemindAndSaveFollowTheRules() {
        AppStorage.initialize(app)
        val viewModel = signIn("center-user")
        val mine = { viewModel.state.value!!.participations["sample_music"] }

        // Each refused case changes one input from the accepted call below: the account, the rules
        // version, or an activity that has no room left.
        assertEquals(ActivityActionResult.SESSION_CHANGED, viewModel.register("sample_music", "someone-else", "sample-v1", false))
        assertEquals(ActivityActionResult.RULES_REQUIRED, viewModel.register("sample_music", "center-user", "old-rules", false))
        assertEquals(ActivityActionResult.FULL, viewModel.register("sample_culture", "center-user", "sample-v1", false))
        assertEquals(ActivityActionResult.OK, viewModel.register("sample_music", "center-user", "sample-v1", true))
        assertTrue(mine()!!.isRegistered && mine()!!.reminder)

        // Cancelling an activity the user never joined is refused rather than ignored.
        viewModel.cancel("sample_weekend", "cancel")
        assertEquals(ActivityActionResult.NOT_REGISTERED, viewModel.settle())
        viewModel.remind("sample_music", "remind", false)
        assertEquals(ActivityActionResult.OK, viewModel.settle())
        assertFalse(mine()!!.reminder)
        viewModel.cancel("sample_music", "cancel")
        assertEquals(ActivityActionResult.OK, viewModel.settle())
        assertEquals("cancel", viewModel.actionResult.value!!.action)
        assertFalse(mine()!!.isRegistered)
        // Saving needs no registration and also works on a past activity.
        viewModel.save("sample_past", "save", true)
        assertEquals(ActivityActionResult.OK, viewModel.settle())

        // Another account sees none of it; back on this one, the saved activity was kept.
        assertTrue(signIn("center-other").state.value!!.participations.isEmpty())
        val again = signIn("center-user").state.value!!.participations
        assertTrue(again.getValue("sample_past").saved)
        assertFalse(again.getValue("sample_music").isRegistered)
    }
}
