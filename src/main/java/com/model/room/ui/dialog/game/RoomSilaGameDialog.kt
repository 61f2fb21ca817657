/*
 * Shows a bottom-anchored dialog that loads a game page into a WebView and turns the page's
 * balance checks into recharge prompts. bindData needs a gameId argument and asks
 * SilaGameViewModel for game info. When that info arrives with a URL, bindData sizes the container
 * to the game's aspect ratio, configures the WebView, attaches a WebBridge with this dialog as
 * listener, and loads the URL. onBalanceChecked uses the cached user info to pick the first-charge
 * or start-charge dialog, and onDestroyView destroys the WebView.
 */
package com.model.room.ui.dialog.game

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.app.App
import com.base.common.base.base.NavigationHelper
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.ScreenUtils
import com.base.network.bean.UserInfoBean
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.ui.viewmodel.game.sila.SilaGameViewModel
import app.ui.binding.WebViewBinding as DialogRoomSilaGameBinding
import androidx.viewbinding.ViewBinding as UiBinding
import views.ViewFinder
import webbridge.WebBridge
import webbridge.WebBridgeListener

/**
 * sila自研
 */
@Route(path = "/model_room/RoomSilaGameDialog")
class RoomSilaGameDialog : BaseDialogFragment<UiBinding>(), WebBridgeListener {

    /**
     * One client per dialog instance, reused each time game info is applied.
     */
    private val webViewClient: SilaWebViewClient = SilaWebViewClient("游戏-自研")

    override fun isTransparentBackground(): Boolean? = true
    override fun getGravity(): Int = Gravity.BOTTOM
    private val gameViewModel: SilaGameViewModel by viewModels()

    /**
     * The cast holds because createBinding either returns this binding type or throws.
     */
    private val ui: DialogRoomSilaGameBinding  get() = binding as DialogRoomSilaGameBinding


    override fun bindData() {
        val gameId = arguments?.getString("gameId")
        // A missing or empty gameId closes the dialog before any request is made.
        if (gameId.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        ui.webview.setBackgroundColor(Color.TRANSPARENT)

        // 获取自研游戏url
        gameViewModel.getGameInfo(gameId)
        // 链接回调
        gameViewModel.gameInfo.observe(this) {
            if (it != null && !it.url.isNullOrEmpty()) {

                val screenW = ScreenUtils.getScreenWidth()
                var gameH = it.designHeight
                var gameW = it.designWidth
                // Missing or non-positive design sizes fall back to 1 by 1, which gives a square
                // container as wide as the screen.
                if (gameH == null || gameH <= 0 || gameW == null || gameW <= 0) {
                    gameH = 1
                    gameW = 1
                }
                // The height keeps the design aspect ratio at full screen width, in integer math
                // with the multiply first; a design 600 wide and 800 high on a 1080-pixel screen
                // gives 800 * 1080 / 600 = 1440.
                val screenH = gameH * screenW / gameW
                ui.container.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, screenH)



                ui.webview.webViewClient = webViewClient
                ui.webview.webChromeClient = WebChromeClient()
                val settings = ui.webview.settings
                settings.javaScriptEnabled = true
                // Pages loaded from file URLs get no access to other files or origins, while
                // general file access stays enabled.
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                settings.useWideViewPort = true
                settings.domStorageEnabled = true
                settings.allowFileAccess = true
                settings.defaultTextEncodingName = "UTF-8"
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                settings.databasePath = App.getInstance().filesDir.absolutePath


                // The bridge is created before loadUrl and is not stored; this dialog is its
                // WebBridgeListener, which is where onBalanceChecked comes from.
                WebBridge(ui.webview, this)

                ui.webview.loadUrl(it.url)
            } else {
                // Null info or an empty URL shows an error toast and closes the dialog.
                ToastUtils.show(R.string.voiceroom_text_game_error)
                dismissAllowingStateLoss()
            }
        }

    }

    override fun onDestroyView() {
        ui.webview.destroy()
        super.onDestroyView()
    }

    override fun onBalanceChecked(isInsufficient: Boolean) {
        // After an insufficient-balance toast, the prompt never passes tips; a sufficient result
        // instead passes the recharge-page string to the start-charge dialog.
        if (isInsufficient) {
            ToastUtils.show(R.string.text_insufficient_balance)
            val cache = UserInfoBean.getUserInfoCache()
            if (cache?.hasFirstCharge() == true) {
                // The parent fragment manager makes the prompt a sibling of this dialog rather
                // than its child; the shared tag stops a second prompt while one is added.
                val fragmentManager = parentFragmentManager
                val fragment = fragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                if (fragment == null || !fragment.isAdded) {
                    (NavigationHelper.navigateForObject("/model_base_common/FirstChargeDialog") as DialogFragment)
                        .showNow(fragmentManager, DialogFragment::class.java.name)
                }
            } else {
                val fragmentManager = parentFragmentManager
                val fragment = fragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                if (fragment == null || !fragment.isAdded) {
                    (NavigationHelper.navigateForResult(
                        "/model_base_common/StartChargeDialog", "tips", null
                    ) as DialogFragment).show(fragmentManager, DialogFragment::class.java.name)
                }
            }
        } else {
            val cache = UserInfoBean.getUserInfoCache()
            if (cache?.hasFirstCharge() == true) {
                val fragmentManager = parentFragmentManager
                val fragment = fragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                if (fragment == null || !fragment.isAdded) {
                    (NavigationHelper.navigateForObject("/model_base_common/FirstChargeDialog") as DialogFragment)
                        .showNow(fragmentManager, DialogFragment::class.java.name)
                }
            } else {
                val fragmentManager = parentFragmentManager
                val tips = getString(R.string.voiceroom_have_you_entered_the_recharge_page)
                val fragment = fragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                if (fragment == null || !fragment.isAdded) {
                    (NavigationHelper.navigateForResult(
                        "/model_base_common/StartChargeDialog", "tips", tips
                    ) as DialogFragment).show(fragmentManager, DialogFragment::class.java.name)
                }
            }

        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, group: ViewGroup?): UiBinding {
        val view = layoutInflater.inflate(R.layout.dialog_room_sila_game, group, false)
        // A layout without the webview id fails here with a NullPointerException naming the
        // missing resource.
        val webview = ViewFinder.findChildViewById(R.id.webview, view) as WebView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.webview)
            )
        // The layout root must be a ConstraintLayout or this cast throws.
        return DialogRoomSilaGameBinding(view as ConstraintLayout, webview)
    }

    /**
     * It only forwards its tag to GameWebViewClient.
     */
    class SilaWebViewClient(tag: String) : GameWebViewClient(tag)
}
