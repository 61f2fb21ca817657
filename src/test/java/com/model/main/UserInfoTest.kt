/*
 * Opens UserInfoActivity for a second, freshly made user, using its ARouter route and the userId
 * extra, after signing in as the main user. Each test first seeds Store with a user, an album
 * photo or a gift record. It then builds the page from the intent nextScreen returns and polls
 * with awaitMain until the profile data arrives. Only then does it check views or what Store
 * recorded.
 */
package com.model.main

import android.view.View
import backend.BackendServer
import backend.GiftRecord
import backend.Store
import backend.StoredFile
import backend.awaitMain
import backend.findText
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.base.network.bean.AppImageInfoBean
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.main.ui.activity.UserInfoActivity
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Another user's profile, opened by its route: the user's name shows, following reaches the back end, the album
 * shows the user's photos, and the gift wall's supporters open the top six who sent the user gifts.
 */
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
        // Polls until the top nickname reads Bea, that is, until the profile reply has been
        // applied.
        awaitMain { binding.tvUserInfoTopNickname.text.toString().takeIf { it == "Bea" } }
        // Before any click the follow label reads Follow. The click must flip it to Following and
        // store a FOLLOW relation from the signed-in user to Bea.
        assertEquals("Follow", binding.tvUserInfoFollow.text.toString())

        binding.ivUserInfoFollow.performClick()
        awaitMain { binding.tvUserInfoFollow.text.toString().takeIf { it == "Following" } }
        assertEquals("FOLLOW", Store.relation(UserInfoBean.getUserBean()!!.id!!, other.id))
    }

    @Test
    fun albumShowsTheUsersPhotos() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val other = Store.newUser().apply { nickname = "Bea" }
        // The photo is registered in Store.files and added to Bea's albums, so the profile lists
        // it and its url can be compared.
        val photo = StoredFile(Store.nextId(), "sea.png", other.id).also { Store.files[it.id] = it; other.albums.add(it) }
        signIn(app)
        ARouter.getInstance().build("/model_main/UserInfoActivity").withString("userId", other.id).navigation()
        val page = Robolectric.buildActivity(UserInfoActivity::class.java, nextScreen(app)).setup().get()
        val banner = page.findViewById<Banner<AppImageInfoBean, *>>(R.id.bannerUserInfo)

        @Suppress("UNCHECKED_CAST")
        val album = awaitMain { (banner.adapter as BannerAdapter<AppImageInfoBean, *>).takeIf { it.realCount == 1 } }
        assertEquals(photo.url, album.getRealData(0).coverImage)
    }

    @Test
    fun giftWallSupportersOpenTheTopSix() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val other = Store.newUser().apply { nickname = "Bea" }
        val fan = Store.newUser().apply { nickname = "Cai" }
        // Cai sends Bea the first gift in the catalogue, which makes Cai one of her supporters.
        Store.giftLog.add(GiftRecord(fan.id, other.id, Store.gifts.first().id, 1, 300, null))
        signIn(app)
        ARouter.getInstance().build("/model_main/UserInfoActivity").withString("userId", other.id).navigation()
        val page = Robolectric.buildActivity(UserInfoActivity::class.java, nextScreen(app)).setup().get()
        awaitMain { page.findViewById<View>(R.id.clUserInfoGiftSupporter) }.performClick()

        // The top-six list opens as a dialog; the latest dialog is polled until Cai's name appears
        // inside it.
        awaitMain { ShadowDialog.getLatestDialog()?.window?.decorView?.findText("Cai") }
    }
}
