/*
 * Covers the profile page a new account lands on. completeProfile logs in by password, opens the
 * started SelectSexActivity and waits for the country list. It then picks the woman option, types
 * a name, chooses the first country from the dialog and submits. The checks then read the back-end
 * User, the next started screen or the latest dialog.
 */
package com.model.login

import android.widget.RadioButton
import backend.BackendServer
import backend.Store
import backend.User
import backend.awaitMain
import com.base.common.base.dialog.ConfirmDialog
import com.cheers.samer.R
import com.model.login.ui.activity.MainActivity
import com.model.login.ui.activity.SelectSexActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** A new account chooses its sex, name and country, and goes on to the main hub. */
@RunWith(RobolectricTestRunner::class)
class SelectSexTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() = signedOut(app)

    @After
    fun stopServer() = BackendServer.stop()

    /** Logs a new account in and fills in its profile as a woman named [name], from the first country. */
    private fun completeProfile(user: User, name: String): SelectSexActivity {
        logInWithPassword(app, user, "secret1")
        val page = open(SelectSexActivity::class.java, awaitStarted(app))
        // The country list must be loaded before the country dialog opens, or there would be no
        // item 0 to pick.
        awaitMain { page.viewModel.countryLiveData.value?.first }
        page.findViewById<RadioButton>(R.id.rbWoman).isChecked = true
        page.binding.editInput.setText(name)
        page.binding.inputLayout.performClick()
        // Clicks item 0 of the latest alert dialog, which is the first country in the loaded list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        page.binding.submitText.performClick()
        return page
    }

    @Test
    fun newAccountCompletesProfile() {
        val user = Store.newUser().apply { password = "secret1" }
        val page = completeProfile(user, "Bea")

        assertEquals(MainActivity::class.java.name, awaitStarted(app)?.component?.className)
        assertEquals("F", user.gender)
        assertEquals("Bea", user.nickname)
        // The saved region must equal the code of the first entry in the loaded country list.
        assertEquals(page.viewModel.countryLiveData.value!!.first!![0].code, user.region)
    }

    @Test
    fun takenNameIsRefusedInADialog() {
        // Another user already holds the name, so the server is expected to refuse it.
        Store.newUser().apply { nickname = "Bea"; gender = "M" }
        val user = Store.newUser().apply { password = "secret1" }
        completeProfile(user, "Bea")
        awaitMain { ShadowDialog.getLatestDialog() as? ConfirmDialog }

        assertNull(started(app))
        // The refused name must leave no screen started and the user's nickname still null.
        assertNull(user.nickname)
        // The ConfirmDialog shows the server's refusal message in its timeText view.
        assertEquals("nickname already taken", (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.timeText.text.toString())
    }

    @Test
    fun turningThePhoneOnTheProfileKeepsTheLogin() {
        val user = Store.newUser().apply { password = "secret1" }
        logInWithPassword(app, user, "secret1")
        // recreate rebuilds the activity as a rotation would, and the recreated instance must
        // still submit with the login kept.
        val page = Robolectric.buildActivity(SelectSexActivity::class.java, awaitStarted(app)).setup().recreate().get()
        awaitMain { page.viewModel.countryLiveData.value?.first }
        page.binding.editInput.setText("Bea")
        // No sex or country is chosen here, yet the submit is still expected to reach the main hub
        // with the name saved.
        page.binding.submitText.performClick()

        assertEquals(MainActivity::class.java.name, awaitStarted(app)?.component?.className)
        assertEquals("Bea", user.nickname)
    }
}
