package com.base.common.base.base

import android.view.View
import backend.BackendServer
import backend.nextScreen
import com.base.common.base.dialog.BaseLoadingDialog
import com.base.common.utils.ActivityStack
import com.cheers.samer.R
import com.model.me.meTab
import com.model.me.ui.activity.SetActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What every screen gets from the base activity, on the settings screen opened from the me tab: it joins the activity
 * stack, shows the shared loading dialog, and its layout's back button closes it, which leaves the stack and the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class BaseActivityJobTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun screenJoinsTheStackShowsLoadingAndClosesOnItsBackButton() {
        val app = RuntimeEnvironment.getApplication()
        val main = meTab(app)
        main.findViewById<View>(R.id.imgSettings).performClick()
        val screen = Robolectric.buildActivity(SetActivity::class.java, nextScreen(app)).setup()
        val settings = screen.get()
        assertSame(settings, ActivityStack.current())
        assertTrue(settings.supportFragmentManager.fragments.any { it is BaseLoadingDialog })

        settings.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(settings.isFinishing)
        screen.pause().stop().destroy()
        assertSame(main, ActivityStack.current())
        assertFalse(settings.isLoading())
    }
}
