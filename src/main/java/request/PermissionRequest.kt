package request

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.content.pm.PackageManager
import host.CallbackHost
import permission.contract.PermissionRequestContract
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * One permission request, built by permission.PermissionBuilder. attach asks the user for the
 * runtime permissions not yet granted (those already granted answer at once) and tells the host
 * the outcome; special permissions are only checked, as no dialog grants them.
 */
class PermissionRequest(
    val activity: FragmentActivity?,
    val fragment: Fragment?,
    val normalPermissions: MutableSet<String>,
    val specialPermissions: MutableSet<String>
) {
    /** Run before asking, to explain why (the app leaves them empty). */
    var firstCallback: (() -> Unit)? = null

    /** Run when a permission was denied for good (the app leaves them empty). */
    var secondCallback: (() -> Unit)? = null

    fun attach(host: CallbackHost) {
        val owner = activity ?: fragment!!.requireActivity()
        firstCallback?.invoke()
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = owner.activityResultRegistry.register(
            "permission_request#" + counter.incrementAndGet(), PermissionRequestContract()
        ) { result ->
            launcher?.unregister()
            @Suppress("UNCHECKED_CAST")
            val answers = result as Map<String, Boolean>
            val granted = ArrayList<String>()
            val denied = ArrayList<String>()
            normalPermissions.forEach { if (answers[it] == true) granted.add(it) else denied.add(it) }
            specialPermissions.forEach {
                if (ContextCompat.checkSelfPermission(owner, it) == PackageManager.PERMISSION_GRANTED) granted.add(it)
                else denied.add(it)
            }
            if (denied.isNotEmpty()) secondCallback?.invoke()
            host.onRequestResult(denied.isEmpty(), granted, denied)
        }
        launcher.launch(normalPermissions.toTypedArray())
    }

    /** Asks, telling block only whether all were granted. */
    fun setCallback(block: (Boolean) -> Unit) = attach(object : CallbackHost {
        override fun onRequestResult(allGranted: Boolean, granted: ArrayList<*>?, denied: ArrayList<*>?) = block(allGranted)
    })

    private companion object {
        val counter = AtomicInteger()
    }
}
