package com.base.common.view.dialog

import com.android.billingclient.api.Purchase
import com.base.common.utils.launch.GoogleOrderTask
import com.base.common.utils.log.LogUtils

/**
 * The wallet's standing payment listener: a purchase the store reports as paid is handed to the
 * server by [GoogleOrderTask]; cancels and errors are only logged.
 */
class DefaultPayResultListener : PayResultListener {
    override fun onPurchased(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            GoogleOrderTask(purchase).startTask()
        }
    }

    override fun onCancelled() {
        LogUtils.logInfo(GooglePayManager.TAG, "cancelled")
    }

    override fun onError(debugMessage: String) {
        LogUtils.logError(GooglePayManager.TAG, debugMessage)
    }
}
