/*
 * Billing connection callback: when setup finishes with response OK, it asks GooglePayHelper's
 * shared client for owned in-app purchases and hands the result to ReplacementListener. Both setup
 * results and disconnects are recorded through LogPoint and LogUtil.
 */
package com.base.common.view.dialog

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.base.common.utils.LogPoint
import com.base.common.utils.log.LogUtil

class GooglePayConnectionListener : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        LogPoint.record(
            "Google充值",
            "补单连接成功:${billingResult.responseCode}__${billingResult.debugMessage}"
        )
        LogUtil.i(
            GooglePayHelper.TAG,
            "连接成功:${billingResult.responseCode}"
        )
        //连接成功,查询补单
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

            val params = QueryPurchasesParams.newBuilder()
                .apply {
                    setProductType(BillingClient.ProductType.INAPP)
                }.build()

            // The ?. call skips the query when GooglePayHelper.mBillingClient is null.
            GooglePayHelper.mBillingClient?.queryPurchasesAsync(params, ReplacementListener())
        }
    }

    /**
     * Only logs the disconnect; no reconnect is attempted here.
     */
    override fun onBillingServiceDisconnected() {
        LogPoint.record(
            "Google充值",
            "补单连接失败"
        )
        LogUtil.e(
            GooglePayHelper.TAG,"连接失败"
        )
    }

}
