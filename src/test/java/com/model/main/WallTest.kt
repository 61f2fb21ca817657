/*
 * Checks another user's honour-wall screens, opened by ARouter route with a userId or from the
 * profile. The first test loops over four walls, each paired with its activity class and item
 * type. For each, it gives the user one item of that type in Store.owned, navigates, builds the
 * screen from nextScreen, and waits for both the owner's name and the item's name. The second test
 * seeds a received gift and reaches the gift wall through the profile's clickable card.
 */
package com.model.main

import android.app.Activity
import android.view.View
import backend.BackendServer
import backend.GiftRecord
import backend.MallItem
import backend.OwnedItem
import backend.Store
import backend.awaitMain
import backend.findText
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.cheers.samer.R
import com.model.main.ui.activity.UserInfoActivity
import com.model.main.ui.activity.wall.WallCarActivity
import com.model.main.ui.activity.wall.WallGiftActivity
import com.model.main.ui.activity.wall.WallHeadWearActivity
import com.model.main.ui.activity.wall.WallMedalActivity
import com.model.main.ui.activity.wall.WallNameplateActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Another user's honour walls, each opened by its route or the profile's gift card: the owner's name and what they own
 * of its kind, or the gifts they received, show.
 */
@RunWith(RobolectricTestRunner::class)
class WallTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun carHeadWearMedalAndNameplateWallsShowWhatTheUserOwns() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val other = Store.newUser().apply { nickname = "Bea" }
        signIn(app)
        // Each triple holds the route suffix, the activity class built from the next intent, and
        // the item type that wall lists.
        val walls = listOf(Triple("WallCarActivity", WallCarActivity::class.java, "RIDE"),
            Triple("WallHeadWearActivity", WallHeadWearActivity::class.java, "AVATAR_FRAME"),
            Triple("WallMedalActivity", WallMedalActivity::class.java, "MEDAL"),
            Triple("WallNameplateActivity", WallNameplateActivity::class.java, "NAMEPLATE"))
        for ((route, screen, type) in walls) {
            // Item names come from the type, such as "RIDE item", so each wall looks for a name no
            // other wall's item has.
            val item = MallItem(Store.nextId(), type, "$type item", 100, 7)
            // The item is owned until a day from now (86,400,000 ms past the current time), so it
            // has not run out when the wall loads.
            Store.owned.add(OwnedItem(Store.nextId(), other.id, item, System.currentTimeMillis() + 86_400_000))
            // The loop reuses the signed-in session; each wall gets its own navigation and its own
            // built activity.
            ARouter.getInstance().build("/model_main/$route").withString("userId", other.id).navigation()
            val page: Activity = Robolectric.buildActivity(screen, nextScreen(app)).setup().get()
            awaitMain { page.window.decorView.findText("Bea") }
            awaitMain { page.window.decorView.findText(item.name) }
        }
    }

    @Test
    fun profilesGiftWallCardOpensTheGiftsTheUserReceived() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val other = Store.newUser().apply { nickname = "Bea" }
        // Uses the catalogue's second gift with a count of 2 and a total of twice its price. The
        // wall should then show the gift's name and "x2".
        val gift = Store.gifts[1]
        Store.giftLog.add(GiftRecord(Store.newUser().id, other.id, gift.id, 2, 2 * gift.price, null))
        signIn(app)
        ARouter.getInstance().build("/model_main/UserInfoActivity").withString("userId", other.id).navigation()
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java, nextScreen(app)).setup().get()
        val supporters = awaitMain { profile.findViewById<View>(R.id.clUserInfoGiftSupporter) }
        // The supporters block is not the target. The walk starts at its parent and climbs to the
        // first ancestor with a click listener, the gift-wall card.
        generateSequence(supporters.parent as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val wall = Robolectric.buildActivity(WallGiftActivity::class.java, nextScreen(app)).setup().get()
        awaitMain { wall.window.decorView.findText(gift.name) }
        // The count is checked separately from the name, so both the gift and its quantity of 2
        // must be shown.
        awaitMain { wall.window.decorView.findText("x2") }
    }
}
