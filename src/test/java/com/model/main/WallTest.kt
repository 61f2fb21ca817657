package com.model.main

import backend.BackendServer
import backend.OwnedItem
import backend.Store
import backend.awaitMain
import backend.findText
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.model.main.ui.activity.wall.WallCarActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Another user's car honour wall, opened by its route: the owner's name and the ride they own show. */
@RunWith(RobolectricTestRunner::class)
class WallTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun carWallShowsTheRidesTheUserOwns() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val other = Store.newUser().apply { nickname = "Bea" }
        val ride = Store.mall.first { it.type == "RIDE" }
        Store.owned.add(OwnedItem(Store.nextId(), other.id, ride, System.currentTimeMillis() + 86_400_000))
        signIn(app)
        ARouter.getInstance().build("/model_main/WallCarActivity").withString("userId", other.id).navigation()
        val page = Robolectric.buildActivity(WallCarActivity::class.java, nextScreen(app)).setup().get()
        awaitMain { page.window.decorView.findText("Bea") }
        awaitMain { page.window.decorView.findText(ride.name) }
    }
}
