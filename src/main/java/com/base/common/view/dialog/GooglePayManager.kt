/*
 * Starts in-app store purchases and retries the check for missed purchases through one store
 * client kept in the companion object. Every manager instance therefore shares the client, the
 * current result listener and the last payment trace. A payment runs through startPay: it logs
 * device store details, drops a repeat of the trace already in flight, connects, looks up the
 * single in-app product, and opens the purchase screen over the top activity with the trace
 * attached. updateStatus(0) clears the trace so the order can be paid again. scheduleRetry
 * reconnects through RetryBillingListener on the main thread, and stops once the retry count
 * reaches three.
 */
package com.base.common.view.dialog

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient as BillingClientProvider
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingClientStateListener as BillingSetupListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.base.common.base.app.BaseApplication
import com.base.common.base.base.BasicQueryLimiter
import com.base.common.utils.ActivityStack
import com.base.common.utils.LogPoint
import com.base.common.utils.log.LogUtils
import com.google.android.gms.common.GoogleApiAvailability
import com.base.common.base.base.AppNavigator

/**
 * Holds no state of its own: every method reads or writes companion fields, so instances are
 * interchangeable.
 */
class GooglePayManager {

    companion object {
        val TAG = "谷歌充值"

        /**
         * Created at most once, by create or startPay, and then reused. RetryBillingListener
         * reconnects this same client.
         */
        var billingClient: BillingClient? = null
        /**
         * Only one listener exists app-wide, and each accepted startPay or setResultListener call
         * replaces the previous one.
         */
        var resultListener: PurchaseResultListener? = null

        /** The manager the wallet keeps while it is shown. */
        var instance: GooglePayManager? = null

        /** A manager whose store client exists from now on (see [createBillingClient]). */
        fun create(probe: Boolean): GooglePayManager {
            // The probe flag matters only on the first call. Later calls reuse the existing client
            // whatever flag they pass.
            if (billingClient == null) {
                billingClient = createBillingClient(probe)
            }
            return GooglePayManager()
        }
        private val rateLimiter = BasicQueryLimiter(10)
        private const val MAX_RETRY_COUNT = 3
        /**
         * Retries are posted here, so they run on the main thread and can all be cancelled at
         * once.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Trace of the payment last accepted by startPay. Null means no payment is in flight.
         */
        private var lastRechargeTrace: String? = null

        /** The payment in flight and its listener, under the pay dialog's names (AppNavigator). */
        val payInfo: String? get() = lastRechargeTrace
        val payListener: PurchaseResultListener? get() = resultListener

        /** Status 0: no payment in flight, so the same order may be paid again. */
        fun updateStatus(status: Int) {
            // Any other status leaves the trace set. For example, updateStatus(1) keeps a repeat
            // of the same trace blocked.
            if (status == 0) lastRechargeTrace = null
        }
        /**
         * probe = true adds setQueriesRequired to the builder. Every client gets the shared
         * limiter, and the purchase listener that reports each purchase to the server.
         */
        fun createBillingClient(probe: Boolean): BillingClient {
            val builder = BillingClientProvider.Builder(BaseApplication.getInstance())
                .setRateLimiter(rateLimiter)
                .setListener(AppNavigator(0))

            if (probe) {
                builder.setQueriesRequired()
            }

            return builder.build()
        }

        /**
         * 重试调度（使用Handler）
         */
        fun scheduleRetry(retryCount: Int) {
            // With a limit of 3, a call with retryCount 3 or more only logs. Counts 0 to 2
            // schedule one more attempt.
            if (retryCount >= MAX_RETRY_COUNT) {
                LogUtils.logInfo(TAG, "补单重试次数已达上限: $MAX_RETRY_COUNT")
                return
            }

            // The delay is fixed: every attempt waits 3000 ms and the wait doesn't grow between
            // attempts.
            val delaySec = 3
            val delayMillis = delaySec * 1000L

            LogUtils.logInfo(TAG, "补单将在 ${delayMillis}ms 后执行，当前重试次数: $retryCount")

            // Clearing the handler first keeps at most one retry pending, so a newer schedule
            // replaces an older one.
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed({
                // The listener carries the count forward, so its own failure schedules count + 1.
                billingClient?.startConnection(RetryBillingListener(retryCount))
            }, delayMillis)
        }
    }

    /** The listener told of purchases until a payment is started with its own. */
    fun setResultListener(listener: PurchaseResultListener) {
        resultListener = listener
    }

    /**
     * goodsID is the store product id to buy and rechargeTrace is the order's trace. Outcomes go
     * to the listener stored in the companion.
     */
    fun startPay(goodsID: String?, rechargeTrace: String, resultListener: PurchaseResultListener) {
        val gmsContext = BaseApplication.getInstance()
        // Any exception during the check reads as false. The result is only logged and doesn't
        // change the flow.
        val is_GP_available = try {
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(gmsContext.applicationContext) == com.google.android.gms.common.ConnectionResult.SUCCESS
        } catch (e: Exception) {
            false
        }

        val gmsVersionContext = BaseApplication.getInstance()
        // Becomes -1 when the version can't be read. It is only logged.
        val gmsServiceVersion = try {
            GoogleApiAvailability.getInstance()
                .getApkVersion(gmsVersionContext.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }

        val storeContext = BaseApplication.getInstance()
        val googlePlayStoreVersion = try {
            val packageManager = storeContext.packageManager
            val sdkInt = Build.VERSION.SDK_INT
            // API 33 and later need the PackageInfoFlags overload; older releases take an int
            // flag.
            val packageInfo: PackageInfo = if (sdkInt >= 33) {
                packageManager.getPackageInfo("com.android.vending", PackageManager.PackageInfoFlags.of(0))
            } else {
                packageManager.getPackageInfo("com.android.vending", 0)
            }
            // longVersionCode exists from API 28 (P) on; earlier releases expose only the int
            // versionCode.
            val versionCode = if (sdkInt >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
            Pair(versionCode, packageInfo.versionName ?: "")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // -1 marks the package as not found and -2 marks any other failure, which keeps the
            // two cases apart in the log.
            Pair(-1L, "")
        } catch (e: Exception) {
            e.printStackTrace()
            Pair(-2L, "")
        }


        LogPoint.log(
            "Google充值",
            "下单信息:$goodsID" + "_" + rechargeTrace +
                    "       谷歌信息__谷歌服务可用:${is_GP_available}__谷歌服务版本:${gmsServiceVersion}__谷歌商店版本:$googlePlayStoreVersion"
        )
        // A call with the trace already in flight stops here. For example, sending the same trace
        // twice opens only one purchase screen.
        if (rechargeTrace == lastRechargeTrace) {
            LogPoint.log("Google充值", "拦截-相同trace:" + rechargeTrace)
            return
        }

        // The trace is stored before the activity check and the connection, so it stays set even
        // if the steps below stop early. Only updateStatus(0) clears it.
        lastRechargeTrace = rechargeTrace

        LogUtils.logInfo(TAG, "开始支付:${goodsID}  ${rechargeTrace}")
        // Callbacks read this field when they fire, so errors from older pending connections also
        // reach the newest listener.
        GooglePayManager.resultListener = resultListener

        // 获取当前栈顶 Activity
        val activity = ActivityStack.current()
        // Without a foreground activity the purchase screen can't be launched, so the call ends
        // without notifying the listener.
        if (activity == null) {
            return
        }

        // Builds the client with probe = true only when none exists yet.
        if (billingClient == null) {
            billingClient = createBillingClient(probe = true)
        }

        // 连接到Google Play
        billingClient?.startConnection(object : BillingSetupListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                LogPoint.log(
                    "Google充值",
                    "startPay:连接成功:" + billingResult.responseCode + "__" + billingResult.debugMessage
                )
                // Code 0 is the billing library's OK. For any other code only the log line above
                // is written and the listener isn't called.
                if (billingResult.responseCode == 0) {
                    LogUtils.logInfo(TAG, "连接成功:${billingResult.responseCode}")

                    // 构建单个 inapp 商品的查询参数
                    val product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(goodsID)
                        .setProductType("inapp")
                        .build()
                    val params = QueryProductDetailsParams.newBuilder()
                        .setProductList(listOf(product))
                        .build()

                    billingClient?.queryProductDetailsAsync(params) { detailsResult, productDetailsList ->
                        if (detailsResult.responseCode == 0 && !productDetailsList.isNullOrEmpty()) {
                            // Only the first returned detail is bought, and the account id field
                            // carries rechargeTrace along with the purchase.
                            val billingParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(
                                    listOf(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetailsList[0])
                                            .build()
                                    )
                                )
                                .setObfuscatedAccountId(rechargeTrace)
                                .build()
                            billingClient?.launchBillingFlow(activity, billingParams)
                        } else {
                            LogUtils.logError(TAG, "查询失败: ${detailsResult.responseCode}")
                            // The listener receives the response code as text. An empty list
                            // returned with code 0 therefore sends "0".
                            GooglePayManager.resultListener?.onError(detailsResult.responseCode.toString())
                        }
                    }
                }
            }

            // A dropped connection reports the fixed text "Billing Disconnected" to the current
            // listener. No reconnect is attempted here.
            override fun onBillingServiceDisconnected() {
                LogPoint.log("Google充值", "startPay:连接失败")
                LogUtils.logError(TAG, "连接失败")
                GooglePayManager.resultListener?.onError("Billing Disconnected")
            }
        })
    }

    // startPay under the names the first-charge and pay-channel pages call.
    fun purchase(goodsID: String?, rechargeTrace: String, resultListener: PurchaseResultListener) =
        startPay(goodsID, rechargeTrace, resultListener)

    /**
     * Same as purchase: a plain forward to startPay.
     */
    fun pay(goodsID: String?, rechargeTrace: String, resultListener: PurchaseResultListener) =
        startPay(goodsID, rechargeTrace, resultListener)
}

/** The store purchase manager, as the first-charge page names it. */
typealias GooglePayHelper = GooglePayManager
