package support

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.base.common.view.dialog.GooglePayManager

/** Hands the store's answer to a purchase flow to the listener of the payment that started it. */
class ReceivedPurchasesListener : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val listener = GooglePayManager.resultListener ?: return
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases?.forEach { listener.onPurchased(it) }
            BillingClient.BillingResponseCode.USER_CANCELED -> listener.onCancelled()
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> listener.onNotAvailable()
            else -> listener.onError(billingResult.debugMessage)
        }
    }
}
