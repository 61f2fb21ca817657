/*
 * Checks how BannerPagerAdapter turns banner beans into pages. It builds a real FragmentActivity
 * under Robolectric so the adapter has a fragment manager and a lifecycle to attach to. One bean
 * has a known type and a data map, the other an unrecognised type and no data. Each page made is
 * checked for its class and for its "json" argument.
 */
package com.model.login

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.model.login.ui.dialog.task.fragment.MainTaskSignDialogFragment
import com.model.login.ui.dialog.task.fragment.MainTaskUnknownBannerFragment
import drarotia.LoginBannerBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pager.BannerPagerAdapter

/** The task dialog's pages: each banner gets the page its type names, with its data; an unknown type gets the fallback page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskBannerPagesTest {

    @Test
    fun eachBannerGetsThePageOfItsTypeWithItsData() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Page positions follow the list order: position 0 is the SIGN_TASK bean with data day=3,
        // and position 1 is the SOMETHING_NEW bean with null data.
        val adapter = BannerPagerAdapter(
            listOf(LoginBannerBean("SIGN_TASK", mapOf("day" to 3)), LoginBannerBean("SOMETHING_NEW", null)),
            activity.supportFragmentManager, activity.lifecycle
        )

        val sign = adapter.createFragment(0)
        val other = adapter.createFragment(1)

        assertTrue(sign is MainTaskSignDialogFragment)
        // The data map {day=3} reaches the sign page serialised as the JSON text {"day":3} under
        // the "json" argument key.
        assertEquals("{\"day\":3}", sign.arguments?.getString("json"))
        assertTrue(other is MainTaskUnknownBannerFragment)
        // With null data the fallback page carries no "json" string; the safe call also passes if
        // the fragment has no arguments bundle at all.
        assertNull(other.arguments?.getString("json"))
    }
}
