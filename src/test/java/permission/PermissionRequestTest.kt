/*
 * Robolectric tests run a permission request against a real FragmentActivity, read what it asked
 * for from its shadow and feed the answer back through onRequestPermissionsResult. Outcome records
 * every callback, so a test can check that nothing was reported before the answer and exactly what
 * was reported after.
 */
package permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.base.common.utils.PermissionHelper
import com.base.common.utils.PermissionUtils
import host.CallbackHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.ArrayList

@RunWith(RobolectricTestRunner::class)
class PermissionRequestTest {

    private class Outcome : CallbackHost {
        val calls = ArrayList<Triple<Boolean, List<*>, List<*>>>()
        override fun onRequestResult(allGranted: Boolean, granted: ArrayList<*>?, denied: ArrayList<*>?) {
            // Null lists are stored as empty ones, so a recorded call compares against plain lists
            // without a null case.
            calls.add(Triple(allGranted, granted.orEmpty(), denied.orEmpty()))
        }
    }

    /** A request asks the user for what is not granted yet and reports the answer per permission. */
    @Test
    fun requestAsksForMissingPermissionsAndReportsTheAnswer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val outcome = Outcome()
        PermissionUtils.request(
            PermissionBuilder(activity).permissions(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)),
            outcome
        )
        // Nothing is reported while the request is pending; the callback comes only after the
        // result below.
        assertTrue(outcome.calls.isEmpty())
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), asked.requestedPermissions.toList())

        // RECORD_AUDIO is granted and CAMERA denied, in the order asked, so the single call is
        // expected to carry false, [RECORD_AUDIO] and [CAMERA].
        activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
        )
        assertEquals(listOf(Triple(false, listOf(Manifest.permission.RECORD_AUDIO), listOf(Manifest.permission.CAMERA))), outcome.calls)
    }

    /** Permissions already granted are answered without asking; the album type checks its permission. */
    @Test
    fun grantedPermissionsAreAnsweredWithoutAsking() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // With the permission granted beforehand, the request has to answer without asking, which
        // the null lastRequestedPermission below confirms.
        shadowOf(activity.application).grantPermissions(PermissionHelper.getPermission(1))
        var answer: Boolean? = null
        PermissionHelper.request(PermissionBuilder(activity).request(PermissionHelper.getPermission(1))) { answer = it }
        // Runs whatever is queued on the main looper, so an answer delivered through a post
        // reaches answer before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, answer)
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
        assertTrue(PermissionHelper.hasPermission(1, activity))
    }
}
