/*
 * Hosts a Baloot game page in a WebView and keeps its loading overlay placed relative to the
 * system bars. initView sizes the overlay and configures the WebView, and initData then reacts to
 * BalootGameViewModel LiveData. A failed load shows a retry dialog, an "OPEN" status shows the
 * loading animation, and each new game URL is extended with account, layout ratios and room id
 * before loading. The view model comes from VoiceRoomViewModelLazy, which builds it once and
 * forwards the RoomActivity binder into it, so its first read must happen after the fragment's
 * view exists.
 */
package com.model.room.ui.fragment.game

import android.view.LayoutInflater
import android.webkit.WebSettings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.base.common.base.base.BaseFragment
import com.base.common.utils.ScreenUtils
import com.base.common.utils.setVisibleOrGone
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.dialog.BalootDownFailDialog
import com.model.room.ui.viewmodel.game.BalootGameViewModel
import java.text.DecimalFormat
import systembar.NavigationBarHeightUtils
import systembar.hasNavigationBar
import viewbinding.FragmentBalootGameBinding
import viewmodel.RoomMicViewModelHolder

class BalootGameFragment : BaseFragment<FragmentBalootGameBinding>() {

    /**
     * Reading viewModel goes through this delegate, whose first access observes
     * viewLifecycleOwner, so it must not be read before the view is created.
     */
    val viewModelDelegate = VoiceRoomViewModelLazy(this)
    private val webViewClient = BalootWebViewClient(lifecycle)
    private val viewModel: BalootGameViewModel
        get() = viewModelDelegate.value as BalootGameViewModel

    /**
     * Keeps the last full URL built from gameUrl, query parameters included.
     */
    private var webUrl = ""

    override fun onDestroy() {
        super.onDestroy()
        binding!!.webBalootGame.destroy()
    }

    override fun initView() {
        val clParamsBaloot = binding!!.clBalootIng.layoutParams as ConstraintLayout.LayoutParams
        val topValue = (if (requireActivity().hasNavigationBar()) {
            ScreenUtils.getStatusBarHeight()+ NavigationBarHeightUtils.getNavigationBarHeight(requireActivity())
        } else {
            ScreenUtils.getStatusBarHeight()
        })
        val bottomValue = NavigationBarHeightUtils.getNavigationBarHeight(requireActivity()).plus(
            ScreenUtils.dp(80f)
        ) + (ScreenUtils.getScreenHeight() / 6)
        // Equals roughly (topValue + bottomValue - 3 × dp(100)) / 2 in pixels with integer
        // truncation; e.g. top 150, bottom 900, dp(100) 200 gives (150 - 900 - 200) / 2 + 900 -
        // 200 = 225.
        clParamsBaloot.topMargin =
            (topValue.toInt() - bottomValue.toInt() - ScreenUtils.dp(100f)) / 2 + bottomValue.toInt() - ScreenUtils.dp(100f)
        binding!!.clBalootIng.layoutParams = clParamsBaloot


        binding!!.webBalootGame.settings.setJavaScriptEnabled(true)
        // The game is the unpacked download, loaded as file://, which reads its own files.
        binding!!.webBalootGame.settings.setAllowFileAccessFromFileURLs(true)
        // File pages may read other file URLs but are not given access to content of every origin.
        binding!!.webBalootGame.settings.setAllowUniversalAccessFromFileURLs(false)
        binding!!.webBalootGame.settings.useWideViewPort = true
        binding!!.webBalootGame.settings.domStorageEnabled = true
        binding!!.webBalootGame.settings.allowFileAccess = true
        binding!!.webBalootGame.settings.defaultTextEncodingName = "UTF-8"
        // Compatibility mode lets some insecure subresources load on secure pages, which the
        // strict mode would block.
        binding!!.webBalootGame.settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)

        // A new token object is set on each initView before the client is attached.
        webViewClient.identityToken = Any()
        binding!!.webBalootGame.webViewClient = webViewClient
    }

    override fun initData() {


        // Only FAIL has a visible reaction; ING, END and null leave the screen unchanged.
        viewModel.loadState.observe(this) { loadState ->
            when (loadState) {
                BalootGameViewModel.LoadState.ING -> {

                }
                BalootGameViewModel.LoadState.END -> {

                }
                BalootGameViewModel.LoadState.FAIL -> {
                    // Falls back to an empty URL when no game info has been loaded.
                    val url = viewModel.gameInfo.value?.downloadUrl ?: ""
                    BalootDownFailDialog(url, object : BalootDownFailDialog.DownloadAgainCallback {
                        override fun onDownloadAgain() {
                            // Retry fires startGameEvent, so the view model's observers restart
                            // the download.
                            viewModel.startGameEvent.notifyEventToObservers(Unit)
                        }

                    }).show(childFragmentManager, "BalootDownFailDialog")

                }

                null -> {
                }
            }
        }
        viewModel.gameStatus.observe(this){
            // Only "OPEN" shows the overlay; other statuses do not hide it here.
            if(it == "OPEN") setGameLoading(true)
        }

        viewModel.gameUrl.observe(this) { url ->
            url?:return@observe
            val topValue = (if (requireActivity().hasNavigationBar()) {
                ScreenUtils.getStatusBarHeight() + NavigationBarHeightUtils.getNavigationBarHeight(requireActivity())
            } else {
                ScreenUtils.getStatusBarHeight()
            }).toDouble()
            val df = DecimalFormat("#.####")
            // Layout positions passed to the game page as ratios of topValue
            val topProgress = df.format(NavigationBarHeightUtils.getNavigationBarHeight(requireActivity()).plus(
                ScreenUtils.dp(80f)
            ).plus(ScreenUtils.getScreenHeight() / 6).div(topValue))
            val bottomProgress = df.format(ScreenUtils.dp(100f).div(topValue))

            webUrl = "$url?account=${viewModel.gameInfo.value?.account}&top=${topProgress}&bottom=${bottomProgress}&roomId=${viewModel.gameInfo.value?.roomId}"
            binding!!.webBalootGame.loadUrl(webUrl)
        }

    }

    override fun initListener() {

    }

    /**
     * Lazy that creates the fragment-scoped BalootGameViewModel on first read and returns the
     * cached instance afterwards.
     */
    class VoiceRoomViewModelLazy(private val fragment: Fragment) :
        Lazy<RoomMicViewModelHolder> {
        private var cachedViewModel: RoomMicViewModelHolder? = null

        override val value: RoomMicViewModelHolder
            get() {
                // Throws if the fragment is detached or its host is not a RoomActivity.
                val activity = fragment.requireActivity() as RoomActivity
                val value = cachedViewModel
                return if (value != null) value else {
                    val viewModel = ViewModelProvider(
                        fragment.viewModelStore,
                        fragment.defaultViewModelProviderFactory
                    )[BalootGameViewModel::class.java]

                    // 关键：监听 Activity 的 viewModel.binder
                    activity.viewModel.binderLiveData.observe(fragment.viewLifecycleOwner) { binder ->
                        if (binder == null) {
                            viewModel.clearBinder()
                        } else {
                            viewModel.setBinder(binder)
                        }
                    }
                    // Caching ensures the binder observer is registered once per delegate
                    // instance.
                    cachedViewModel = viewModel
                    viewModel
                }
            }

        override fun isInitialized(): Boolean = throw NullPointerException()
    }

    /**
     * Only called with true in this class, which makes the overlay visible and loads the SVGA
     * loading animation.
     */
    private fun setGameLoading(isOpen: Boolean) {
        binding!!.clBalootIng.setVisibleOrGone(isOpen)
        if (isOpen) {
            binding!!.svgBalootIng.loadSvgaAsset(
                "room_game_baloot_loading.svga"
            )
        } else {
            binding!!.svgBalootIng.apply {
                stopAnimation(true)
                startAnimation()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentBalootGameBinding = FragmentBalootGameBinding.inflate(inflater)

}
