package com.model.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import backend.User
import backend.nextScreen
import backend.useBackend
import com.model.login.ui.activity.LoginActivity
import com.model.login.ui.activity.PwdLoginActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the back-end stand-in for this test's Application, signed out. */
fun signedOut(app: Application) = useBackend(app)

/** The next screen of the app's own that it starts, awaited (the back end answers on its own threads). */
fun awaitStarted(app: Application): Intent? = nextScreen(app)

/** The next screen of the app's own that was started, passing over system requests (permissions). */
fun started(app: Application): Intent? =
    generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }

/** Lets queued main-thread work and back-end answers arrive for a moment. */
fun idle(millis: Long = 100) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    Thread.sleep(10)
}

fun <T : Activity> open(type: Class<T>, intent: Intent?): T = Robolectric.buildActivity(type, intent).setup().get()

/** From the login screen: agree, open password login, and submit the user's account and password. */
fun logInWithPassword(app: Application, user: User, password: String): PwdLoginActivity {
    val login = open(LoginActivity::class.java, null)
    login.binding.agreementCheck.isChecked = true
    login.binding.clLoginByPassword.performClick()
    val pwd = open(PwdLoginActivity::class.java, awaitStarted(app))
    pwd.binding.accountInput.setText(user.id)
    pwd.binding.passwordInput.setText(password)
    pwd.binding.submitText.performClick()
    return pwd
}
