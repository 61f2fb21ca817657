package com.model.main

import android.app.Activity
import backend.BackendServer
import backend.MallItem
import backend.OwnedItem
import backend.Store
import backend.awaitMain
import backend.findText
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.model.main.ui.activity.wall.WallCarActivity
import com.model.main.ui.activity.wall.WallHeadWearActivity
import com.model.main.ui.activity.wall.WallMedalActivity
import com.model.main.ui.activity.wall.WallNameplateActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Another user's honour walls, each opened by its route: the owner's name and what they own of its kind show. */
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
        val walls = listOf(Triple("WallCarActivity", WallCarActivity::class.java, "RIDE"),
            Triple("WallHeadWearActivity", WallHeadWearActivity::class.java, "AVATAR_FRAME"),
            Triple("WallMedalActivity", WallMedalActivity::class.java, "MEDAL"),
            Triple("WallNameplateActivity", WallNameplateActivity::class.java, "NAMEPLATE"))
        for ((route, screen, type) in walls) {
            val item = MallItem(Store.nextId(), type, "$type item", 100, 7)
            Store.owned.add(OwnedItem(Store.nextId(), other.id, item, System.currentTimeMillis() + 86_400_000))
            ARouter.getInstance().build("/model_main/$route").withString("userId", other.id).navigation()
            val page: Activity = Robolectric.buildActivity(screen, nextScreen(app)).setup().get()
            awaitMain { page.window.decorView.findText("Bea") }
            awaitMain { page.window.decorView.findText(item.name) }
        }
    }
}
