/*
 * Connection callback for the missed-purchase recovery that GooglePayManager.scheduleRetry starts.
 * When the shared client connects with code 0, it asks for all in-app purchases and hands them to
 * PurchaseInsetsListener with the same retry count. A failed setup or a dropped connection instead
 * schedules another attempt with the count raised by one, so the chain ends once scheduleRetry
 * reaches its limit.
 */
package com.base.common.view.dialog

import com.android.billingclient.api.BillingClientStateListener as BillingSetupListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.BillingResult
import com.base.common.utils.LogPoint
import com.base.common.utils.log.LogUtils

class RetryBillingListener(private val retryCount: Int) : BillingSetupListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        LogPoint.log(
            "Google充值",
            "补单连接，responseCode: ${billingResult.responseCode}，重试:${retryCount}" + "__" + billingResult.debugMessage
        )
        if (billingResult.responseCode == 0) {
            LogUtils.logInfo(GooglePayManager.TAG, "补单连接成功，开始查询漏单")

            val queryPurchaseParams = QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build()

            GooglePayManager.billingClient?.queryPurchasesAsync(
                queryPurchaseParams,
                PurchaseInsetsListener(retryCount)
            )
        } else {
            LogUtils.logError(
                GooglePayManager.TAG,
                "补单连接失败，responseCode: ${billingResult.responseCode}，准备重试"
            )
            // For example, a listener with count 2 that fails calls scheduleRetry(3), which only
            // logs.
            GooglePayManager.scheduleRetry(retryCount + 1)
        }
    }

    override fun onBillingServiceDisconnected() {
        LogPoint.log("Google充值", "补单连接断开，准备重试:${retryCount}")
        LogUtils.logError(GooglePayManager.TAG, "补单连接断开，准备重试")
        GooglePayManager.scheduleRetry(retryCount + 1)
    }
}
