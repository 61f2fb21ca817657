/*
 * Shows a bottom-anchored dialog that downloads an HTML game package and runs it in an AgentWeb
 * WebView, trading data with the page over a JavaScript bridge. initData reads gameId and roomId
 * from the arguments, fetches the game info and hands its download URL to GameDownloader. Only
 * when a local file path comes back does it build the WebView, register the dialog itself under
 * bridgeName and load the file. The page then calls the @JavascriptInterface methods: getConfig
 * gets login and room data back through callJsMethod, gameRecharge opens a charge prompt and
 * destroy closes the dialog. Payment events from EventBus reach the page as walletUpdate.
 */
package com.model.room.ui.dialog.game

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.RoomFrameBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.event.eventData.PayStateEvent
import com.base.common.utils.GameDownloader
import com.base.common.utils.ScreenUtils
import com.base.common.utils.ViewUtils
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.utils.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.cheers.samer.R
import com.google.gson.Gson
import com.just.agentweb.AgentWeb
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import webview.ChromeClient
import com.base.common.widget.webview.RuleWebView
import com.just.agentweb.JsAccessEntrace
import drarotia.GameComInterfaceData as GameComInterfaceDataBean
import drarotia.GameInfoBean
import storage.KvStore
import java.util.WeakHashMap

@Route(path = "/model_room/RoomGameDialog")
class RoomGameDialog() : BaseDialogFragment<RoomFrameBinding>() {
    private val logTag = "VoiceRoomGameDialog"
    private var gameFilePath: String? = null
    var agentWeb: AgentWeb? = null
    var webView: RuleWebView? = null
    private var gameId: String? = null
    private var roomId: String? = null
    private var gameInfo: GameInfoBean? = null
    /**
     * Stays null until the WebView exists, so callJsMethod does nothing when it runs before the
     * page is created.
     */
    private var jsCaller: JsAccessEntrace? = null
    private val bridgeName = "NativeBridge"

    override fun initData() {
        // 从arguments中获取gameId
        gameId = arguments?.getString("gameId")
        roomId = arguments?.getString("roomId")
        // Every dismissal goes through destroy, the same entry point the game page calls.
        dialog?.setOnDismissListener {
            destroy("")
        }
        // Without a gameId there is nothing to fetch, so the dialog closes and no request is sent.
        if (gameId.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        // 初始化游戏页面
        NetworkManager.apiService.getGameInfo(gameId).request({
                // 处理游戏信息
                gameInfo = it?.data
                val downloadUrl = gameInfo?.downloadUrl
                val id = gameId
                // All three values are needed for the download call below, and gameInfo is
                // force-unwrapped there. If any is missing, the user gets an error toast and
                // nothing is loaded.
                if (downloadUrl.isNullOrEmpty() || id.isNullOrEmpty() || gameInfo == null) {
                    ToastUtils.showShort(R.string.voiceroom_text_game_error)
                    return@request
                }
                GameDownloader.download(
                    downloadUrl,
                    id,
                    gameInfo!!,
                    {
                        // A null or empty path means the download produced no playable file.
                        if (!it.isNullOrEmpty()) {
                            gameFilePath = it
                            // safeHeight is measured on a 750-unit-wide design and scaled to the
                            // screen width. For example, width 1080 and safeHeight 1200 give 1080
                            // / (750 / 1200) = 1080 / 0.625 = 1728 px for the parent container.
                            // Without safeHeight the full screen height is used.
                            val height = if (gameInfo?.safeHeight != null) {
                                val width = ScreenUtils.getScreenWidth()
                                (width / (750f / gameInfo!!.safeHeight!!.toFloat())).toInt()
                            } else {
                                ScreenUtils.getScreenHeight()
                            }
                            webView = RuleWebView(requireActivity())
                            webView!!.setBackgroundColor(Color.TRANSPARENT)
                            // The WebView itself is always screen-height. Only its AgentWeb parent
                            // gets the computed height.
                            webView!!.setLayoutParams(
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    ScreenUtils.getScreenHeight()
                                )
                            )
                            // go(null) builds the page without loading any URL. The game file is
                            // loaded further down, after the settings and the bridge are in place.
                            agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                                .setAgentWebParent(
                                    binding.frameFirst,
                                    FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT,
                                        height
                                    )
                                ) //传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                                .useDefaultIndicator()// 默认进度条
                                .setWebView(webView)//传入自定义WebView
                                .setWebChromeClient(chromeClient)
                                .setAgentWebUIController(
                                    JsInterfaceHandler(
                                        activity
                                    )
                                )
                                .setWebViewClient(pageClient)
                                .createAgentWeb()
                                .ready()
                                .go(null)
                            // These settings are applied before loadUrl, so the local game starts
                            // with JavaScript and DOM storage already on.
                            agentWeb?.agentWebSettings?.webSettings?.apply {
                                javaScriptEnabled = true
                                allowFileAccessFromFileURLs = true //设置可以访问文件
                                allowUniversalAccessFromFileURLs = false
                                useWideViewPort = true
                                domStorageEnabled = true //设置可以使用localStorage
                                allowFileAccess = true // 是否允许访问文件
                                defaultTextEncodingName = "UTF-8"//设置编码格式
                                mixedContentMode =
                                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                            }
                            jsCaller = agentWeb?.jsAccessEntrace
                            // Exposes this dialog object to the page, so getConfig, gameRecharge,
                            // gameLoaded and destroy become callable from JavaScript.
                            agentWeb?.jsInterfaceHolder?.addJavaObject(bridgeName, this)
                            agentWeb?.webCreator?.webParentLayout?.setBackgroundColor(Color.TRANSPARENT)
                            agentWeb?.urlLoader?.loadUrl("file://$gameFilePath")
                        } else {
                            ToastUtils.showShort(R.string.voiceroom_text_game_error)
                            dismissAllowingStateLoss()
                        }
                        // Runs after both branches, so frameSecond is hidden whether or not a path
                        // came back.
                        ViewUtils.setVisibleOrGone(binding.frameSecond, false)
                    },
                    mCompositeDisposable
                )
            }, { _, _ ->
                ToastUtils.showShort(R.string.voiceroom_text_game_error)
                // Any failure of the game-info request closes the dialog after a toast.
                dismissAllowingStateLoss()
            }).addTo(mCompositeDisposable)
    }

    private val chromeClient = object : ChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
        }
    }

    /**
     * The overrides are empty, so page events only get the base client's handling.
     */
    private val pageClient = object : NamedWebViewClient("游戏-百顺") {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        }
    }

    /**
     * msg is ignored. Any call, from the page or from the dismiss listener, simply dismisses the
     * dialog.
     */
    @JavascriptInterface
    fun destroy(msg: String?) {
        dialog?.dismiss()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    @JavascriptInterface
    fun gameLoaded(txt: String) {
        LogUtils.d(logTag, "game===gameLoaded")
    }

    /**
     * Reads the "type" field of the page's JSON and opens a charge prompt for type 0 or 1. Any
     * other value, or a parse failure, does nothing beyond logging.
     */
    @JavascriptInterface
    fun gameRecharge(txt: String) {
        Log.d(RoomGameDialog::class.java.getName(), "返回json数据：" + txt)
        var type = "-1"
        try {
            try {
                // Gson reads untyped JSON numbers as Double, so a 0 sent by the page arrives as
                // 0.0.
                val jsonMap: Map<*, *> = GsonUtils.fromJson(txt, Map::class.java)
                type = when (val value = jsonMap["type"]) {
                    is Number -> {
                        val dbl = value.toDouble()
                        // Whole numbers are turned back into integer text so they can match the
                        // string checks below. 0.0 becomes "0", while 1.5 stays "1.5" and matches
                        // nothing.
                        if (dbl == value.toLong().toDouble()) value.toLong()
                            .toString() else value.toDouble().toString()
                    }

                    is String -> {
                        value
                    }

                    else -> {
                        "-1"
                    }
                }
            } catch (e: Exception) {
                Log.d(
                    RoomGameDialog::class.java.getName(),
                    "解析游戏返回信息异常：" + e + " \n返回json数据：" + txt
                );
            }
        } catch (e: Throwable) {
            type = "-1"
        }

        // Bridge calls do not run on the main thread, so the prompt is posted with runOnUiThread.
        // Type 0 also shows an insufficient-balance toast first.
        if (type == "0") {
            ToastUtils.showShort(R.string.text_insufficient_balance)

            activity?.runOnUiThread(
                ChargePromptRunnable(
                    this,
                    0
                )
            )
        } else if (type == "1") {
            activity?.runOnUiThread(
                ChargePromptRunnable(
                    this,
                    1
                )
            )
        }

    }

    /**
     * Reads the name of the page's callback function from the JSON argument. It then calls that
     * function with app, user, room, language and cover settings serialized as one JSON object.
     */
    @JavascriptInterface
    fun getConfig(json: String?) {
        LogUtils.d(logTag, "game===getConfig" + json)
        try {
            val gson = Gson()
            val communicationData = gson.fromJson(json ?: "", GameComInterfaceDataBean::class.java)
            // The stored login token goes to the game as "code", or an empty string if none is
            // stored.
            val currentToken = KvStore.getString("login_user_token", "") ?: ""
            // Turns the stored setting, which defaults to -2, into the id the game expects. Any
            // unlisted value, the default included, maps to 2.
            val languageId = when (KvStore.getInt(-2, "LANGUAFE")) {
                0 -> 0
                2 -> 3
                3 -> 4
                4 -> 38
                5 -> 7
                6 -> 9
                7 -> 14
                10 -> 10
                else -> 2
            }
            val gameConfig = GameConfig()
            // A null or empty coverUrl falls back to a fixed image URL.
            gameConfig.imageUrl = if (!gameInfo?.coverUrl.isNullOrEmpty()) {
                gameInfo?.coverUrl ?: ""
            } else {
                "http://cdn.example/alpha/img/231214/1b84d236b6de102f14ac81104cd19801.png"
            }
            if (gameConfig.imageUrl.isEmpty()) {
                gameConfig.imageUrl =
                    "http://cdn.example/alpha/img/231214/1b84d236b6de102f14ac81104cd19801.png"
            }
            val appId = gameInfo?.appId
            val userId = UserInfoBean.getUserInfoCache()?.id
            val appChannel = gameInfo?.appChannel
            LogUtils.d(
                logTag,
                appId.toString() + userId + languageId + "2" + gameConfig + appChannel
            )
            // GameConfig is serialized as a nested object holding imageUrl. Gson drops map entries
            // whose value is null, so a missing appId or userId is left out of the JSON rather
            // than sent as null.
            callJsMethod(
                communicationData.jsCallback, Pair("appId", appId),
                Pair("userId", userId),
                Pair("code", currentToken),
                Pair("roomId", roomId),
                Pair("language", languageId.toString()),
                Pair("gameMode", "2"),
                Pair("gameConfig", gameConfig),
                Pair("appChannel", appChannel),
                Pair("gsp", gameInfo?.gsp)
            )
        } catch (e: Exception) {
            // If the JSON is bad, the page gets no callback at all.
            e.printStackTrace()
        }
    }

    /**
     * Only exists so Gson can serialize it as {"imageUrl": ...} inside the getConfig reply.
     */
    class GameConfig {
        var imageUrl: String = ""
    }


    override fun isCancelableOutside(): Boolean? {
        return true;
    }

    override fun isTransparentBackground(): Boolean? {
        return true;
    }

    override fun onDestroy() {
        // The blank page replaces the running game before AgentWeb destroys the WebView.
        agentWeb?.urlLoader?.loadUrl("about:blank")
        agentWeb?.destroy()
        super.onDestroy()
    }

    /**
     * Builds the binding by hand. Both child frames must exist, and the exception names the first
     * ID it could not find.
     */
    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): RoomFrameBinding {
        val view = layoutInflater.inflate(R.layout.dialog_room_game, parent, false)
        var id = R.id.flWebViewGame
        val flWebViewGame = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (flWebViewGame != null) {
            id = R.id.loading
            val loading = ViewBindings.findChildViewById<FrameLayout>(view, id)
            if (loading != null) {
                return RoomFrameBinding(view as ConstraintLayout, flWebViewGame, loading)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: PayStateEvent) {
        // Tells the page to refresh its wallet after any payment-state event. If no user is
        // cached, the id is sent as the text "null".
        callJsMethod("walletUpdate", Pair("userId", UserInfoBean.getUserInfoCache()?.id.toString()))
    }

    /**
     * 调用js方法
     *
     * @param jsMethod  js方法名
     * @param pairs     js方法参数
     * */
    private fun callJsMethod(jsMethod: String, vararg pairs: Pair<String, Any?>) {
        // Pairs are collected into one map. A repeated key keeps the last value, and the whole map
        // goes to the JS function as a single JSON argument.
        val jsCallResultData = WeakHashMap<String, Any?>()
        for (pair in pairs) {
            jsCallResultData[pair.first] = pair.second
        }
        val gson = Gson()
        val pairJson = gson.toJson(jsCallResultData)
        LogUtils.d(logTag, "callJsmethod=$jsMethod  pairs=$pairJson")
        jsCaller?.callJs(jsMethod, pairJson)
    }
}
