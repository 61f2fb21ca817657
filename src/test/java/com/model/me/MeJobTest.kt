/*
 * Runs the me tab inside MainActivity against BackendServer. The first test follows the logout
 * path: it opens settings from the next intent and confirms the logout in its dialog. It then
 * expects the login screen to start, with the token and user cleared from NetworkManager,
 * AppStorage and UserInfoBean. The second test taps customer service and expects the not-installed
 * toast, since Robolectric's package manager has no WhatsApp installed.
 */
package com.model.me

import android.view.View
import backend.BackendServer
import backend.awaitMain
import backend.findText
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import com.model.login.ui.activity.LoginActivity
import com.model.login.ui.activity.MainActivity
import com.model.me.ui.activity.SetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import storage.AppStorage

/**
 * The me tab, signed in: the page shows the user's own profile, and its settings log the user out to the
 * login screen; customer service, with no WhatsApp to open, says so.
 */
@RunWith(RobolectricTestRunner::class)
class MeJobTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun mePageShowsTheProfileAndSettingsLogOut() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(app)).setup().get()
        // lottieMine is the tab button for the me page; Ann's name shows once the profile has
        // loaded.
        main.findViewById<View>(R.id.lottieMine).performClick()
        awaitMain { main.window.decorView.findText("Ann") }
        main.findViewById<View>(R.id.imgSettings).performClick()

        val next = nextScreen(app)
        assertEquals(SetActivity::class.java.name, next.component?.className)
        val settings = Robolectric.buildActivity(SetActivity::class.java, next).setup().get()
        settings.findViewById<View>(R.id.tvLoginOut).performClick()
        // Logging out takes a second tap, on the confirm button of the dialog that the first tap
        // opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()

        val login = nextScreen(app)
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // The in-memory token ends up empty, while the stored token key comes back as absent, not
        // as blank.
        assertEquals("", NetworkManager.userToken)
        assertEquals(null, AppStorage.getString("login_user_token", null))
        // The cached user bean is cleared too, so nothing of the signed-in user remains after
        // logout.
        assertEquals(null, UserInfoBean.getUserBean())
    }

    @Test
    fun customerServiceWithoutWhatsAppSaysSo() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(app)).setup().get()
        main.findViewById<View>(R.id.lottieMine).performClick()
        // Idles the main looper so the me page is in place before its customer-service entry is
        // clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        main.findViewById<View>(R.id.tvCustomerService).performClick()
        val text = awaitMain { ShadowToast.getTextOfLatestToast() }
        // The toast text must equal the app's not-installed string, looked up from resources
        // rather than written out.
        assertEquals(main.getString(R.string.text_whatsapp_no_installed), text)
    }
}
