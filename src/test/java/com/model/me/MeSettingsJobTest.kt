/*
 * Drives the me tab's settings, lists and bag through Robolectric activities as a signed-in user
 * would, then checks the effect on the back end's Store or on the screen. Data for a test is put
 * into the Store by a setUp block, which runs after sign-in but before the main hub is built, so
 * the first load already sees it. Screens are reached by tapping an entry and then building
 * whichever activity the app started, through tap, opened and openFromMe, which also assert that
 * the expected screen was started. Answers arrive asynchronously, so the tests wait with awaitMain
 * and idleUntil before asserting, and the server is stopped after each test.
 */
package com.model.me

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.ActivityLanguageSetBinding
import backend.BackendServer
import backend.Shop
import backend.Store
import backend.awaitMain
import backend.findText
import backend.idleUntil
import backend.nextScreen
import com.base.common.base.dialog.BaseLoadingDialog
import com.base.common.widget.SwitchButton
import com.cheers.samer.R
import com.model.login.idle
import com.model.login.logInWithPassword
import com.model.login.ui.activity.MainActivity
import com.model.me.ui.activity.AccountSafeActivity
import com.model.me.ui.activity.BlacklistActivity
import com.model.me.ui.activity.FeedbackActivity
import com.model.me.ui.activity.FriendListActivity
import com.model.me.ui.activity.LanguageSetActivity
import com.model.me.ui.activity.PasswordSetActivity
import com.model.me.ui.activity.PreviewResourceActivity
import com.model.me.ui.activity.PrivacyActivity
import com.model.me.ui.activity.SetActivity
import com.model.me.ui.activity.SystemMessageSetActivity
import com.model.me.ui.activity.UserBagActivity
import com.model.me.ui.activity.VisitorListActivity
import com.model.me.ui.fragment.MeFragment
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewAvatarFrameFragment
import com.model.me.ui.viewmodel.AccountSafeViewModel
import com.model.me.ui.viewmodel.MeViewModel
import com.model.me.ui.viewmodel.PrivacySetViewModel
import com.model.me.ui.viewmodel.userBackpack.UserBagViewModel
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import language.LanguageConfig
import storage.AppStorage
import java.time.Duration

/**
 * The me tab's settings and lists, signed in as Ann, each reached as a user does and checked against what the
 * back-end stand-in keeps: password, phone, language, privacy, notifications, blacklist, feedback, friends, visitors and the
 * bag (and the me tab's badge of new bag items).
 */
@RunWith(RobolectricTestRunner::class)
class MeSettingsJobTest {

    /**
     * Robolectric's application for the test, shared by every sign-in and screen launch in this
     * class.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Runs after each test, including failed ones, so a server started by one test does not serve
     * the next.
     */
    @After
    fun stopServer() = BackendServer.stop()

    /**
     * Opens settings from the me tab's settings icon, then taps [entry] there; the SetActivity is
     * not kept, only the screen it leads to.
     */
    private fun <T : android.app.Activity> fromSettings(entry: Int, screen: Class<T>): T =
        tap(openFromMe(app, R.id.imgSettings, SetActivity::class.java), entry, screen)

    /** Waits until the switch [id] on [screen] shows what the back end sent, then taps it. */
    private fun flip(screen: android.app.Activity, id: Int, loaded: Boolean): SwitchButton {
        // The switch is read before waiting, so the same view is checked, tapped and returned.
        val switch = screen.findViewById<SwitchButton>(id)
        // Tapping before the back end's value is shown would flip the switch from its default
        // rather than from the loaded state, so the test's later check could see the wrong value.
        idleUntil(Duration.ofMillis(100)) { switch.isChecked == loaded }
        // A click toggles the switch, so the value sent to the back end is the opposite of
        // [loaded].
        switch.performClick()
        return switch
    }

    /**
     * Adds a user straight to the Store, not through the app, with a nickname that tests later
     * look for on screen.
     */
    private fun user(name: String) = Store.newUser().apply { nickname = name; region = "US" }

    @Test
    fun accountSafetyChangesThePasswordThatThenLogsIn() {
        // Ann's stored password is secret1, so the old-password check passes, and the new one is
        // typed twice alike.
        val set = changePassword("secret1", "newpass12", "newpass12")
        // The password screen closing is the sign that the change was accepted.
        idleUntil(Duration.ofMillis(100)) { set.isFinishing }

        // A fresh login with the new password must land on MainActivity, which proves the Store
        // now holds it.
        logInWithPassword(app, ann(), "newpass12")
        assertEquals(MainActivity::class.java.name, nextScreen(app).component?.className)
    }

    @Test
    fun languagePickedSwitchesTheApp() {
        // The hub is reassigned each round because picking a language restarts it as a new
        // MainActivity.
        var hub = meTab(app)
        // Each round: settings read in the language in use, which the language screen shows checked, then the hub
        // restarts in the one picked.
        for ((inUse, choice, settings, tab) in listOf(listOf("System language", "Español", "Settings", "Salas"),
            listOf("Español", "English", "Ajustes", "Rooms"))) {
            // The me tab is tapped again in every round, since the restarted hub opens on its
            // default tab.
            hub.findViewById<View>(R.id.lottieMine).performClick()
            // awaitMain returns the settings icon once the me page has put it on screen.
            awaitMain { hub.findViewById<View>(R.id.imgSettings) }.performClick()
            // Built from the intent the me tab started, and asserted to be SetActivity.
            val set = opened(app, SetActivity::class.java)
            // The settings title shows the language in use: Settings in round one, Ajustes in
            // round two after Spanish was picked.
            awaitMain { set.window.decorView.findText(settings) }
            // On the language screen the option in use must already be checked before another is
            // picked.
            val language = tap(set, R.id.tvLanguage, LanguageSetActivity::class.java)
            assertTrue((language.window.decorView.findText(inUse) as RadioButton).isChecked)
            (language.window.decorView.findText(choice) as RadioButton).isChecked = true
            // Leaving the screen is what applies the choice; the app then starts MainActivity
            // again.
            language.findViewById<View>(R.id.vBack).performClick()
            hub = opened(app, MainActivity::class.java)
            // The hub's tab label in the new language (Salas, then Rooms) proves the restart used
            // the picked language.
            awaitMain { hub.window.decorView.findText(tab) }
        }
        // Checked once after both rounds, so only the last pick, English, decides the stored
        // value.
        assertEquals(1, AppStorage.getInt(-1, LanguageConfig.KEY_LANGUAGE))
    }

    @Test
    fun privacyKeepsOnlyFollowingMessages() {
        // The privacy screen is reached through settings, like a user would.
        val privacy = fromSettings(R.id.tvPrivacySettings, PrivacyActivity::class.java)
        // The switch is expected to load unchecked, so the tap turns the only-following setting
        // on.
        flip(privacy, R.id.sbOnlyMessageSettings, loaded = false)
        // The back end keeps privacy per user in a map; the key must become true after the tap.
        idleUntil(Duration.ofMillis(100)) { ann().privacy["onlyFollowingMessage"] == true }
    }

    @Test
    fun notificationSettingsTurnLikesOff() {
        val set = fromSettings(R.id.tvNotification, SystemMessageSetActivity::class.java)
        // Likes notifications load on, so the single tap turns them off in Ann's notifyConfig.
        flip(set, R.id.sbNotificationLike, loaded = true)
        idleUntil(Duration.ofMillis(100)) { ann().notifyConfig["notifPostLike"] == false }
    }

    @Test
    fun blacklistShowsTheBlockedUserAndUnblocks() {
        // The block runs before the hub is built, so Bob is already blocked when the blacklist
        // first loads.
        val list = openFromMe(app, R.id.imgBlack, BlacklistActivity::class.java) { Store.blocked(ann().id).add(user("Bob").id) }
        var row: View = awaitMain { list.window.decorView.findText("Bob") }
        // Climbs from Bob's name to the RecyclerView's direct child, so the remove button found
        // belongs to Bob's row and not another.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.tvRemoveBlack).performClick()

        // The row leaves the list only after the unblock has been answered.
        idleUntil(Duration.ofMillis(100)) { list.window.decorView.findText("Bob") == null }
        // The back end's blocked set for Ann must be empty, not just the screen.
        assertEquals(emptyList<String>(), Store.blocked(ann().id).toList())
    }

    @Test
    fun blacklistLoadsTheNextPageWithoutSkippingAUserAfterAnUnblock() {
        // One more than the back end's page of 20.
        val names = (1..21).map { "Blocked $it" }
        // All 21 users are blocked before the list first loads, so the first page holds 20 of
        // them.
        val list = openFromMe(app, R.id.imgBlack, BlacklistActivity::class.java) {
            names.forEach { Store.blocked(ann().id).add(user(it).id) }
        }
        // The first row, Blocked 1, is the one removed.
        var row: View = awaitMain { list.window.decorView.findText("Blocked 1") }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.tvRemoveBlack).performClick()
        // 20 rows on the first page minus the unblocked one leaves 19.
        idleUntil(Duration.ofMillis(100)) { list.adapter.data.size == 19 }

        // Triggers the refresh layout's load-more as a scroll to the end would.
        list.binding.srlUserList.autoLoadMore()
        // Two blockList requests mean the first page and the next one have both been asked for.
        idleUntil(Duration.ofMillis(100)) { BackendServer.requests.count { it.endsWith("blockList") } == 2 }
        // Lets the second page's answer be applied to the adapter before it is read.
        idle()
        // After the unblock the back end holds 20 users, Blocked 2 to Blocked 21, and all must
        // show in order with none repeated, so the second page must bring Blocked 21.
        assertEquals(names.drop(1), list.adapter.data.map { it.nickname })
        // The load-more footer ends with the page, so the next load can start.
        idleUntil(Duration.ofMillis(100), seconds = 3) { list.binding.srlUserList.state == RefreshState.None }
    }

    @Test
    fun aLanguageChoiceShowsCheckedOnReopening() {
        // Reassigned each round to the screen rebuilt below.
        var language = fromSettings(R.id.tvLanguage, LanguageSetActivity::class.java)
        // Each lambda picks one radio button from a binding, so the same pick can be made on one
        // screen and checked on the next.
        for (choice in listOf<(ActivityLanguageSetBinding) -> RadioButton>({ it.rbTh }, { it.rbMy })) {
            // binding is cast to the generated language-screen binding to reach its radio buttons.
            choice(language.binding as ActivityLanguageSetBinding).isChecked = true
            language.findViewById<View>(R.id.vBack).performClick()
            // A fresh LanguageSetActivity, built without an intent, must read back the stored
            // choice rather than keep its own state.
            language = Robolectric.buildActivity(LanguageSetActivity::class.java).setup().get()
            // The same option picked on the previous screen must be the one checked now.
            assertTrue(choice(language.binding as ActivityLanguageSetBinding).isChecked)
        }
    }

    @Test
    fun feedbackReachesTheBackEnd() {
        val feedback = openFromMe(app, R.id.imgFeedback, FeedbackActivity::class.java)
        feedback.findViewById<EditText>(R.id.edtReason).setText("The mic is too quiet")
        // Submitting sends the text typed into the reason field.
        feedback.findViewById<View>(R.id.tvSubmit).performClick()

        // The feedback screen finishes once the back end accepts the report.
        idleUntil(Duration.ofMillis(100)) { feedback.isFinishing }
        // Exactly one complaint may be stored, and its content is the text typed.
        assertEquals("The mic is too quiet", Store.complaints.single()["content"])
    }

    @Test
    fun friendsFollowingsAndFollowersShowWhatTheBackEndKeeps() {
        // Ann follows Bob and Carl, Bob and Dan follow Ann, so Bob is a mutual friend and Dan only
        // a follower and visitor.
        val me = meTab(app) {
            val (bob, carl, dan) = listOf(user("Bob"), user("Carl"), user("Dan"))
            Store.following(ann().id).addAll(listOf(bob.id, carl.id))
            Store.following(bob.id).add(ann().id)
            Store.following(dan.id).add(ann().id)
            ann().visitors.add(dan.id to System.currentTimeMillis())
        }
        // Each count under its own label: 1 friend, 2 followings, 2 followers, 1 visitor.
        assertEquals(listOf("1", "2", "2", "1"), listOf(R.id.tvFriends, R.id.tvFollowings, R.id.tvFollowers, R.id.tvVisitor)
            .map { me.findViewById<TextView>(it).text.toString() })
        // Each row's button says what a tap on it does: chat with a friend, unfollow a followed user, follow a follower back.
        for ((entry, shown) in listOf(R.id.tvFriends to listOf("Bob Chat"), R.id.tvFollowings to listOf("Bob Unfollow", "Carl Unfollow"),
            R.id.tvFollowers to listOf("Bob Unfollow", "Dan Follow"))) {
            // Each entry opens its own FriendListActivity from the same me tab, so the three lists
            // are checked one after another.
            val list = tap(me, entry, FriendListActivity::class.java).findViewById<RecyclerView>(R.id.rvUserList)
            // Keeps only children holding a function label, joins each row's name and label, and
            // sorts them so the row order on screen does not matter.
            idleUntil(Duration.ofMillis(100)) {
                (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tvFuncLabel) != null }
                    .map { row -> listOf(R.id.tvNickname, R.id.tvFuncLabel).joinToString(" ") { row.findViewById<TextView>(it).text } }
                    .sorted() == shown
            }
        }
    }

    @Test
    fun friendListHidesItsLoadingOnceTheListArrives() {
        // Bob and Ann follow each other, which makes Bob Ann's one friend.
        val friends = openFromMe(app, R.id.tvFriends, FriendListActivity::class.java) {
            val bob = user("Bob")
            Store.following(ann().id).add(bob.id)
            Store.following(bob.id).add(ann().id)
        }
        // Bob on screen means the list has arrived.
        awaitMain { friends.window.decorView.findText("Bob") }
        // Runs pending main-thread work so any hiding of the loading dialog has taken place before
        // the check.
        idle()
        // No loading dialog fragment may remain once the list is shown.
        assertTrue(friends.supportFragmentManager.fragments.none { it is BaseLoadingDialog })
    }

    @Test
    fun visitorsShowWhoViewedTheProfileToAVip() {
        // Ann gets VIP level 1 ending a minute from now, long enough to last the test, and Bob is
        // recorded as a visitor.
        val visitors = openFromMe(app, R.id.tvVisitor, VisitorListActivity::class.java) {
            ann().apply { vipLevel = 1; vipExpireAt = System.currentTimeMillis() + 60_000 }.visitors
                .add(user("Bob").id to System.currentTimeMillis())
        }
        // Bob's name appears only if the visitor list is shown to Ann as a VIP.
        awaitMain { visitors.window.decorView.findText("Bob") }
    }

    /** Opens the bag holding a bought Crown, with [gold] left, and selects the Crown. */
    private fun bagWithCrown(gold: Long = 0): UserBagActivity {
        // Credits 500 plus [gold], the Crown is bought, and it then sits in Ann's bag before the
        // hub loads.
        val bag = openFromMe(app, R.id.tvMineBackpack, UserBagActivity::class.java) {
            Store.credit(ann().id, 500 + gold)
            Shop.buy(ann(), Store.mall.single { it.name == "Crown" })
        }
        // Waits for the Crown row, then climbs to the RecyclerView's direct child so the click
        // selects that row.
        var item: View = awaitMain { bag.window.decorView.findText("Crown") }
        while (item.parent !is RecyclerView) item = item.parent as View
        // Selecting the item shows its actions, such as wear and renew, that callers tap next.
        item.performClick()
        return bag
    }

    @Test
    fun meBadgeCountsNewBagItemsUntilTappedInTheBag() {
        // One Crown is bought before the hub loads, so the bag has one new item.
        val me = meTab(app) {
            Store.credit(ann().id, 500)
            Shop.buy(ann(), Store.mall.single { it.name == "Crown" })
        }
        val badge = me.findViewById<TextView>(R.id.imgMineBagUnRead)
        // The badge shows the count of new items with a plus sign: one item gives +1.
        assertEquals("+1", badge.text.toString())
        // With no unread notice, the bag entry and its word show beside the count once the bag's answer is in.
        val page = me.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        // Waits for the me page's view model to have its bag visibility, which is set once the
        // bag's answer arrives.
        awaitMain { ViewModelProvider(page)[MeViewModel::class.java].backpackVisible.value }
        // The bag entry's text must be the backpack string, not empty.
        val entry = me.findViewById<TextView>(R.id.tvMineBackpack)
        assertTrue(badge.isShown && entry.isShown && me.findViewById<View>(R.id.imgMineBackpack).isShown)
        assertEquals(me.getString(R.string.voiceroom_text_backpack), entry.text.toString())
        // Opens the bag from the same me tab whose badge is checked afterwards.
        val bag = tap(me, R.id.tvMineBackpack, UserBagActivity::class.java)
        var item: View = awaitMain { bag.window.decorView.findText("Crown") }
        while (item.parent !is RecyclerView) item = item.parent as View
        // Tapping the new item is what marks it as seen.
        item.performClick()
        // The bag's badge value being set shows the seen state was handled before leaving.
        awaitMain { ViewModelProvider(bag)[UserBagViewModel::class.java].badge.value }

        // Switching to the voice room tab and back makes the me page load again, so the badge
        // reflects the new state.
        me.findViewById<View>(R.id.lottieMainVoiceRoom).performClick()
        me.findViewById<View>(R.id.lottieMine).performClick()
        // With no unseen item left, the badge is hidden entirely, not just emptied.
        idleUntil(Duration.ofMillis(100)) { badge.visibility == View.GONE }
    }

    @Test
    fun phoneDialogsDialCodeRowListsCountriesAndCancelCloses() {
        // Account security is reached through settings; the phone row opens a dialog.
        val safe = fromSettings(R.id.tvAccountSecurity, AccountSafeActivity::class.java)
        safe.findViewById<View>(R.id.tvTelTip).performClick()
        // The dialog is taken from Robolectric's record of the latest dialog shown.
        val dialog = ShadowDialog.getLatestDialog()
        // Tapping the dial-code row must open the country list inside the same dialog.
        dialog.findViewById<View>(R.id.vSelectChangeHelper).performClick()
        assertTrue(dialog.isShowing && dialog.findViewById<View>(R.id.rvCountry).isShown)

        // Cancel must close the dialog.
        dialog.findViewById<View>(R.id.tvCancel).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun accountSafetySaysGoogleIsNotBound() {
        val safe = fromSettings(R.id.tvAccountSecurity, AccountSafeActivity::class.java)
        // Waits for the bind info to load so the Google row has been filled in.
        awaitMain { ViewModelProvider(safe)[AccountSafeViewModel::class.java].bindInfo.value }
        // With no Google account bound, the row's hint reads the unbound string.
        assertEquals(safe.getString(R.string.text_unbound), safe.findViewById<TextView>(R.id.tvGoogleName).hint?.toString())
    }

    @Test
    fun bagWearsABoughtFrame() {
        val bag = bagWithCrown()
        // The wear button shows only once the selected item is ready, so the wait returns it
        // before the click.
        awaitMain { bag.findViewById<View>(R.id.tvBagWear).takeIf { it.isShown } }.performClick()

        // The back end marks the single owned item as in use.
        idleUntil(Duration.ofMillis(100)) { Store.owned.single().using }
    }

    @Test
    fun bagRenewsAFrameForItsDays() {
        // The extra 500 gold pays for the renewal.
        val bag = bagWithCrown(gold = 500)
        // The expiry before renewal, to compare with afterwards.
        val until = Store.owned.single().expireAt
        val expiry = bag.findViewById<TextView>(R.id.tvBagItemExpiry)
        // The shown expiry text, so the wait below notices when it changes.
        val shown = expiry.text.toString()
        // Waits for the renew button to be both shown and enabled, then taps it to open the buy
        // dialog.
        awaitMain { bag.findViewById<View>(R.id.tvBagSecondary).takeIf { it.isShown && it.isEnabled } }.performClick()
        // The buy dialog is found by its fragment tag, and its buy button confirms the purchase.
        awaitMain { bag.supportFragmentManager.findFragmentByTag("userBackpackBuyGoods")?.view?.findViewById<View>(R.id.buyButton) }
            .performClick()

        // The expiry text changing means the renewal answer has reached the screen.
        awaitMain { expiry.text.toString().takeIf { it != shown } }
        // Seven days in milliseconds: 7 × 24 × 3600 × 1000 = 604,800,000 added to the old expiry.
        assertEquals(until + 7 * 24 * 3600 * 1000L, Store.owned.single().expireAt)
    }

    @Test
    fun bagPreviewsTheWornFrame() {
        // The Crown is bought and set in use before the hub loads, so the bag shows it as worn.
        val bag = openFromMe(app, R.id.tvMineBackpack, UserBagActivity::class.java) {
            Store.credit(ann().id, 500)
            Shop.buy(ann(), Store.mall.single { it.name == "Crown" }).using = true
        }
        // The play button appears only for the worn item.
        awaitMain { bag.findViewById<View>(R.id.ivPlay).takeIf { it.isShown } }
        val preview = tap(bag, R.id.ivPlay, PreviewResourceActivity::class.java)
        // The preview screen must put the avatar frame fragment in its preview container.
        val shown = awaitMain { preview.supportFragmentManager.findFragmentById(R.id.flResourcePreview) as? ResourcePreviewAvatarFrameFragment }
        // The frame sits in the screen's middle, not at its top.
        val frame = Rect().also { shown.requireView().findViewById<View>(R.id.frame).getGlobalVisibleRect(it) }
        // The window's height is the whole screen the frame is measured against.
        val height = preview.window.decorView.height
        // The frame's centre must fall between a third and two thirds of the height; with a height
        // of 1800 that is 600 to 1200.
        assertTrue(frame.centerY() in height / 3..height * 2 / 3)
    }

    /** Opens the password screen in change mode, enters the three fields and submits them. */
    private fun changePassword(old: String, new: String, again: String): PasswordSetActivity {
        // Reached through account security, whose password row opens the password screen in change
        // mode.
        val set = tap(fromSettings(R.id.tvAccountSecurity, AccountSafeActivity::class.java), R.id.tvAccountTip,
            PasswordSetActivity::class.java)
        set.findViewById<EditText>(R.id.edSetPasswordOne).setText(old)
        // The new password goes into the field with id Three and its repeat into Two.
        set.findViewById<EditText>(R.id.edSetPasswordThree).setText(new)
        set.findViewById<EditText>(R.id.edSetPasswordTwo).setText(again)
        // Submitting validates the fields and, if they pass, sends the change.
        set.findViewById<View>(R.id.tvSetPasswordCommit).performClick()
        return set
    }

    @Test
    fun passwordRulesRefuseBeforeSending() {
        // The two new passwords differ, so the screen refuses before sending.
        val set = changePassword("secret1", "newpass12", "newpass13")
        assertEquals(set.getString(R.string.text_password_inconsistent), ShadowToast.getTextOfLatestToast())
        // new12 is too short and newpassword has letters only, so each is refused with its own
        // message.
        for ((password, rule) in listOf("new12" to R.string.text_password_length_prompt,
            "newpassword" to R.string.text_password_combination_prompt)) {
            // Both new fields get the same value, so only the named rule can fail.
            listOf(R.id.edSetPasswordThree, R.id.edSetPasswordTwo).forEach { set.findViewById<EditText>(it).setText(password) }
            set.findViewById<View>(R.id.tvSetPasswordCommit).performClick()
            assertEquals(set.getString(rule), ShadowToast.getTextOfLatestToast())
        }
        // No request ending in Password, such as editPassword, may reach the back end.
        assertTrue(BackendServer.requests.none { it.endsWith("Password") })
        // The stored password stays secret1.
        assertEquals("secret1", ann().password)
    }

    @Test
    fun aWrongOldPasswordKeepsThePasswordAndThePage() {
        // secret9 is not Ann's password, so the back end refuses the change.
        val set = changePassword("secret9", "newpass12", "newpass12")
        // Waits for the request so the test checks the back end's answer, not a local refusal.
        idleUntil(Duration.ofMillis(100)) { BackendServer.requests.any { it.endsWith("editPassword") } }
        // Lets the refusal be handled before the screen is checked.
        idle()
        assertEquals("secret1", ann().password)
        // The page stays open after a refusal.
        assertFalse(set.isFinishing)
    }

    @Test
    fun emptyFeedbackAsksForTextAndSendsNothing() {
        val feedback = openFromMe(app, R.id.imgFeedback, FeedbackActivity::class.java)
        // Submits with the reason field left empty.
        feedback.findViewById<View>(R.id.tvSubmit).performClick()

        assertEquals(feedback.getString(R.string.text_please_fill_in), ShadowToast.getTextOfLatestToast())
        // Nothing is stored and the screen stays open.
        assertTrue(Store.complaints.isEmpty() && !feedback.isFinishing)
    }

    @Test
    fun aPrivacyChangeTheBackEndMissesTurnsTheSwitchBack() {
        val privacy = fromSettings(R.id.tvPrivacySettings, PrivacyActivity::class.java)
        // Waits for the switch's state to load; before that there would be no change to miss.
        idleUntil { ViewModelProvider(privacy)[PrivacySetViewModel::class.java].mOnlyFollowingMessageState.value != null }
        // With the server stopped, the change that follows cannot reach the back end.
        BackendServer.stop()
        val switch = flip(privacy, R.id.sbOnlyMessageSettings, loaded = false)
        // The failed request must turn the switch back off.
        idleUntil(Duration.ofMillis(100)) { !switch.isChecked }
    }

    @Test
    fun visitorsAreHiddenFromAUserWithoutVip() {
        val visitors = openFromMe(app, R.id.tvVisitor, VisitorListActivity::class.java) {
            // Ann has no VIP here, unlike the VIP visitors test.
            ann().visitors.add(user("Bob").id to System.currentTimeMillis())
        }
        // The screen shows the text asking for VIP instead of the list.
        awaitMain { visitors.window.decorView.findText(visitors.getString(R.string.text_vip_visitor_no_look)) }
        // Bob's name must not be shown anywhere on the screen.
        assertEquals(null, visitors.window.decorView.findText("Bob"))
    }
}
