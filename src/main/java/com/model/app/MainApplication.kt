/*
 * Sets up the app process. attachBaseContext picks the display locale and applies a language
 * before anything else runs. onCreate then sets up file logging, lifecycle observers, the crash
 * handler, the shared network and storage holders and the UI defaults. A one-time block guarded by
 * initialized installs the HTTP cache and SVGA caching and starts the NIM client with any stored
 * IM credentials. Its observers, attachment parsers and chat setup are registered only in the main
 * process. onCreate ends by creating a notification channel on API 26 and up and starting
 * CrashReport.
 */
package com.model.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.http.HttpResponseCache
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import chat.ChatInitializer
import com.base.common.base.app.BaseApplication
import com.base.common.event.AppMessageFilter
import com.base.common.utils.AppBackgroundCallbacks
import com.base.common.utils.CrashHandler
import com.base.common.utils.LogPoint
import com.base.common.utils.LogoutHelper
import com.base.common.utils.getStringById
import com.base.common.utils.log.AppLog
import com.base.network.http.NetworkManager
import com.base.network.http.NetworkObserver
import com.base.network.utils.DeviceInfo2
import com.base.network.utils.DeviceInfo2 as NetworkUtilsHolder
import com.base.network.utils.NetworkConstants.isNotNullOrEmpty as isValid
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.cheers.samer.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.model.app.lifecycle.MultiInstanceLifecycle
import com.model.app.lifecycle.PictureSelectorLifecycle
import com.model.chat.ui.activity.ImPushActivity
import com.model.chat.ui.attachments.base.CustomAttachmentParser
import com.model.chat.ui.dialog.MsgNotifyView
import com.model.room.bean.msgattachments.nim.NimAttachParser
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NotificationFoldStyle
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.ServerAddresses
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver
import com.netease.nimlib.sdk.mixpush.MixPushConfig
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.util.NIMUtil
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAParser
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.so.utils.NativeUtils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import language.LanguageConfig
import language.LanguageMap
import language.LanguageSwitcher
import storage.MmkvStore

/**
 * Open so that it can be subclassed. The platform calls attachBaseContext before onCreate, so the
 * locale and language below are settled before any setup in onCreate.
 */
open class MainApplication : BaseApplication() {
    /**
     * Instance flag that starts false. It makes the SDK and cache block in onCreate run only once
     * per instance.
     */
    @JvmField
    var initialized: Boolean = false

    override fun onError(e: Throwable) {
    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        try {
            val res = base.resources
            // If the primary configuration locale has an empty ISO3 country, the locale list is
            // scanned and the first entry with a non-empty country wins. The default locale is
            // used only when BaseApplication.locale is still null after the scan.
            locale = res.configuration.locale
            if (locale?.isO3Country.isNullOrEmpty()) {
                for (i in 0 until res.configuration.locales.size()) {
                    val locale = res.configuration.locales[i]
                    if (!locale?.isO3Country.isNullOrEmpty()) {
                        BaseApplication.locale = locale
                        break
                    }
                }
                if (BaseApplication.locale == null) BaseApplication.locale = Locale.getDefault()
            }
            // 已保存的语言与默认语言不同时应用已保存的语言
            MmkvStore.initialize(this)
            val defaultLang = LanguageConfig.languageName
            val defaultLangId = LanguageConfig.languageId
            // MmkvStore is initialized just above because this runs before onCreate, which
            // initializes it again. A resolved id that differs from LanguageConfig's id is applied
            // as is; otherwise the system language picks the id.
            val confirmedLangId = MmkvStore.resolveLanguageId(defaultLangId, defaultLang)
            if (confirmedLangId != defaultLangId) {
                LanguageSwitcher.applyLanguage(confirmedLangId, this)
            } else {
                // 按系统语言匹配
                val language = BaseApplication.locale!!.language

                // The id starts at 1, so 1 is applied when no entry matches. Each match overwrites
                // re, so when several entries share the system language, the one iterated last
                // wins.
                var re = 1
                for ((key, value) in LanguageMap.locales) {
                    if (value.language == language) {
                        re = key
                    }
                }

                LanguageSwitcher.applyLanguage(re, this)
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first, ahead of the BaseApplication.appContext() call on the next line.
        BaseApplication.instance = this
        // log路径
        val context = BaseApplication.appContext()
        // The external files directory is preferred. A null result or an exception falls back to
        // the internal files directory, and both paths end in "/xlog/".
        AppLog.logPath = try {
            context.getExternalFilesDir(null)?.path?.let { it + "/xlog/" }
                ?: (context.filesDir.path + "/xlog/")
        } catch (e: Exception) {
            context.filesDir.path + "/xlog/"
        }
        // The cache directory's xlog folder is passed together with AppLog.logPath, the file
        // prefix "xlog" and a public key from NativeUtils.
        Xlog.open(
            true,
            0,
            0,
            context.cacheDir.path + "/xlog/",
            AppLog.logPath,
            "xlog",
            NativeUtils.getXlogPublicKey(context)
        )
        // From here on, Log calls go to Xlog. Console output is turned off, so those calls reach
        // only the log files.
        Log.setLogImp(Xlog())
        Log.setConsoleLogOpen(false)

        // App 生命周期监听
        val activityCounter = Ref.IntRef()
        // Ref.IntRef gives the callbacks a single mutable Int cell created here. Nothing else in
        // this method reads that cell.
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks(activityCounter))
        // ProcessLifecycleOwner reports the whole process: onStart runs when the app comes to the
        // foreground and onStop when it goes to the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                AppLog.logDebug("生命周期", "App在前台")
                val appContext = BaseApplication.appContext()
                var googleAvailable = false
                try {
                    val availability = GoogleApiAvailability.getInstance()
                    // The Play services check is only logged. If it throws, googleAvailable stays
                    // false.
                    if (availability.isGooglePlayServicesAvailable(appContext.applicationContext) == ConnectionResult.SUCCESS) {
                        googleAvailable = true
                    }
                } catch (e: Exception) {
                }
                LogPoint.log("IM", "App在前台  谷歌服务:$googleAvailable")
            }

            override fun onStop(owner: LifecycleOwner) {
                // Buffered Xlog output is written out when the app goes to the background, before
                // the line that logs the background state.
                Log.appenderFlush()
                AppLog.logDebug("生命周期", "App在后台")
                LogPoint.log("IM", "App在后台")
            }
        })
        // Uncaught exceptions on any thread go to CrashHandler. CrashReport is started later, at
        // the end of onCreate.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
        ProcessLifecycleOwner.get().lifecycle.addObserver(PictureSelectorLifecycle(this))
        ProcessLifecycleOwner.get().lifecycle.addObserver(MultiInstanceLifecycle(this))
        Utils.init(this)
        // 注入 Application 到 NetworkUtils 模块
        NetworkUtilsHolder.appContext = this
        // kv存储初始化
        MmkvStore.initialize(this)
        // DeviceInfo 持有 Application
        DeviceInfo2.appContext = this
        NetworkManager.appPackage = "com.cheers.samer"
        NetworkManager.locale = BaseApplication.locale
        // 设置全局禁用回调
        NetworkObserver.application = this
        // A ban signal logs the user out only when a non-blank login token is stored. Without one,
        // the callback does nothing.
        NetworkObserver.onBanCallback = {
            val token = MmkvStore.getString("login_user_token", null)
            if (!token.isNullOrBlank()) {
                LogoutHelper.logout()
            }
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // 设置全局样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { headerContext, _ -> ClassicsHeader(headerContext) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { footerContext, _ -> ClassicsFooter(footerContext) }
        // 应用切换到前台或者后台的监听
        if (NIMUtil.isMainProcess(this)) registerActivityLifecycleCallbacks(AppBackgroundCallbacks())
        // Everything inside runs at most once per instance. Setting the flag first means a
        // repeated onCreate call skips the caches and the NIM init.
        if (!initialized) {
            initialized = true
            // The cache lives under cacheDir/http, with a maximum size of 1024 * 1024 * 1024 =
            // 1,073,741,824 bytes.
            HttpResponseCache.install(File(this.cacheDir, "http"), 1024 * 1024 * 1024L)
            // 启用svga文件缓存
            SVGACache.onCreate(
                this,
                SVGACache.Type.FILE
            )
            // 初始化svga解析器
            SVGAParser.shareParser().init(this)

            // Only when both stored strings pass isValid is a LoginInfo built for NIMClient.init.
            // Otherwise null is passed.
            val account = MmkvStore.getString("login_user_im_name", "")
            val token = MmkvStore.getString("login_user_im_token", "")
            val loginInfo: LoginInfo?
            if (isValid(account) && isValid(token)) {
                loginInfo = LoginInfo(account, token)
            } else {
                loginInfo = null
            }
            // Notifications open ImPushActivity, show a badge and fold by contact. asyncInitSDK
            // lets the init finish asynchronously, and the main-process branch below observes that
            // result.
            val options = SDKOptions()
            val config = StatusBarNotificationConfig()
            config.notificationEntrance = ImPushActivity::class.java
            config.notificationSmallIconId = R.mipmap.ic_notification_small_logo
            config.showBadge = true
            config.notificationFoldStyle = NotificationFoldStyle.CONTACT
            options.statusBarNotificationConfig = config
            options.preloadAttach = true
            options.sessionReadAck = true
            options.useXLog = false
            options.notifyStickTopSession = true
            options.asyncInitSDK = true
            val mixPushConfig = MixPushConfig()
            mixPushConfig.autoSelectPushType = true
            mixPushConfig.fcmCertificateName = "samer"
            options.mixPushConfig = mixPushConfig
            options.disableAwake = true
            options.appKey = "YOUR_NIM_APP_KEY"
            val addresses = ServerAddresses()
            options.serverConfig = addresses
            addresses.defaultLink = "link-sg.netease.im:7000"
            addresses.lbs = "https://lbs.netease.im/lbs/conf.jsp"
            addresses.nosUploadLbs = "http://wannos.127.net/lbs"
            addresses.nosUploadDefaultLink = "https://nosup-hz1.127.net"
            addresses.nosDownloadUrlFormat = "{bucket}-nosdn.netease.im/{object}"
            addresses.nosUpload = "nosup-hz1.127.net"
            addresses.nosSupportHttps = true
            // Called in every process that runs this onCreate. The service registrations that
            // follow run only in the main process.
            NIMClient.init(this, loginInfo, options)
            // onCreate runs once per process, so this check keeps the observers, parsers and
            // ChatInitializer in the main process.
            if (NIMUtil.isMainProcess(this)) {
                // 主进程
                NIMClient.getService(SdkLifecycleObserver::class.java)
                    .observeMainProcessInitCompleteResult(
                        AppMessageFilter(2),
                        true
                    )
                // 云信注册自定义消息
                val parsers = mutableListOf<MsgAttachmentParser?>(
                    CustomAttachmentParser(),
                    NimAttachParser()
                )
                // registerCustomAttachmentParser takes a single parser, so both parsers are
                // wrapped in one AttachmentParserList, in list order.
                val parser: MsgAttachmentParser = AttachmentParserList(parsers)
                NIMClient.getService(MsgService::class.java)
                    .registerCustomAttachmentParser(parser)

                // The field is initialized when the object is built, so it is already non-null
                // here. Passing true registers the observer rather than removing it.
                NIMClient.getService(MsgServiceObserve::class.java)
                    .observeCustomNotification(customNotificationObserver, true)
                // 监听消息通知
                NIMClient.getService(MsgServiceObserve::class.java)
                    .observeReceiveMessage(
                        MsgNotifyView.notifyEvent,
                        true
                    )
                ChatInitializer.init(this) // 聊天初始化
            }
        }
        // Turns off LogUtils output. The log files still come from Xlog.
        LogUtils.getConfig().setLogSwitch(false)
        // Notification channels exist only from API 26. Creating the channel with the id
        // "high_system" on every launch still leaves a single channel with that id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0及以上创建通知渠道
            val manager: NotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                "high_system", getStringById(R.string.text_service_reminder), NotificationManager.IMPORTANCE_HIGH
            )
            manager.createNotificationChannel(channel)
        }

        // For example, BRAND "acme" and MODEL "X1" give "acme X1". That string is logged and also
        // set as the device model on the CrashReport strategy.
        val deviceInfo = "${Build.BRAND} ${Build.MODEL}"
        android.util.Log.e("CrashReport-official", deviceInfo)
        val strategy = CrashReport.UserStrategy(this)
        strategy.setDeviceModel(deviceInfo)
        // Started last, with the strategy that carries the device model. The third argument,
        // false, is the debug flag.
        CrashReport.initCrashReport(
            getApplicationContext(),
            "0",
            false,
            strategy
        )
    }

    /**
     * Kept as a field so that onCreate registers this same instance with
     * observeCustomNotification. Its type allows a null notification.
     */
    @JvmField
    val customNotificationObserver
            /**
             * 自定义系统通知
             */
            : Observer<CustomNotification?> = Observer { notification ->
    }
}
