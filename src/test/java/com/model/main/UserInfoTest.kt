package com.model.main

import backend.BackendServer
import backend.Store
import backend.awaitMain
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.base.network.bean.UserInfoBean
import com.model.main.ui.activity.UserInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Another user's profile, opened by its route: the user's name shows, and following reaches the back end. */
@RunWith(RobolectricTestRunner::class)
class UserInfoTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun profileShowsTheUserAndFollowsThem() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val other = Store.newUser().apply { nickname = "Bea" }
        signIn(app)
        ARouter.getInstance().build("/model_main/UserInfoActivity").withString("userId", other.id).navigation()
        val page = Robolectric.buildActivity(UserInfoActivity::class.java, nextScreen(app)).setup().get()
        val binding = page.binding
        awaitMain { binding.tvUserInfoTopNickname.text.toString().takeIf { it == "Bea" } }
        assertEquals("Follow", binding.tvUserInfoFollow.text.toString())

        binding.ivUserInfoFollow.performClick()
        awaitMain { binding.tvUserInfoFollow.text.toString().takeIf { it == "Following" } }
        assertEquals("FOLLOW", Store.relation(UserInfoBean.getUserBean()!!.id!!, other.id))
    }
}
