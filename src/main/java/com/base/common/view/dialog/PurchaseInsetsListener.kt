/*
 * Serves two unrelated callbacks from one captured integer. Window insets pad a view's bottom
 * edge. A purchase query either starts a GoogleOrderTask for each purchase it finds or asks
 * GooglePayManager for another retry.
 */
package com.base.common.view.dialog

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.base.common.utils.LogPoint
import com.base.common.utils.launch.GoogleOrderTask
import com.base.common.utils.log.AppLog

// The captured value is the extra bottom padding for insets and the retry count for purchase queries.
class PurchaseInsetsListener(private val basePadding: Int) : PurchasesResponseListener, OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val barsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Bottom padding is the system-bar bottom inset plus the captured value, e.g. a 48 px bar
        // with 16 gives 64; the insets are returned unconsumed.
        v.updatePadding(bottom = barsInsets.bottom + basePadding)
        return insets
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: List<Purchase>) {
        // Each returned purchase gets its own GoogleOrderTask started and one log entry.
        if (purchasesList.isNotEmpty()) {
            purchasesList.forEach {
                GoogleOrderTask(it).startTask()
                LogPoint.log(
                    "Google充值",
                    "钱包页:补单Rsa:${it.accountIdentifiers?.obfuscatedAccountId}__${it.saveibgomer()}__${it.samswcjwmer()}__${it.safrclvymer()[0]}__${it.saeqsudxmer()}"
                )
            }
        } else {
            LogPoint.log("Google充值", "重试查询不到补单")
            AppLog.logWarning(GooglePayManager.TAG, "没查到漏单，准备重试")
            // The retry count passed on is the captured value plus one, so a listener created with
            // 2 schedules attempt 3.
            GooglePayManager.scheduleRetry(basePadding + 1)
        }
    }
}
