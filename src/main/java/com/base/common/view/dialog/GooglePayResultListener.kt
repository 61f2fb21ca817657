/*
 * Callbacks reporting the outcome of a Google Play Billing purchase query.
 */
package com.base.common.view.dialog

import com.android.billingclient.api.Purchase

interface GooglePayResultListener {
    fun onPurchased(purchase: Purchase)
    fun onQueryEmpty()
    fun onError(msg: String)
    fun onFinished()
}
