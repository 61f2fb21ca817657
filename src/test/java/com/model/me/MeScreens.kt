package com.model.me

import android.app.Activity
import android.app.Application
import android.view.View
import backend.Store
import backend.awaitMain
import backend.findText
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.cheers.samer.R
import com.model.login.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric

/** Signs Ann in and opens the main hub's me tab; [setUp] runs first, with the back end running and Ann made. */
fun meTab(app: Application, setUp: () -> Unit = {}): MainActivity {
    useBackend(app)
    val intent = signIn(app)
    setUp()
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    main.findViewById<View>(R.id.lottieMine).performClick()
    awaitMain { main.window.decorView.findText("Ann") }
    return main
}

/** Taps [entry] on [from] and opens the screen that starts, which must be [screen]. */
fun <T : Activity> tap(from: Activity, entry: Int, screen: Class<T>): T {
    from.findViewById<View>(entry).performClick()
    return opened(from.application, screen)
}

/** Opens the next screen the app started, which must be [screen]. */
fun <T : Activity> opened(app: Application, screen: Class<T>): T {
    val next = nextScreen(app)
    assertEquals(screen.name, next.component?.className)
    return Robolectric.buildActivity(screen, next).setup().get()
}

/** Signs Ann in, opens the me tab, taps its entry [entry] and opens the screen that starts. */
fun <T : Activity> openFromMe(app: Application, entry: Int, screen: Class<T>, setUp: () -> Unit = {}): T =
    tap(meTab(app, setUp), entry, screen)

fun ann() = Store.users.values.single { it.nickname == "Ann" }
