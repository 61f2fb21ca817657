/*
 * Listens for the Play Billing connection on the MainViewModel's billing client to finish and,
 * once connected, asks for the account's in-app purchases.
 */
package com.model.login.ui.viewmodel

import com.android.billingclient.api.BillingClientStateListener as BillingConnectionListener
import com.android.billingclient.api.QueryPurchasesParams as PurchaseQueryParams
import com.android.billingclient.api.BillingResult

//连接到Google Play
class BillingSetupListener(val viewModel: MainViewModel) :
    BillingConnectionListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        // Response code 0 is BillingResponseCode.OK; any other result skips the query.
        if (result.responseCode == 0) {
            //具体查询商品google
            val builder = PurchaseQueryParams.Builder()
            // "inapp" limits the query to one-time products, leaving subscriptions out.
            builder.setProductType("inapp")
            val paramGOOGLE = builder.build()
            viewModel.billingClient.queryPurchasesAsync(paramGOOGLE) { _, _ -> }
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
