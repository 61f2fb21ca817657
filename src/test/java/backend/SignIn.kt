package backend

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.model.login.ui.activity.PwdLoginActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Signs a new user (named Ann, female, with a password) in on the app's own password login screen against
 * the back-end stand-in that [useBackend] started; returns the main hub's intent that the login opens.
 */
fun signIn(app: Application): Intent {
    val user = Store.newUser().apply { password = "secret1"; gender = "F"; nickname = "Ann" }
    val login = Robolectric.buildActivity(PwdLoginActivity::class.java).setup().get()
    login.binding.accountInput.setText(user.id)
    login.binding.passwordInput.setText("secret1")
    login.binding.submitText.performClick()
    return nextScreen(app)
}

/** The next screen of the app's own that it starts (passing over permission requests), awaited. */
fun nextScreen(app: Application): Intent =
    awaitMain { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null } }

/** Runs the main looper, its clock too, until [value] gives non-null (the back end answers on another thread). */
fun <T> awaitMain(value: () -> T?): T {
    var found: T? = null
    idleUntil(Duration.ofMillis(100), 15) { value().also { found = it } != null }
    return found!!
}

/** The first shown text view under this view that reads [text]. */
fun View.findText(text: String): TextView? = when {
    this is TextView && this.text.toString() == text && isShown -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}
