/*
 * Runs a web-based game inside the room screen in a WebView and keeps the page in step with the
 * current user's mic seat. initView sets up the WebView and registers a JavaScript bridge that
 * shares this fragment's view model. initData subscribes to that view model. It turns mic-list
 * changes into seat join or leave events sent through notifyGameAction, shows a retry dialog when
 * loading fails, and loads each new game URL.
 */
package com.model.room.ui.fragment.game.baishun

import android.view.LayoutInflater
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.base.common.base.app.App
import com.base.common.base.base.BaseFragment
import com.base.common.utils.ImageViewUtils
import com.base.network.bean.UserInfoBean
import com.blankj.utilcode.util.LogUtils
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.dialog.BalootDownFailDialog
import com.model.room.ui.fragment.game.baishun.jsinterface.BaiShunJsBridge
import com.model.room.ui.fragment.game.baishun.jsinterface.GameJsEvent.SeatEvent
import com.model.room.ui.viewmodel.game.BalootGameViewModel.LoadState
import com.model.room.ui.viewmodel.game.baishun.BaiShunGameViewModel
import cache.MicListCache
import databinding.FragmentBaiShunGameBinding

class BaiShunGameFragment : BaseFragment<ViewBinding>() {

    internal val viewModel: BaiShunGameViewModel by lazy {
        val roomActivity = requireActivity() as RoomActivity

        ViewModelProvider(
            this.viewModelStore,
            this.defaultViewModelProviderFactory
        )[BaiShunGameViewModel::class.java].apply {
            roomActivity.viewModel.roomModelLiveData.observe(this@BaiShunGameFragment) {
                if (it != null) {
                    binder = it
                } else {
                    clearBinder()
                }
            }
        }
    }

    /**
     * Holds the user's current seat position; -1 means the user is not seated and is restored on
     * leaving.
     */
    var seatIndex: Int? = -1

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentBaiShunGameBinding.inflate(inflater)
    }

    override fun initView() {
        val mBinding = binding as FragmentBaiShunGameBinding

        val webViewClient = WebViewClient()
        mBinding.baiShunWebView.webViewClient = webViewClient
        mBinding.baiShunWebView.setBackgroundColor(0)
        val webSettings = mBinding.baiShunWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.defaultTextEncodingName = "UTF-8" //设置字体编码
        webSettings.allowFileAccess = true
        webSettings.allowUniversalAccessFromFileURLs = true // 允许跨域请求

        // 设置缓存策略：优先使用缓存，无缓存时从网络加载
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // Enables web storage such as localStorage for the page.
        webSettings.domStorageEnabled = true

        // 启用数据库存储
        webSettings.databaseEnabled = true
        // Database files go under the app's private files directory.
        webSettings.setDatabasePath(App.appContext.filesDir.absolutePath)
        // 启用缩放，关闭缩放就设置为false
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true
        // Lets the game start audio or video without a tap.
        webSettings.mediaPlaybackRequiresUserGesture = false
        // 不允许加载 HTTP 和 HTTPS 混合内容
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Page scripts reach the bridge as the global NativeBridge object, and the bridge receives
        // this fragment and the view model.
        mBinding.baiShunWebView.addJavascriptInterface(
            BaiShunJsBridge(this, viewModel),
            "NativeBridge"
        )
    }

    override fun initData() {
        if (MicListCache.getMicList().isNotEmpty()) {
            viewModel.needsRefresh = true
        }

        // 观察麦位变化
        viewModel.micList.observe(this) { micInfo ->
            val oldMicInfo = viewModel.selectedMic.value
            // 查找自己所在的麦位
            val newMicInfo = micInfo?.find {
                it.user?.id == UserInfoBean.userBean?.id
            }

            viewModel.selectedMic.value = newMicInfo

            // 判断是否离座
            if (newMicInfo?.micStatus != "YES" && oldMicInfo?.micStatus == "YES") {
                // With no logged-in user id, no event is sent and seatIndex stays unchanged.
                UserInfoBean.userBean?.id?.let { userId ->
                    seatIndex = -1
                    sendSeatLeftToJs(oldMicInfo.micSeatPosition, userId)
                }
            } else if (newMicInfo?.micStatus == "YES" &&
                newMicInfo.micSeatPosition != oldMicInfo?.micSeatPosition) {
                // 判断是否上座
                UserInfoBean.userBean?.id?.let { userId ->
                    seatIndex = newMicInfo.micSeatPosition
                    seatIndex?.let {
                        sendSeatJoinToJs(seatIndex!!, userId)
                    }
                }
            }
        }

        viewModel.loadState.observe(this) { loadState ->
            when (loadState) {
                LoadState.ING -> {
                }

                LoadState.FAIL -> {
                    // A missing game info falls back to an empty game type.
                    val gameType = viewModel.gameInfo.value?.gameType ?: ""
                    BalootDownFailDialog(
                        gameType, BaiShunDownloadAgainListener(this)
                    ).show(this.childFragmentManager, "BalootDownFailDialog")
                }

                else -> {}
            }
        }

        viewModel.gameUrl.observe(this) { gameUrl ->
            if (gameUrl != null) {
                LogUtils.d("BaiShunGameFragment", gameUrl)
                val mBinding = binding as FragmentBaiShunGameBinding
                // A null URL is ignored, and a fixed fragment suffix is appended before loading.
                mBinding.baiShunWebView.loadUrl(gameUrl + "#/?xxx=xxx&sss=sss")
            }
        }

        viewModel.statusChange.observe(this) {
            if (it.isOpen()) {
                // `== true` treats a null gameStarted as not started.
                if (viewModel.gameStarted == true) {
                    viewModel.pendingStart = true
                }
            }
        }
    }

    /**
     * Sends a leave event to the page: a SeatEvent with its flag false for the given seat and
     * user.
     */
    fun sendSeatLeftToJs(seatIndex: Int, userId: String) {
        val mBinding = binding as FragmentBaiShunGameBinding
        viewModel.notifyGameAction(
            mBinding.baiShunWebView, SeatEvent(userId, seatIndex, false)
        )
    }

    /**
     * Same as the leave path, but the SeatEvent flag is true to mark a join.
     */
    fun sendSeatJoinToJs(seatIndex: Int, userId: String) {
        val mBinding = binding as FragmentBaiShunGameBinding
        viewModel.notifyGameAction(
            mBinding.baiShunWebView, SeatEvent(userId, seatIndex, true)
        )
    }

    override fun showLoadingImage() {
        val mBinding = binding as FragmentBaiShunGameBinding
        // Replaces the base loading image with a local resource in this layout's loader view.
        ImageViewUtils.loadLocalImage(mBinding.ivBaiShunGameLoad, R.mipmap.ic_loading_main)
    }

    override fun onDestroy() {
        super.onDestroy()
        val mBinding = binding as FragmentBaiShunGameBinding
        // Frees the WebView and its page when the fragment is destroyed.
        mBinding.baiShunWebView.destroy()
    }

}
