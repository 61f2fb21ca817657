/*
 * Consumes a Google Play purchase through the app's API. It logs the purchase details first, then
 * sends the consume request and retries it on error. The entry point is startTask.
 */
package com.base.common.utils.launch

import com.android.billingclient.api.Purchase
import com.base.common.utils.LogPoint
import com.base.common.utils.encryptParams
import com.base.network.http.NetworkManager
import com.base.network.http.request
class GoogleOrderTask(
    val purchase: Purchase
) : LaunchTask() {

    private var retryCount = 0
    private val maxRetries = 3

    fun startTask() {
        // A purchase with no product id is skipped, with no log and no request.
        val productId = purchase.products.firstOrNull() ?: return
        LogPoint.log(
            "Google充值",
            "消费Rsa:${purchase.accountIdentifiers?.obfuscatedAccountId}__${purchase.orderId}__${purchase.purchaseToken}__${purchase.products[0]}"
        )
        NetworkManager.apiService.consumeGoogleIap(
            encryptParams(purchase.purchaseToken),
            productId,
            "token,productId"
        ).request(onError = { _, _ ->
            // Retry the consume request until the retry limit is reached
            if (++retryCount < maxRetries) {
                // retryCount is incremented before the check, so at most three requests are sent:
                // counts 1 and 2 retry, and 3 stops.
                startTask()
            }
        })
    }
}
