/*
 * Hosts a WebView page opened through start(), which passes the URL, the title, a navigation flag
 * and a green-mode flag as Intent extras. onCreate styles the system bars with ImmersionBar and
 * WindowInsetsControllerCompat, wires the title bar, configures JavaScript and storage on the
 * WebView, and loads the URL when it is valid. Page events arrive through the WebEventListener
 * callbacks, with this activity handed to BaseWebChromeClient and BaseWebViewClient. Progress
 * drives the bar, received titles may replace the header, and file chooser requests pass an album
 * permission check before reaching a picture picker. Page scripts can close the screen through the
 * CuteeBridge object.
 */
package com.base.common.view.web

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import com.base.common.channel.ChannelClickListener as ActionClickListener
import com.base.common.utils.getColorRes
import com.base.common.utils.pictureSelector.PictureLauncher
import com.base.common.utils.requestAlbumPermission
import com.base.network.utils.isNotEmpty
import com.base.network.utils.isUrl
import com.cheers.samer.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import media.MediaUtils
import media.androidQToPath
import permission.PermissionHelper
import permissionrequest.PermissionBuilder
import java.io.File
import java.util.ArrayList

class MyWebActivity : AppCompatActivity(), WebEventListener {

    companion object {
        /**
         * Null or empty URLs start nothing. A nonzero navigation becomes a true key_navigation
         * extra, which hides the title view and the system navigation bar. start() always sends
         * key_green_mode as false.
         */
        fun start(activity: FragmentActivity, url: String?, title: String?, navigation: Int = 0) {
            if (url.isNullOrEmpty()) {
                return
            }
            val intent = Intent(activity, MyWebActivity::class.java)
            intent.putExtra("key_url", url)
            intent.putExtra("key_title", title)
            intent.putExtra("key_navigation", navigation != 0)
            intent.putExtra("key_green_mode", false)
            ContextCompat.startActivity(activity, intent, null)
        }
    }

    /**
     * These views are bound in onCreate after setContentView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mWebView: WebView
    private lateinit var mProgress: ProgressBar
    private lateinit var mTitle: TextView
    private lateinit var flTitleBack: FrameLayout
    lateinit var titleView: View
    /**
     * Holds the fixed title from the intent. When it is non-empty, it sets the header and also
     * stops page titles from replacing it in onTitleReceived.
     */
    private var title: String? = null
    lateinit var activity: MyWebActivity

    @SuppressLint("SetJavaScriptEnabled", "SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isGreenMode = intent.getBooleanExtra("key_green_mode", false)

        // Green mode draws edge to edge and asks for light (white) status-bar text and navigation
        // icons.
        if (isGreenMode) {
            enableEdgeToEdge()
            val windowInsetsController =
                WindowInsetsControllerCompat(window, window.decorView)
            windowInsetsController.isAppearanceLightStatusBars = false  // 状态栏文字白色
            windowInsetsController.isAppearanceLightNavigationBars = false  // 底部导航栏图标
        }

        setContentView(R.layout.activity_my_web)

        activity = this

        // url stays null when the extra is missing; the load step further down checks it again.
        var url: String? = null
        if (intent.getStringExtra("key_url") != null) {
            url = intent.getStringExtra("key_url")!!
        }

        if (intent.getStringExtra("key_title") != null) {
            title = intent.getStringExtra("key_title")
        }

        titleView = findViewById(R.id.includedWeb)

        val isNavigation: Boolean = intent.getBooleanExtra("key_navigation", false)

        //先init一次 目的是获取沉浸式状态栏 navigation颜色
        val immersionBar = ImmersionBar.with(this)
        // The same barParams object is edited here and then applied by init(). The later
        // hideNavigationBar and statusBarColor edits reuse it.
        val barParams = immersionBar.barParams
        val navigationColor = barParams.navigationBarColor
        //全屏
        barParams.fullScreen = true
        //防止被初始化成fullScreen的时候 底部导航栏变成黑色
        barParams.navigationBarColor = navigationColor
        immersionBar.init()

        //初始化后 撤回
        if (isNavigation) {
            // Navigation mode hides both the system navigation bar and the whole included title
            // view, so the header back button is gone; the page can still close through
            // finishForJs.
            barParams.hideNavigationBar = true
            immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            titleView.visibility = View.GONE
        } else {
            // Outside green mode the status bar becomes white with dark icons, matching the white
            // title bar. The colour is also stored on barParams as a resolved int after init().
            if (!isGreenMode) {
                immersionBar.statusBarDarkFont(true)
                immersionBar.statusBarColor(R.color.color_FFFFFF)
                immersionBar.init()
                barParams.statusBarColor = ContextCompat.getColor(this, R.color.color_FFFFFF)
            }
            titleView.visibility = View.VISIBLE
        }

        // These white title backgrounds are set in every mode.
        findViewById<View>(R.id.clTitle).setBackgroundColor(getColorRes(R.color.color_FFFFFF, this))
        findViewById<View>(R.id.sbvTitleBar).setBackgroundColor(getColorRes(R.color.color_FFFFFF, this));

        // This runs in every mode, after the branches above, so the final request is dark
        // status-bar text and dark navigation icons; immersionBar.init() then runs once more.
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true  // 状态栏文字黑色
        windowInsetsController.isAppearanceLightNavigationBars = true  // 底部导航栏图标
        immersionBar.init()

        mWebView = findViewById(R.id.mWebView)
        mProgress = findViewById(R.id.mProgress)
        mTitle = findViewById<TextView>(R.id.tvTitle)
        flTitleBack = findViewById(R.id.flTitleBack)
        // The back icon is the black variant; green mode tints it white further down.
        findViewById<ImageView>(R.id.imgTitleBack).setImageResource(R.mipmap.ic_back_black)

        mTitle.setTextColor(getColorRes(R.color.color_333333, this));

        //返回键
        flTitleBack.setOnClickListener(
            ActionClickListener(
                this,
                4
            )
        )

        // Green mode swaps the page background for a drawable, turns the title text and back icon
        // white, and makes the WebView transparent so the layout behind it shows through.
        if (isGreenMode) {
            findViewById<ConstraintLayout>(R.id.clWebAll)?.setBackgroundResource(R.drawable.draw_theme_bg_page2)
            mTitle.setTextColor(getColorRes(R.color.color_FFFFFF, this))
            findViewById<ImageView>(R.id.imgTitleBack)?.setColorFilter(getColorRes(R.color.color_FFFFFF, this))
            mWebView.setBackgroundColor(getColorRes(R.color.transparent, this))
        }

        // Each opening clears the WebView's resource cache, disk files included because of the
        // true argument, and its back history before loading.
        mWebView.clearCache(true)
        mWebView.clearHistory()
        val webSetting: WebSettings = mWebView.settings
        webSetting.javaScriptEnabled = true
        // Scripts cannot open new windows on their own.
        webSetting.javaScriptCanOpenWindowsAutomatically = false
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        webSetting.domStorageEnabled = true // 开启 DOM storage API 功能
        webSetting.setGeolocationEnabled(true)
        webSetting.databaseEnabled = true // 开启 database storage 功能
        // Combined with loadWithOverviewMode, this asks the WebView to lay content out to fit the
        // screen width.
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        webSetting.loadWithOverviewMode = true

        mWebView.isHorizontalScrollBarEnabled = false;//水平不显示
        mWebView.setVerticalScrollbarOverlay(true);

        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        mWebView.webChromeClient = BaseWebChromeClient(this)
        mWebView.webViewClient = BaseWebViewClient(this)
        // Methods on this activity marked @JavascriptInterface, such as finishForJs, become
        // callable from page scripts as CuteeBridge. Those calls arrive on a WebView background
        // thread, not the main thread.
        mWebView.addJavascriptInterface(this, "CuteeBridge")

        webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        // Compatibility mode lets an HTTPS page load some insecure subresources, such as images.
        webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Loading happens only when url is non-empty and passes isUrl; otherwise the WebView stays
        // blank, though the title can still be set.
        if (url.isNotEmpty() && isUrl(url)) {
            mWebView.loadUrl(url)
        }

        if (title.isNotEmpty()) {
            mTitle.text = title
        }
    }

    /**
     * At 100 the bar hides. Any lower value shows it again if hidden and sets its progress, so a
     * reload brings the bar back.
     */
    override fun onProgress(newProgress: Int) {
        if (newProgress == 100) {
            mProgress.visibility = View.GONE
        } else {
            if (mProgress.visibility == View.GONE) mProgress.visibility = View.VISIBLE
            mProgress.progress = newProgress
        }
    }

    override fun onFileChooser(uploadFiles: ValueCallback<Array<Uri>>?) {
        // From Android 13 (TIRAMISU) the picker opens without a runtime check. Below that,
        // PermissionHelper permission 1 must already be held, or it is requested first, with
        // AlbumPermissionCallback keeping uploadFiles.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || PermissionHelper.hasPermission(1, this)) {
            openPictureSelector(uploadFiles)
        } else {
            requestAlbumPermission(
                PermissionBuilder(this).request(
                    listOf(
                        PermissionHelper.getPermission(
                            1
                        )
                    )
                ),
                AlbumPermissionCallback(this, uploadFiles)
            )
        }
    }

    fun openPictureSelector(uploadFiles: ValueCallback<Array<Uri>>?) {
        // The zeroed and null parameters are passed to PictureLauncher as given; only the first
        // returned item is used.
        PictureLauncher.launch(this, maxCount = 0, singleType = false,
            selectionMode = 0, selectedList = null, isCrop = false,
            ratioX = 0f, ratioY = 0f, cropWidth = null,
            cropHeight = null, callback = object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result != null) {
                        // A null or empty result sends nothing to uploadFiles.
                        val media = result.firstOrNull()
                        if (media != null) {
                            val isAndroidQ = MediaUtils.isAndroidQ(media.androidQToPath)
                            // Compressed media use path when the Android Q path check holds and
                            // compressPath otherwise; uncompressed media always use path. The
                            // string is then wrapped as a file Uri.
                            val path =
                                if (media.isCompressed) (if (isAndroidQ) media.path else media.compressPath) else media
                                    .path
                            val uri: Uri = Uri.fromFile(File(path))
                            uploadFiles?.onReceiveValue(arrayOf(uri))
                        }
                    }
                }

                override fun onCancel() {
                    // Answering null tells the WebView that no file was chosen.
                    uploadFiles?.onReceiveValue(null)
                }
            })
    }

    override fun onTitleReceived(title: String?) {
        //网页标题是链接或已有固定标题时不更新
        if (isUrl(title) || this.title.isNotEmpty()) {
            return
        }
        mTitle.text = title
    }

    @JavascriptInterface
    fun finishForJs() {
        finish()
    }

}
