package com.model.room

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.awaitMain
import backend.findText
import backend.nextScreen
import com.model.login.ui.activity.MainActivity
import com.model.room.services.RoomModel
import com.model.room.ui.activity.RoomActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The room service of the last entry. Robolectric doesn't destroy it with its test's app: left, it would hear the next
 * tests' room pushes (the IM stand-in is one per run) and app events, and act on them with their user's token.
 */
private var lastRoomService: ServiceController<RoomModel>? = null

/** The room screen of the last entry, to take it through its lifecycle as Android does (another screen covering it). */
var lastRoomScreen: ActivityController<RoomActivity>? = null

/**
 * Opens the main screen with [hub] (the signed-in user's), taps the home card of the room [name] and opens the screen it
 * starts. As Android orders it, the room service has the start that screen asks for (the room) before the screen's
 * binding connects; Robolectric would connect the binding first.
 */
fun enterFromHomeCard(app: Application, hub: Intent, name: String): RoomActivity {
    lastRoomService?.destroy()
    val main = Robolectric.buildActivity(MainActivity::class.java, hub).setup().get()
    val card = awaitMain { main.window.decorView.findText(name) }
    generateSequence(card as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
    lastRoomService = Robolectric.buildService(RoomModel::class.java).create()
    val service = lastRoomService!!.get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RoomModel::class.java), service.onBind(null))
    val screen = Robolectric.buildActivity(RoomActivity::class.java, nextScreen(app)).create().start().postCreate(null).resume()
    lastRoomScreen = screen
    val looper = shadowOf(Looper.getMainLooper())
    var start: Intent? = null
    val deadline = System.currentTimeMillis() + 15_000
    while (start == null && System.currentTimeMillis() < deadline) {
        if (looper.isIdle) ShadowSystemClock.advanceBy(Duration.ofMillis(5)).also { Thread.sleep(5) } else looper.runOneTask()
        start = shadowOf(app).nextStartedService
    }
    service.onStartCommand(start!!, 0, 1)
    return screen.visible().get()
}

/** The shown dialog of type [T] anywhere under the room screen's fragments, awaited. */
inline fun <reified T : DialogFragment> RoomActivity.dialog(): T = T::class.java.cast(dialog(T::class.java))

fun RoomActivity.dialog(type: Class<*>): Fragment = awaitMain {
    fun FragmentManager.find(): Fragment? = fragments.firstOrNull { type.isInstance(it) && it.isAdded }
        ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.find() }
    supportFragmentManager.find()
}
