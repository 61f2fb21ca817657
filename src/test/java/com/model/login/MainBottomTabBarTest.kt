/*
 * Builds a bare activity that holds a MainBottomTabBarView and drives the bar directly. Taps on
 * tab icons are collected through the select listener. The test then checks each label's selected
 * state and the visibility of the unread badge.
 */
package com.model.login

import android.app.Activity
import android.view.View
import com.cheers.samer.R
import com.model.login.widget.MainBottomTabBarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tabs.TabType

/** The main hub's tab bar: a tapped tab is reported and shown selected; the messages badge follows the unread count. */
@RunWith(RobolectricTestRunner::class)
class MainBottomTabBarTest {

    private fun tabBar(): MainBottomTabBarView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme is set before the view is constructed, so the bar inflates with the app's
        // theme attributes.
        activity.setTheme(R.style.AppTheme)
        return MainBottomTabBarView(activity, null).also { activity.setContentView(it) }
    }

    @Test
    fun tappedTabIsReportedAndSelected() {
        val bar = tabBar()
        val selected = mutableListOf<Int>()
        bar.setSelectListener { selected.add(it) }

        // the messages icon, which the bar's binding pairs with the messages label
        bar.findViewById<View>(R.id.lottieMainGame).performClick()
        bar.findViewById<View>(R.id.lottieMine).performClick()

        // Two taps give two reports, in tap order, and only the last tapped tab's label stays
        // selected.
        assertEquals(listOf(TabType.TYPE_CHAT, TabType.TYPE_MINE), selected)
        assertTrue(bar.findViewById<View>(R.id.tvLottieMine).isSelected)
        assertFalse(bar.findViewById<View>(R.id.tvLottieChar).isSelected)
    }

    @Test
    fun messagesBadgeShowsOnlyForUnread() {
        val bar = tabBar()
        val badge = bar.findViewById<View>(R.id.tvUnreadCount)

        // A positive count shows the badge, and zero hides it as GONE rather than INVISIBLE.
        bar.setImUnreadCountBadge(3)
        assertEquals(View.VISIBLE, badge.visibility)
        bar.setImUnreadCountBadge(0)
        assertEquals(View.GONE, badge.visibility)
    }
}
