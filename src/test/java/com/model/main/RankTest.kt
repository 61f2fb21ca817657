package com.model.main

import android.view.View
import backend.BackendServer
import backend.GiftRecord
import backend.Store
import backend.awaitMain
import backend.findText
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.main.ui.activity.RankActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rankings screen, opened by its route: today's charm list names the user who received gifts. */
@RunWith(RobolectricTestRunner::class)
class RankTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun charmListShowsTheUserWhoReceivedGifts() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val other = Store.newUser().apply { nickname = "Bea" }
        signIn(app)
        Store.giftLog.add(GiftRecord(UserInfoBean.getUserBean()!!.id!!, other.id, "g", 1, 300, null))
        ARouter.getInstance().build("/model_main/RankActivity").navigation()
        val page = Robolectric.buildActivity(RankActivity::class.java, nextScreen(app)).setup().get()
        page.findViewById<View>(R.id.charmRadio).performClick()
        awaitMain { page.window.decorView.findText("Bea") }
    }
}
