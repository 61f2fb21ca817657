package permission.contract

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import compat.ContextPermissions

/**
 * Maps each requested permission name to whether it was granted. Every path in the shown code
 * returns a Map<String, Boolean>, even though the declared type is Any.
 */
internal class PermissionRequestContract : ResultContract<Array<String>, Any>() {

    companion object {
        /**
         * The [Intent] extra representing an array of permission names.
         */
        const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
        /**
         * The [Intent] extra representing the result of a permission request.
         * The array of grant results will match the array of permissions passed in with
         * [EXTRA_PERMISSIONS]
         */
        const val EXTRA_PERMISSION_GRANT_RESULTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
        /**
         * The [Intent] action representing the [Intent] to request permissions
         */
        const val ACTION_REQUEST_PERMISSIONS =
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
    }

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any {
        if (resultCode != Activity.RESULT_OK) {
            // A cancelled result, a missing intent or missing extras all give an empty map rather
            // than an error.
            return emptyMap<String, Boolean>()
        }
        if (intent == null) {
            return emptyMap<String, Boolean>()
        }
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)

        if (grantResults == null || permissions == null) {
            return emptyMap<String, Boolean>()
        }

        val results = grantResults.map { it == PERMISSION_GRANTED }
        // zip stops at the shorter of the two lists. If a permission name repeats, toMap keeps its
        // last result.
        return permissions.filterNotNull().zip(results).toMap()
    }

    @SuppressLint("WrongConstant")
    override fun getImmediateResult(context: Context, input: Array<String>): ResultContract.ImmediateResult<Any>? {
        // An empty request is resolved at once, without launching anything.
        if (input.isEmpty()) {
            return ResultContract.ImmediateResult(emptyMap<String, Boolean>())
        }
        input.forEach { permission ->
            val result = ContextPermissions.checkSelfPermission(context, permission)
            if (result != PERMISSION_GRANTED) {
                // A single missing grant means the request has to go through the launched intent
                // instead.
                return null
            }
        }
        // Once all individual permissions are granted we can resolve the request
        return ResultContract.ImmediateResult(input.associateWith { true })
    }
}
