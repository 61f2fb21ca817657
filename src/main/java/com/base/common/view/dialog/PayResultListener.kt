package com.base.common.view.dialog

import com.android.billingclient.api.Purchase

/** The outcome of a store purchase started through [GooglePayManager]. */
interface PayResultListener {
    fun onPurchased(purchase: Purchase)
    fun onCancelled()
    fun onError(debugMessage: String)
    fun onNotAvailable() {}
    fun onPayStart() {}

    // The same answers under the names the pay dialog's callers use.
    fun onPaySuccess(purchase: Purchase) = onPurchased(purchase)
    fun onPayFailed(debugMessage: String) = onError(debugMessage)
    fun onPayCancel() = onCancelled()
}

typealias PurchaseResultListener = PayResultListener
typealias PurchaseListener = PayResultListener
