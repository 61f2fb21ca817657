/*
 * Runs one UI action on an H5WebActivity, chosen by the integer id given at construction. Ids 0
 * and 2 send the device language and the app version to the page through callJsMethod, and id 1
 * closes the activity. Every other id drives the loading indicator.
 */
package com.base.common.view.web

import com.base.common.utils.getStringById
import com.base.network.utils.DeviceInfo2
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import jsbridge.AppVersion
import jsbridge.LangCode

class H5ActionRunnable(
    private val activity: H5WebActivity,
    private val actionId: Int
) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                activity.callJsMethod(
                    LangCode(DeviceInfo2.language),
                    "getLangCode"
                )
            }

            1 -> {
                activity.finish()
            }

            2 -> {
                activity.callJsMethod(
                    AppVersion(DeviceInfo2.appVersion),
                    "getAppVersion"
                )
            }

            // Id 3 hides the loading indicator and reports a cancelled payment, while id 4 only
            // shows the indicator.
            3 -> {
                activity.showLoading(false)
                ToastUtils.showToast(
                    getStringById(R.string.text_pay_cancel)
                )
            }
            4 -> {
                activity.showLoading(true)
            }
            else -> {
                activity.showLoading(false)
                ToastUtils.showToast(
                    getStringById(R.string.text_no_product)
                )
            }
        }
    }
}
