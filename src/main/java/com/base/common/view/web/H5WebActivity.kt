/*
 * Shows a web page inside an AgentWeb web view and exposes this activity to the page's JavaScript
 * under the name "android". Page calls arrive on the web view's bridge thread, so most of them
 * post their work to the main thread before touching views or reading the web view's URL. Answers
 * go back through callJsMethod, which serialises a value with Gson and calls a named JavaScript
 * function through jsBridge. The page starts a recharge by calling openPayChannel, which goes to
 * the view model, then the payChannel observer, then GooglePayManager, then payResultListener. The
 * page can also save a picture: onDownloadPicture checks and decodes base64 or data-URL image
 * data, writes it to the shared Pictures collection and reports the result to the page. initData
 * must run before any bridge call, because it creates webView, agentWeb and jsBridge.
 */
package com.base.common.view.web

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import databinding.ActivityH5WebBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.Purchase
import com.base.common.base.base.BaseActivity
import com.base.common.event.BusEvent
import com.base.common.utils.addTraceParam
import com.base.common.utils.setVisibleOrGone
import com.base.common.view.dialog.GooglePayManager
import com.base.common.view.dialog.PayResultListener
import com.base.network.http.NetworkManager
import com.base.network.utils.DeviceInfo2
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cheers.samer.R
import com.google.gson.Gson
import com.just.agentweb.AgentWeb
import permission.PermissionChecker
import permission.PermissionBuilder as PermissionHelper
import agentweb.AgentWebChromeClient
import agentweb.AgentWebView
import agentweb.AgentWebViewClient
import agentweb.WebJsBridge
import androidx.viewbinding.ViewBinding
import drarotia.BaseRequestContextBean
import domain.DomainConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 套壳H5基类
 */
@Route(path = "/model_base_common/H5WebActivity")
open class H5WebActivity : BaseActivity<ViewBinding>() {

    /**
     * Internal so that the companion's saveBase64Image can read it through the activity it is
     * given.
     */
    internal val logTag = "H5WebActivity"

    private val jsInterfaceName = "android"

    /**
     * Read from the intent in initData and passed unchanged to loadUrl, even when it is null.
     */
    private var url: String? = null
    /**
     * Starts as the intent extra. setTopBarTitle replaces it, and goNewH5WebActivity forwards the
     * current value to the next page.
     */
    private var title: String? = null
    /**
     * Written only when a purchase reports PURCHASED, then passed to the order status dialog.
     */
    private var orderId: String? = null

    /**
     * This cast holds only because createBinding always inflates ActivityH5WebBinding.
     */
    private val h5Binding
        get() = binding as ActivityH5WebBinding

    //AgentWeb库提供
    var agentWeb: AgentWeb? = null
    /**
     * The activity creates this instance itself and hands it to AgentWeb. onDestroy sets it back
     * to null, so later onOwnPage checks read a null URL.
     */
    private var webView: AgentWebView? = null

    //JavaScript与Native之间交互桥接器，用于执行JavaScript代码
    private var jsBridge: WebJsBridge? = null
    /**
     * Owns the loading flag and the recharge events that initListener observes.
     */
    internal val viewModel: H5WebViewModel by viewModels()

    /**
     * Left empty here; the system bar colours are set in initData through setStatusBarDark.
     */
    override fun initStatusBar() = Unit

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityH5WebBinding.inflate(inflater)
    }

    /**
     * The order matters. The views and the back handler are set up first, then the web view and
     * AgentWeb, then the settings and the bridge, and the URL is loaded last. This way the
     * "android" object exists before the page's first script runs.
     */
    override fun initData() {
        setStatusBarDark(true)
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title")

        h5Binding.tvTitle.text = title
        h5Binding.flTitleBack.setOnClickListener {
            finish()
        }

        //返回键优先回退网页历史
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Back goes one step back in the page history while there is any. It closes the
                // screen only when no history is left. The title bar's back button closes the
                // screen straight away.
                override fun handleOnBackPressed() {
                    if (webView != null && webView!!.canGoBack()) {
                        webView?.goBack()
                        return
                    } else {
                        finish()
                    }
                }
            },
        )

        // The web view is transparent, and so is AgentWeb's parent layout (set later in initData).
        // The activity background therefore shows until the page paints.
        webView = AgentWebView(this)
        webView?.setBackgroundColor(Color.TRANSPARENT)
        webView?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )

        // Inflated with no parent, because AgentWeb places this view itself when the main frame
        // fails to load.
        val errorLayout = layoutInflater.inflate(
            R.layout.view_h5_load_error, null, false
        )
        // Fails fast with the resource name if the error layout has no tvLoadAgain button.
        val tvLoadAgain = errorLayout.findViewById<TextView>(R.id.tvLoadAgain)
            ?: throw NullPointerException(
                "Missing required view with ID: " + errorLayout.resources.getResourceName(R.id.tvLoadAgain)
            )
        val error_view = errorLayout as ConstraintLayout
        // The retry button reloads whatever URL AgentWeb last loaded.
        tvLoadAgain.setOnClickListener {
            //重新加载
            agentWeb?.urlLoader?.reload()
        }

        // closeIndicator turns off AgentWeb's own progress bar; the layout's pbH5 is driven from
        // chromeClient instead. chromeClient and pageClient are property initialisers, so they
        // already exist when this builder runs.
        agentWeb =
            AgentWeb.with(this)
                .setAgentWebParent(h5Binding.flWebViewH5, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebView(webView)
                .setWebChromeClient(chromeClient)
                .setWebViewClient(pageClient)
                .setMainFrameErrorView(error_view)
                .createAgentWeb()
                .ready()
                .get() //get AgentWeb.

        // Lets page media start playing without a tap.
        agentWeb?.agentWebSettings?.webSettings?.mediaPlaybackRequiresUserGesture = false
        agentWeb?.agentWebSettings?.webSettings?.javaScriptEnabled = true
        // Pages loaded from file URLs may not read other file URLs or other origins.
        agentWeb?.agentWebSettings?.webSettings?.allowFileAccessFromFileURLs = false
        agentWeb?.agentWebSettings?.webSettings?.allowUniversalAccessFromFileURLs = false
        agentWeb?.agentWebSettings?.webSettings?.useWideViewPort = true
        agentWeb?.agentWebSettings?.webSettings?.domStorageEnabled = true
        agentWeb?.agentWebSettings?.webSettings?.allowFileAccess = true
        agentWeb?.agentWebSettings?.webSettings?.defaultTextEncodingName = "UTF-8"
        // In compatibility mode the WebView decides, by resource type, whether insecure content
        // may load on a secure page.
        agentWeb?.agentWebSettings?.webSettings?.mixedContentMode =
            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // callJsMethod and receiverEvent send data to the page through jsBridge. Until this line
        // it is null, and those calls do nothing.
        jsBridge = agentWeb?.jsAccessEntrace
        // Registers the activity itself, so every @JavascriptInterface method in this class
        // becomes callable from the page.
        agentWeb?.jsInterfaceHolder?.addJavaObject(jsInterfaceName, this)
        agentWeb?.webCreator?.webParentLayout?.setBackgroundColor(Color.TRANSPARENT)
        agentWeb?.urlLoader?.loadUrl(url)
    }

    /**
     * isLoading shows or hides the base activity's loading dialog. A Recharge event with a null
     * url is ignored. Otherwise the url and a traced "From=H5Recharge&" parameter start a Google
     * Play purchase, which reports back through payResultListener.
     */
    override fun initListener() {
        viewModel.isLoading.observe(this) { showLoadingDialog(it) }
        viewModel.payChannel.observe(this) { event ->
            when (event) {
                is H5WebViewModel.PayChannelEvent.Recharge -> {
                    event.url?.let {
                        GooglePayManager().startPay(
                            it, addTraceParam("From=H5Recharge" + "&"), payResultListener
                        )
                    }
                }
            }
        }
    }

    /**
     * 处理webview
     */
    private val chromeClient: AgentWebChromeClient =
        object : AgentWebChromeClient() {
            //监听H5的加载进度
            override fun onProgressChanged(view: WebView?, progress: Int) {
                //加载进度百分比
                h5Binding.pbH5.setVisibleOrGone(progress < 100)
                // When progress reaches 100 the bar is hidden and its value is not updated. For
                // example, 40 shows the bar at 40, and 100 hides it.
                if (progress < 100) {
                    h5Binding.pbH5.progress = progress
                }
            }
        }

    /**
     * Overrides onPageStarted without calling super, so the base AgentWebViewClient's own
     * page-start handling does not run on this screen.
     */
    private val pageClient: AgentWebViewClient =
        object : AgentWebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            }
        }


    /**
     * Collects device, network and session values into a BaseRequestContextBean. The bean is sent
     * to the page's getAppRequestHeaders function, but only while the loaded page is one of the
     * app's own. The timestamp is taken at call time. Null device values become empty strings.
     */
    @JavascriptInterface
    fun getConfig() {
        LogUtils.d(logTag, "getConfig")
        val userToken = "bearer ${NetworkManager.userToken}"
        val carrier: String = DeviceInfo2.simOperator ?: ""
        val clientId: String = NetworkManager.clientId ?: ""
        val timeZone: String = DeviceInfo2.timeZone
        val country: String = DeviceInfo2.country
        val language: String = DeviceInfo2.language ?: ""
        val appId: String = NetworkManager.appKey
        val sdk: String = Build.VERSION.SDK_INT.toString()
        val tk: String = ""
        val deviceId: String = NetworkManager.deviceId
        val signature: String = "${Build.BRAND}${Build.MODEL}"
        val from: Int = 101
        val terminal: Int = 9
        val source: String = "Samer"
        val timestamp: Long = System.currentTimeMillis()
        val network: String = DeviceInfo2.networkType
        val simState: String = DeviceInfo2.simReady
        val simCode: String = DeviceInfo2.simCountryIso
        val model: String = Build.MODEL
        val brand: String = Build.BRAND
        val appVersion: String = DeviceInfo2.appVersion
        // The arguments are positional, so their order must match the BaseRequestContextBean
        // constructor exactly.
        val config =
            BaseRequestContextBean(
                userToken,
                carrier,
                clientId,
                timeZone,
                country,
                language,
                appId,
                tk,
                sdk,
                "",
                deviceId,
                signature,
                from,
                terminal,
                source,
                timestamp,
                network,
                simState,
                simCode,
                model,
                brand,
                appVersion
            )
        // The domain check runs inside onOwnPage on the main thread, where the web view's URL can
        // be read.
        onOwnPage { callJsMethod(config, "getAppRequestHeaders") }
    }

    @JavascriptInterface
    fun getLangCode() {
        // Sends the default locale's language code to the page's language function, for example
        // {"code":"en"}.
        Handler(Looper.getMainLooper()).post {
            val code = Locale.getDefault().language
            callJsMethod(mapOf("code" to code), "language")
            LogUtils.d(logTag, "language=:$code")
        }
    }

    @JavascriptInterface
    fun exitActivity() {
        LogUtils.d(logTag, "exitActivity")
        // finish is posted to the main thread because this method is called on the bridge thread.
        Handler(Looper.getMainLooper()).post { finish() }
    }

    @JavascriptInterface
    fun getVersion() {
        // Sends the version code as a string, for example {"version":"42"}, to the page's
        // localVersion function.
        Handler(Looper.getMainLooper()).post {
            val localVersion = AppUtils.getAppVersionCode().toString()
            callJsMethod(mapOf("version" to localVersion), "localVersion")
        }
    }

    @JavascriptInterface
    fun isShowTopBar(type: String?) {
        // Only the exact string "true" shows both bars. "false", null and any other value hide
        // them.
        Handler(Looper.getMainLooper()).post {
            LogUtils.d(logTag, "isShowTopBar--type=:$type")
            when (type) {
                "true" -> true
                "false" -> false
                else -> false
            }.apply {
                h5Binding.sbvTitleBar.setVisibleOrGone(this)
                h5Binding.navigationBar.setVisibleOrGone(this)
            }
        }
    }

    @JavascriptInterface
    fun isFullScreen(type: String) {
        // This is the inverse of isShowTopBar. "true" hides both bars, and any other string shows
        // them.
        Handler(Looper.getMainLooper()).post {

            LogUtils.d(logTag, "isFullScreen--type=:$type")
            when (type) {
                "true" -> true
                "false" -> false
                else -> false
            }.apply {
                h5Binding.sbvTitleBar.setVisibleOrGone(this.not())
                h5Binding.navigationBar.setVisibleOrGone(this.not())
            }
        }
    }

    @JavascriptInterface
    fun enterVoiceRoom(roomId: String?) {
        roomId?.run {
            Handler(Looper.getMainLooper()).post { }
        }
    }

    @JavascriptInterface
    fun setTopBarTitle(title: String?) {
        // A null title changes nothing. A non-null title replaces the stored title and the label,
        // and also forces both bars visible, which undoes an earlier isFullScreen("true").
        Handler(Looper.getMainLooper()).post {

            LogUtils.d(logTag, "setTopBarTitle--title=:$title")
            title?.apply {
                // The activity qualifier is needed because, inside apply, this is the String.
                this@H5WebActivity.title = this
                h5Binding.tvTitle.text = this
                h5Binding.sbvTitleBar.setVisibleOrGone(true)
                h5Binding.navigationBar.setVisibleOrGone(true)
            }
        }
    }

    @JavascriptInterface
    fun openPayChannel(params: String?) {
        LogUtils.d(logTag, "openPayChannel$params")
        // params go to startRecharge unparsed. Any resulting purchase URL comes back through the
        // payChannel observer in initListener.
        Handler(Looper.getMainLooper()).post { viewModel.startRecharge(params) }
    }

    /**
     * Every outcome clears the loading flag on the main thread, because these callbacks may arrive
     * on another thread. Only PURCHASED opens the order status dialog. Any other purchase state
     * just ends the loading.
     */
    val payResultListener = object : PayResultListener {
        override fun onPurchased(purchase: Purchase) {
            ThreadUtils.runOnUiThread {
                viewModel.setLoading(false)
            }
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    orderId = purchase.orderId
                    val tag = "PayOrderStatusDialog"
                    val fm = supportFragmentManager
                    val id = orderId

                    // Checks for a dialog already shown under the same tag, so a purchase reported
                    // twice does not stack two dialogs.
                    if (fm.findFragmentByTag(tag)?.isAdded != true) {
                        (ARouter.getInstance()
                            .build("/model_base_common/PayOrderStatusDialog")
                            .withString("orderId", id)
                            .navigation() as DialogFragment).show(fm, tag)
                    }
                }
            }
        }

        override fun onCancelled() {
            ThreadUtils.runOnUiThread {
                viewModel.setLoading(false)
            }
        }

        override fun onError(debugMessage: String) {
            ThreadUtils.runOnUiThread {
                viewModel.setLoading(false)
            }
        }

        override fun onNotAvailable() {
            ThreadUtils.runOnUiThread {
                viewModel.setLoading(false)
            }
        }
    }

    /**
     * Runs only while the loaded page is the app's own. When isFinish is true, this screen
     * finishes first and then the route opens. routerPath is used as given.
     */
    @JavascriptInterface
    fun goActivity(isFinish: Boolean?, routerPath: String) {
        LogUtils.d(logTag, "goActivity$isFinish==$routerPath")
        onOwnPage {
            if (isFinish == true) {
                finish()
            }
            ARouter.getInstance().build(routerPath).navigation()
        }
    }

    @JavascriptInterface
    fun goOtherUserInfo(userId: String) {
        // Opens the user info screen for userId directly, without posting to the main thread and
        // without checking the loaded page.
        ARouter.getInstance()
            .build("/model_main/UserInfoActivity")
            .withString("userId", userId)
            .navigation()
    }

    @JavascriptInterface
    fun goCPDetail(userId: String) {
    }

    /**
     * Two checks apply: the current page must be the app's own (onOwnPage), and so must the target
     * url. The new screen gets this screen's current title. Navigation happens before the optional
     * finish.
     */
    @JavascriptInterface
    fun goNewH5WebActivity(isFinish: Boolean, url: String?) {
        LogUtils.d(logTag, "goNewH5WebActivity$isFinish==$url")
        onOwnPage {
            if (!DomainConfig.isOwnPage(url)) return@onOwnPage
            ARouter.getInstance()
                .build("/model_base_common/H5WebActivity")
                .withString("title", title)
                .withString("url", url)
                .navigation()
            if (isFinish) {
                finish()
            }
        }
    }

    /**
     * Outcome of one save: the flag, plus a localised success or failure message for the page.
     */
    data class DownloadPictureResult(
        val isSuccess: Boolean,
        val msg: String
    )

    /**
     * Image data after parsing: the base64 payload, a mime type from a fixed set, and a matching
     * file extension.
     */
    data class DownloadPictureData(
        val base64: String,
        val mimeType: String,
        val extension: String
    )

    /**
     * Launched in lifecycleScope, so the work is cancelled when the activity is destroyed. The
     * reply goes to onDownloadPictureCallback as {"success":…, "message":…}, and only if the
     * activity is still alive.
     */
    @JavascriptInterface
    fun onDownloadPicture(isLoading: Boolean, picture: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            downloadPictureToAlbum(isLoading, picture) { isSuccess, msg ->
                if (isActivityAlive()) {
                    callJsMethod(
                        hashMapOf(
                            "success" to isSuccess, "message" to msg
                        ), "onDownloadPictureCallback"
                    )
                }
            }
        }
    }

    /**
     * Reports failure right away if the activity is gone or picture is blank. Below Android Q,
     * writing to public Pictures needs WRITE_EXTERNAL_STORAGE. If that is not granted, this method
     * requests it, returns at once, and finishes the save in a new coroutine started from the
     * permission callback. From Q on, MediaStore is used and no permission is asked for.
     */
    private suspend fun downloadPictureToAlbum(
        isLoading: Boolean, picture: String, callback: (Boolean, String) -> Unit
    ) {
        if (!isActivityAlive()) {
            callback(false, getString(R.string.text_fail))
            return
        }
        if (picture.isBlank()) {
            callback(false, getString(R.string.text_fail))
            return
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !PermissionChecker.isGranted(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            PermissionHelper(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setCallback { allGranted ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (!isActivityAlive()) {
                            callback(false, getString(R.string.text_fail))
                            return@launch
                        }
                        if (!allGranted) {
                            callback(false, getString(R.string.text_fail))
                            return@launch
                        }
                        val pair = saveDownloadPicture(isLoading, picture)
                        callback(pair?.isSuccess == true, pair?.msg ?: getString(R.string.text_fail))
                    }
                }
            // Stops here, so the save runs only from the permission callback, never twice.
            return
        }

        val pair = saveDownloadPicture(isLoading, picture)
        callback(pair?.isSuccess == true, pair?.msg ?: getString(R.string.text_fail))
    }

    /**
     * Returns null when the activity is gone; callers turn null into a failure message. The file
     * work runs on IO. Any exception from saveBase64Image is logged and counts as false.
     */
    private suspend fun saveDownloadPicture(
        isLoading: Boolean,
        picture: String
    ): DownloadPictureResult? {
        if (!isActivityAlive()) return null
        var shouldHideDialog = false
        try {
            if (isLoading) {
                showLoadingDialog(true)
                shouldHideDialog = true
            }

            val result = withContext(Dispatchers.IO) {
                runCatching {
                    saveBase64Image(this@H5WebActivity, picture)
                }.onFailure { throwable ->
                    LogUtils.e(logTag, "onDownloadPicture save error", throwable)
                }.getOrDefault(false)
            }

            // Hides the dialog it opened before rechecking liveness, so a successful save never
            // leaves the dialog on screen.
            if (shouldHideDialog && isActivityAlive()) {
                showLoadingDialog(false)
            }
            if (!isActivityAlive()) return null
            val resultMsg = getString(
                if (result) R.string.text_success else R.string.text_fail
            )
            return DownloadPictureResult(result, resultMsg)
        } catch (e: CancellationException) {
            if (shouldHideDialog && isActivityAlive()) {
                showLoadingDialog(false)
            }
            throw e
        }
    }

    /**
     * Treated as dead once the activity is finishing, destroyed, or its lifecycle has reached
     * DESTROYED. Each later step of the save rechecks this.
     */
    private fun isActivityAlive(): Boolean {
        return !isFinishing && !isDestroyed && lifecycle.currentState != Lifecycle.State.DESTROYED
    }

    // The base activity's loading dialog and system-bar colours, under the names this screen calls.
    private fun showLoadingDialog(show: Boolean) = showLoading(show)

    /**
     * true asks for dark status bar content; the base activity's setSystemBarsLight does the work.
     */
    private fun setStatusBarDark(dark: Boolean) = setSystemBarsLight(dark)

    /** Runs [action] on the main thread, where the web view is read, when the page shown is one of the app's own. */
    private fun onOwnPage(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post { if (DomainConfig.isOwnPage(webView?.url)) action() }
    }

    /**
     * For example, mapOf("code" to "en") becomes {"code":"en"} and is passed to the JavaScript
     * function named methodName. A null value is serialised as "null".
     */
    fun callJsMethod(pairs: Any?, methodName: String?) {
        val data = Gson().toJson(pairs)
        LogUtils.d(logTag, "callJsmethod=$methodName  pairs=$data")
        jsBridge?.callJs(methodName, data)
    }

    /**
     * Destroys the web view through AgentWeb and swallows any exception from it, so the references
     * are always cleared afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            agentWeb?.webLifeCycle?.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        agentWeb = null
        webView = null
    }

    /**
     * EventBus delivers this on the main thread. Only the "app/pay/success" key is acted on: it
     * calls the page's payState function with "success".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: BusEvent<*>?) {
        if (event?.key == "app/pay/success") {
            jsBridge?.callJs("payState", "success")
        }
    }

    /**
     * 8 * 1024 * 1024 = 8,388,608 bytes. saveBase64Image checks this limit both before and after
     * decoding.
     */
    companion object {
        // 图片数据上限 8MB
        private const val MAX_PICTURE_BYTES = 8 * 1024 * 1024

        @Throws(IOException::class)
        private fun saveBase64Image(activity: H5WebActivity, imageData: String): Boolean {
            // Data that does not start with "data:" is treated as raw base64 and saved as PNG. A
            // data URL is parsed instead, and a null parse result means false.
            val normalizedImage = imageData.trim()
            val pictureData =
                if (!normalizedImage.startsWith("data:", ignoreCase = true)) {
                    DownloadPictureData(
                        base64 = normalizedImage,
                        mimeType = "image/png",
                        extension = "png"
                    )
                } else {
                    parseDataPicture(normalizedImage)
                } ?: return false

            val base64Value = pictureData.base64
            val mimeType = pictureData.mimeType
            val extension = pictureData.extension
            val logTag = activity.logTag
            // Four base64 characters decode to about three bytes. For example, 12,000,000
            // characters estimate to 9,000,000 bytes, which is over the limit, so the data is
            // rejected without being decoded.
            val estimatedBytes = base64Value.length.toLong() * 3 / 4
            if (estimatedBytes > MAX_PICTURE_BYTES) {
                LogUtils.e(logTag, "onDownloadPicture picture too large estimatedBytes=$estimatedBytes")
                return false
            }
            // Invalid base64 throws here; runCatching in saveDownloadPicture catches it and the
            // save counts as failed.
            val bytes = Base64.decode(base64Value, Base64.DEFAULT)
            // Checks the real decoded size, since padding and line breaks make the estimate
            // inexact.
            if (bytes.size > MAX_PICTURE_BYTES) {
                LogUtils.e(logTag, "onDownloadPicture picture too large bytes=${bytes.size}")
                return false
            }

            // Named from the current time in milliseconds, for example H5_<millis>.jpg.
            val fileName = "H5_${System.currentTimeMillis()}.$extension"

            // From Q on, the row is inserted with IS_PENDING set to 1, which keeps it hidden while
            // the bytes are written. It is then published by setting IS_PENDING to 0, or deleted
            // if no stream could be opened.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentResolver = activity.applicationContext.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: return false
                val isSuccess = contentResolver.openOutputStream(uri)?.use { outputStream ->
                    outputStream.write(bytes)
                    outputStream.flush()
                    true
                } ?: false
                if (isSuccess) {
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    contentResolver.update(uri, contentValues, null, null)
                } else {
                    contentResolver.delete(uri, null, null)
                }
                return isSuccess
            } else {
                // Below Q, the file is written straight into the public Pictures directory.
                // Scanning it afterwards adds it to the media collection, where gallery apps look.
                val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                if (!picturesDir.exists() && !picturesDir.mkdirs()) return false

                val file = File(picturesDir, fileName)
                FileOutputStream(file).use { outputStream ->
                    outputStream.write(bytes)
                    outputStream.flush()
                }
                MediaScannerConnection.scanFile(
                    activity.applicationContext,
                    arrayOf(file.absolutePath),
                    arrayOf(mimeType),
                    null
                )
                return true
            }
        }

        /**
         * Example: "data:image/JPG;base64,AAAA" has its comma at index 21, so the header is
         * "image/jpg;base64". The text before the semicolon is "image/jpg", which maps to
         * "image/jpeg" with extension "jpg" and payload "AAAA". The caller only passes strings
         * starting with "data:", so any comma sits at index 5 or later. Headers without ";base64",
         * and mime types other than jpeg, png and webp, give null.
         */
        private fun parseDataPicture(imageData: String): DownloadPictureData? {
            val commaIndex = imageData.indexOf(",")
            if (commaIndex <= 0) return null
            val header = imageData.substring(5, commaIndex).lowercase(Locale.US)
            if (!header.contains(";base64")) return null
            val semicolonIndex = header.indexOf(";")
            val mimeType = if (semicolonIndex == -1) header else header.substring(0, semicolonIndex)
            val safeMimeType = when (mimeType) {
                "image/jpeg", "image/jpg" -> "image/jpeg"
                "image/png" -> "image/png"
                "image/webp" -> "image/webp"
                else -> return null
            }
            return DownloadPictureData(
                base64 = imageData.substring(commaIndex + 1),
                mimeType = safeMimeType,
                extension = when (safeMimeType) {
                    "image/jpeg" -> "jpg"
                    "image/webp" -> "webp"
                    else -> "png"
                }
            )
        }
    }
}
