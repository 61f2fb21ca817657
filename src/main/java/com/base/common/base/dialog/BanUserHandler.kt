/*
 * Sends ban info to a ban dialog on the activity that ActivityHelper reports as current. A null
 * banInfo is dropped, and with no live activity handleBan only logs an error, so nothing is kept
 * for later.
 */
package com.base.common.base.dialog

import android.util.Log
import com.base.common.utils.ActivityHelper
import drarotia.UserBanInfoBean as BanInfo

object BanUserHandler : BanDialog {

    override fun showBanInfo(banInfo: BanInfo?) {
        banInfo?.let { handleBan(it) }
    }

    fun handleBan(banInfo: BanInfo) {
        Log.d("BanUserHandlerImpl", "处理封禁信息: $banInfo")
        val activity = ActivityHelper.getCurrentActivity()
        Log.d("BanUserHandlerImpl", "当前Activity: $activity, isFinishing: ${activity?.isFinishing}")

        if (activity != null && !activity.isFinishing) {
            Log.d("BanUserHandlerImpl", "准备显示封禁对话框")
            BanUserDialog.showDialog(activity, banInfo)
        } else {
            Log.e("BanUserHandlerImpl", "无法显示封禁对话框: Activity为null或正在finishing")
        }
    }
}
