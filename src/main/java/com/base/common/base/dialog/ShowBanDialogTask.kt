/*
 * Runnable that builds a BanUserDialog on the given activity, binds the ban info (which may be
 * null) and shows it unless the activity is finishing. Any exception is logged and printed, not
 * thrown.
 */
package com.base.common.base.dialog

import android.app.Activity
import android.util.Log
import drarotia.UserBanInfoBean as BanInfo

class ShowBanDialogTask(private val activity: Activity,private val banInfo: BanInfo?) : Runnable {
    override fun run() {
        try {
            if (!activity.isFinishing) {
                BanUserDialog(activity).apply {
                    bindBanInfo(banInfo)
                    show()
                }
            }
        } catch (e: Exception) {
            Log.e("BanUserDialog", "显示对话框失败: ${e.message}")
            e.printStackTrace()
        }
    }
}
