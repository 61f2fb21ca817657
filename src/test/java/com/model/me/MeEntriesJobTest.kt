/*
 * Walks the me tab's entries through openFromMe, which opens each target screen from the tab by
 * clicking the given view id. The back end is BackendServer, with its data read and written
 * through Store. rename drives the nickname dialog and is shared by both rename tests. Checks go
 * two ways: awaitMain for what the screen shows, and idleUntil or direct reads of Store and ann()
 * for what the back end kept.
 */
package com.model.me

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Store
import backend.awaitMain
import backend.findText
import backend.idleUntil
import com.cheers.samer.R
import com.model.me.ui.activity.EditUserInfoActivity
import com.model.me.ui.activity.ShopActivity
import com.model.room.ui.activity.MyLevelActivity
import com.model.room.ui.activity.WalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The me tab's entries, signed in as Ann: editing the nickname and the intro, buying in the shop, and the
 * user's levels, the wallet's tabs, each from the tab through the screen it opens, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MeEntriesJobTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = BackendServer.stop()

    /** Sends [name] through the edit-profile screen's nickname dialog. */
    private fun rename(edit: EditUserInfoActivity, name: String) {
        edit.findViewById<View>(R.id.tvEdUserInfoOtherNike).performClick()
        // The dialog is the latest one shown after the click; its text field and send button are
        // looked up inside it, not in the activity.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edNike).setText(name)
        dialog.findViewById<View>(R.id.tvEditNike).performClick()
    }

    @Test
    fun editProfileRenamesTheUser() {
        val edit = openFromMe(app, R.id.flEditor, EditUserInfoActivity::class.java)
        rename(edit, "Bea")

        awaitMain { edit.window.decorView.findText("Bea") }
        // Exactly one user named Bea in Store shows the rename was saved to Ann and nobody else
        // took the name.
        idleUntil { Store.users.values.count { it.nickname == "Bea" } == 1 }
    }

    @Test
    fun aTakenNicknameShowsTheServersMessage() {
        val edit = openFromMe(app, R.id.flEditor, EditUserInfoActivity::class.java)
        // Another user takes the name Bea first, so the rename must fail with the server's message
        // while Ann keeps her name.
        Store.newUser().nickname = "Bea"
        rename(edit, "Bea")

        // The server's error text is expected inside the latest dialog, not in a toast.
        awaitMain { ShadowDialog.getLatestDialog().window!!.decorView.findText("nickname already taken") }
        assertEquals("Ann", ann().nickname)
    }

    @Test
    fun editProfileSavesTheIntro() {
        val edit = openFromMe(app, R.id.flEditor, EditUserInfoActivity::class.java)
        edit.findViewById<View>(R.id.tvEdUserInfoOtherSelf).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edAboutMe).setText("Hi there")
        dialog.findViewById<View>(R.id.tvEditIntro).performClick()

        awaitMain { edit.window.decorView.findText("Hi there") }
        idleUntil { ann().intro == "Hi there" }
    }

    @Test
    fun shopBuysAnItemWithGold() {
        val shop = openFromMe(app, R.id.tvMineMall, ShopActivity::class.java)
        // Credits 600 gold after the shop has opened; after buying, the test expects 100 of it to
        // be left.
        Store.credit(ann().id, 600)
        var item: View = awaitMain { shop.window.decorView.findText("Crown") }
        // Climbs from the Crown label to the list's direct child, the item cell, which takes the
        // click.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        // The buy sheet is a fragment tagged mallBuyGoods; its view is awaited before its parts
        // are read.
        val buy = awaitMain { shop.supportFragmentManager.findFragmentByTag("mallBuyGoods")?.view }
        // The duration chip shows its whole text.
        val sku = awaitMain { buy.findViewById<TextView>(R.id.tvShopSku).takeIf { it.width > 0 } }
        val shown = Rect()
        // The chip's visible rectangle must be exactly as wide as the chip, so no part of its text
        // is cut off by its parent.
        assertTrue(sku.getGlobalVisibleRect(shown) && shown.width() == sku.width)
        buy.findViewById<View>(R.id.buyButton).performClick()

        awaitMain { ShadowToast.getTextOfLatestToast()?.takeIf { it == shop.getString(R.string.text_purchase_successful) } }
        // Afterwards the Crown is the one and only item Ann owns.
        assertEquals(listOf("Crown"), Store.owned.filter { it.userId == ann().id }.map { it.item.name })
        assertEquals(100L, ann().gold)
    }

    @Test
    fun myLevelShowsWealthThenCharm() {
        val level = openFromMe(app, R.id.tvMineLevel, MyLevelActivity::class.java)
        // Starts on the wealth side, where a new user shows Lv.0.
        awaitMain { level.window.decorView.findText("Lv.0") }
        // The level table, in bands of ten.
        awaitMain { level.findViewById<View>(R.id.rvVoiceRoomMyLevelList).findText("1-10") }
        // Every user, Ann included, gets 25 charm before the charm tab is opened, so the charm
        // reply carries that value.
        Store.users.values.forEach { it.charm = 25 }
        level.findViewById<View>(R.id.rbVoiceRoomMyLevelCharm).performClick()

        awaitMain { level.window.decorView.findText(level.getString(R.string.voiceroom_text_level_charm_tip)) }
        // A quarter of the way to level 1 (100 points): the bar reads the stand-in's fraction as a quarter.
        idleUntil { level.findViewById<ProgressBar>(R.id.pbVoiceRoomMyLevel).progress == 25 }
    }

    @Test
    fun walletTitleTappedShowsItsPageAndIsMarked() {
        val wallet = openFromMe(app, R.id.imgMineWalltes, WalletActivity::class.java)
        val titles = wallet.findViewById<View>(R.id.miVoiceRoomWallet)
        // diamonds is the Diamonds title in the tab strip, found by its string; the Wallets title
        // is found the same way below.
        val diamonds = titles.findText(wallet.getString(R.string.voiceroom_text_diamonds))!!
        diamonds.performClick()

        // Tapping the second title moves the pager to page 1 at once, before any content has
        // loaded.
        assertEquals(1, wallet.findViewById<ViewPager>(R.id.vpVoiceRoomWallet).currentItem)
        awaitMain { wallet.findViewById<View>(R.id.rvVoiceRoomDiamondTopUpList)?.takeIf { it.isShown } }
        // The chosen title turns color_FFFFFF, while the Wallets title that is no longer chosen
        // takes color_white_a50.
        assertEquals(wallet.getColor(R.color.color_FFFFFF), diamonds.currentTextColor)
        assertEquals(wallet.getColor(R.color.color_white_a50),
            titles.findText(wallet.getString(R.string.voiceroom_text_wallets))!!.currentTextColor)
    }
}
