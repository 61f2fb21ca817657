/*
 * Exercises the login screens against the local back end, which the @Before starts through
 * signedOut and the @After stops. Most tests go through logInWithPassword, then check where the
 * app went with awaitStarted or started, and inspect toasts, AppStorage and Store. The agreement
 * checkbox gates both ways of logging in. The Google path is followed by taking the sign-in intent
 * the login screen started for result and answering it as cancelled.
 */
package com.model.login

import android.app.Activity
import android.text.Spanned
import backend.BackendServer
import backend.awaitMain
import backend.Store
import com.cheers.samer.R
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.model.login.ui.activity.LoginActivity
import com.model.login.ui.activity.LoginLinkSpan
import com.model.login.ui.activity.MainActivity
import com.model.login.ui.activity.SelectSexActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.AppStorage
import java.net.URL

/** Logging in from the login screen: by password and by the Google sign-in stand-in; its agreement links. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() = signedOut(app)

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun passwordLoginOpensMainHubAndKeepsSession() {
        val user = Store.newUser().apply { password = "secret1"; gender = "M"; nickname = "Ann" }
        val pwd = logInWithPassword(app, user, "secret1")
        assertEquals(MainActivity::class.java.name, awaitStarted(app)?.component?.className)
        // The saved token must be a key in the back end's session table that maps back to this
        // user's id.
        val token = AppStorage.getString("login_user_token", null)
        assertEquals(user.id, Store.sessions[token])
        // nothing failed, so no network-error domain dialog
        assertNull(pwd.supportFragmentManager.findFragmentByTag("DomainSwitchDialog"))
    }

    @Test
    fun agreementLinkOpensAPageTheBackEndServes() {
        val login = open(LoginActivity::class.java, null)
        val text = login.binding.tvLoginCustomService.text as Spanned
        // Calls onClick on the first link span of the agreement text directly, just as tapping the
        // spanned TextView would.
        text.getSpans(0, text.length, LoginLinkSpan::class.java).first().onClick(login.binding.tvLoginCustomService)

        // The started screen carries the page address in key_url. Reading that URL shows the back
        // end actually serves the page.
        val page = URL(awaitStarted(app)?.getStringExtra("key_url")).readText()
        assertTrue(page, page.contains("terms.html"))
    }

    @Test
    fun newAccountIsSentToProfileSetup() {
        val user = Store.newUser().apply { password = "secret1" }
        logInWithPassword(app, user, "secret1")
        assertEquals(SelectSexActivity::class.java.name, awaitStarted(app)?.component?.className)
    }

    @Test
    fun wrongPasswordStaysWithServerMessage() {
        val user = Store.newUser().apply { password = "secret1"; gender = "M"; nickname = "Ann" }
        val pwd = logInWithPassword(app, user, "wrong")
        // The server's answer arrives on other threads, so this waits until its message is the
        // latest toast. Only after that does the no-navigation check mean anything.
        awaitMain { ShadowToast.getTextOfLatestToast()?.takeIf { it == "api:wrong account or password" } }
        assertNull(started(app))
        assertEquals("api:wrong account or password", ShadowToast.getTextOfLatestToast())
        assertEquals(false, pwd.isFinishing)
    }

    @Test
    fun eachWayNeedsTheAgreement() {
        val login = open(LoginActivity::class.java, null)
        login.binding.clLoginByPassword.performClick()
        login.binding.clLoginByGoogle.performClick()
        // With the agreement unchecked, neither click may start a screen or a Google sign-in
        // request, and the toast asks for the agreement.
        idle()
        assertNull(started(app))
        assertNull(signInRequest(login))
        assertEquals(app.getString(R.string.text_login_agreement_protocol), ShadowToast.getTextOfLatestToast())
    }

    /** The Google sign-in screen the login screen asked for, passing over its permission request. */
    private fun signInRequest(login: LoginActivity) = generateSequence { shadowOf(login).nextStartedActivityForResult }
        .map { it.intent }.firstOrNull { it.action == GoogleSignInClient.ACTION_SIGN_IN }

    @Test
    fun googleSignInStandInFailsWithItsStatus() {
        val login = open(LoginActivity::class.java, null)
        login.binding.agreementCheck.isChecked = true
        login.binding.clLoginByGoogle.performClick()
        idle()
        // The !! fails the test if the click with the agreement checked did not ask for Google
        // sign-in.
        val signIn = signInRequest(login)!!
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, null)
        // Several idle rounds let the cancelled result travel through the back end and reach the
        // main thread before the toast is read.
        repeat(10) { idle() }
        assertEquals("api:4google", ShadowToast.getTextOfLatestToast())
        assertNull(started(app))
    }
}
