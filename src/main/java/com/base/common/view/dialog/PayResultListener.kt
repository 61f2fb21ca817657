package com.base.common.view.dialog

import com.android.billingclient.api.Purchase

/** The outcome of a store purchase started through [GooglePayManager]. */
interface PayResultListener {
    fun onPurchased(purchase: Purchase)
    fun onCancelled()
    fun onError(debugMessage: String)
    fun onNotAvailable() {}
    fun onPayStart() {}
}

typealias PurchaseResultListener = PayResultListener
typealias PurchaseListener = PayResultListener
