/*
 * Turns the outcome of one RxJava API call into callbacks for the subclass: `onSuccess` for a
 * response whose code is 200, and `onFailure(code, msg)` for anything else. `onStart` checks
 * connectivity before the source runs. `onNext` sends non-200 response codes to failure. `onError`
 * maps exceptions to negative local codes (-1 no network, -2 timeout, -3 unknown, -4 unauthorized)
 * or to the server's own code from an HTTP error body. A code of 401 in either path counts as a
 * ban and shows the shared ban dialog and callback. The companion fields are static and shared by
 * every observer, so the app sets them once.
 */
package com.base.network.http

import com.base.common.base.dialog.BanDialog
import com.base.network.interceptor.UnauthorizedException
import com.base.network.utils.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.cheers.samer.R
import android.app.Application as MainApplication
import com.tencent.mars.xlog.Log
import drarotia.UserBanInfoBean as BanInfo
import model.BaseResponse
import io.reactivex.observers.DisposableObserver
import org.json.JSONObject
import retrofit2.HttpException
import java.net.SocketTimeoutException

/**
 * RxJava2.x 封装请求回调
 */
abstract class NetworkObserver<T : BaseResponse<*>>(private val showToast: Boolean = true) : DisposableObserver<T>() {

    val tag = "接口"

    companion object {

        /**
         * Shared by all observers; it runs after the ban dialog is asked to show, on every 401,
         * whether that came from `onNext` or `onError`.
         */
        var onBanCallback: (() -> Unit)? = null
        var banDialog: BanDialog? = null
        /**
         * Needed only to read localized strings; while it is null, the -1, -2 and HTTP-parse -3
         * failures skip `onFailure` entirely, though the toast still shows.
         */
        var application: MainApplication? = null // 静态属性获取Application
    }

    /**
     * HTTP 请求正常的回调
     */
    abstract fun onSuccess(model: T)

    /**
     * 网络请求开始前会自动检测一下网络是否可用并提示
     */
    final override fun onStart() {
        // `onStart` runs at subscribe time, before the source emits, so disposing here stops the
        // call; in this path no terminal event follows, so `onFinish` never runs.
        if (!NetworkUtils.isConnected()) {
            if (showToast) ToastUtils.show(R.string.text_network_connection_failure)
            application
                ?.getString(R.string.text_network_connection_failure)
                ?.let {
                    // 无网络
                    onFailure(-1, it)
                }
            // 主动调用dispose()方法，不会走HTTP请求
            dispose()
        }
    }

    /**
     * HTTP 请求结束后（完成或出错）的回调，可根据需要复写这个方法。
     */
    open fun onFinish() {}

    /**
     * HTTP 请求失败或者发生错误的回调
     */
    open fun onFailure(statusCode: Int, msg: String) {}

    /**
     * Rx delivers only one of `onComplete` or `onError`, so `onFinish` runs once per request that
     * ends normally or with an error.
     */
    final override fun onComplete() {
        onFinish()
    }

    /**
     * 请求出错的回调，按异常类型分别提示和处理
     */
    override fun onError(e: Throwable) {
        //无网络、连接超时，通常可以做一些提示，和一些相应的处理
        Log.e(tag, "$e")
        when (e) {
            // 未登录异常
            is UnauthorizedException -> {
                val message = e.message ?: ""
                // Toast 提示异常信息
                if (showToast) ToastUtils.show(R.string.text_login_status_fail)
                // The message can be empty if the exception has none; the toast shows a fixed
                // string instead.
                onFailure(-4, message)
            }
            // HTTP 请求异常
            is HttpException -> {
                val errorBody = e.response()?.errorBody()

                // 接口响应异常
                try {
                    // A null error body, a non-JSON body or a missing `code`/`msg` field throws
                    // here, and the outer catch turns it into failure -3.
                    val body = errorBody!!.string()
                    val jsonObject = JSONObject(body)
                    val code = jsonObject.getInt("code")
                    val message = jsonObject.getString("msg")

                    Log.d(tag, "HttpException - code: $code, msg: $message, USER_BANNED.code: 401")

                    // 封禁错误码
                    if (code == 401) {
                        // The ban check uses the `code` field from the body, not the HTTP status
                        // of the response.
                        Log.d(tag, "检测到封禁错误码(HTTP异常): $code")
                        var banInfo: BanInfo? = null

                        // 尝试从data字段获取BanInfo
                        try {
                            val hasData = jsonObject.has("data")
                            if (hasData) {
                                // This throws if `data` is null or not an object; the catch leaves
                                // `banInfo` null, and the dialog is still asked to show.
                                val dataObject = jsonObject.getJSONObject("data")
                                val dataJson = dataObject.toString()
                                banInfo = GsonUtils.fromJson(dataJson, BanInfo::class.java)
                                Log.d(tag, "从data字段解析BanInfo: $banInfo")
                            } else {
                                // 尝试整个JSON作为BanInfo
                                banInfo = GsonUtils.fromJson(body, BanInfo::class.java)
                                Log.d(tag, "从根对象解析BanInfo: $banInfo")
                            }
                        } catch (ex: Exception) {
                            Log.e(tag, "解析封禁信息失败: ${ex.message}")
                            ex.printStackTrace()
                        }

                        // 显示封禁窗口
                        banDialog?.showBanInfo(banInfo)
                        onBanCallback?.invoke()
                        onFailure(code, message)
                    } else {
                        // Failures with code 410 are reported to `onFailure` but never toasted.
                        if (showToast && code != 410) {
                            ToastUtils.show(message)
                        }

                        onFailure(code, message)
                    }
                } catch (ex: Exception) {
                    // 其它未知错误
                    if (showToast) ToastUtils.show(R.string.text_unknown_error)
                    application
                        ?.getString(R.string.text_unknown_error)
                        ?.let {
                            onFailure(-3, it)
                        }
                    ex.printStackTrace()
                }
            }
            // 连接超时异常
            is SocketTimeoutException -> {
                if (showToast) ToastUtils.show(R.string.text_time_out)
                application
                    ?.getString(R.string.text_time_out)
                    ?.let {
                        onFailure(-2, it)
                    }
            }
            // 其它未知错误
            else -> {
                var errorTag = "NET UNKNOWN_ERROR"
                try {
                    // The label is the cause's text up to the first ':' (or space, or comma), with
                    // one trailing Exception/Error/Throwable removed in that order. For example,
                    // "java.net.ConnectException: failed" becomes "java.net.Connect", so the tag
                    // is "NET java.net.Connect".
                    val initialCause = e.cause?.toString() ?: ""
                    val cleanedInitialCause = if (initialCause.contains(":")) {
                        initialCause.split(":", limit = 2)[0]
                    } else if (initialCause.contains(" ")) {
                        initialCause.split(" ", limit = 2)[0]
                    } else if (initialCause.contains(",")) {
                        initialCause.split(",", limit = 2)[0]
                    } else {
                        initialCause
                    }.trim()
                        .removeSuffix("Exception")
                        .removeSuffix("Error")
                        .removeSuffix("Throwable")

                    // With no cause, the error's own class name is used, e.g.
                    // "java.lang.IllegalStateException" gives "java.lang.IllegalState".
                    val typeLabel = cleanedInitialCause.ifBlank {
                        e.javaClass.name.trim()
                            .removeSuffix("Exception")
                            .removeSuffix("Error")
                            .removeSuffix("Throwable")
                    }

                    if (typeLabel.isNotBlank()) {
                        errorTag = "NET $typeLabel"
                    }
                } catch (t: Exception) {
                    Log.e(javaClass.name, "截取异常信息失败：$t")
                }

                // The raw tag is what the user sees in the toast, and it is also passed as the
                // failure message with code -3.
                if (showToast) ToastUtils.show(errorTag)
                onFailure(-3, errorTag)
            }
        }
        // Every error branch reaches this point, including those that skipped `onFailure` because
        // `application` was null.
        onFinish()
    }

    /**
     * 响应成功的回调
     */
    final override fun onNext(response: T) {
        // Only 200 counts as success; any other code, even another 2xx, goes to failure.
        when (response.code) {
            200 -> {
                onSuccess(response)
            }

            else -> {
                val code = response.code
                val message = response.message ?: ""
                
                Log.d(tag, "onNext - 错误码: $code, 消息: $message, USER_BANNED.code: 401")
                
                // 检查是否是封禁错误码
                if (code == 401) {
                    Log.d(tag, "检测到封禁错误码(USER_BANNED): $code")
                    // 尝试从响应数据中获取封禁信息
                    val banInfo = try {
                        // `data` may already be a ban object or, after generic Gson parsing, a map
                        // or other structure; a JSON round trip converts the latter, and any parse
                        // error yields null.
                        val data = response.data
                        Log.d(tag, "响应数据: $data")
                        if (data != null) {
                            // 如果data是BanInfo类型，直接使用
                            if (data is BanInfo) {
                                Log.d(tag, "直接获取到BanInfo: $data")
                                data
                            } else {
                                // 否则尝试转换为BanInfo
                                val jsonStr = GsonUtils.toJson(data)
                                Log.d(tag, "转换后的JSON: $jsonStr")
                                GsonUtils.fromJson(jsonStr, BanInfo::class.java).also {
                                    Log.d(tag, "解析后的BanInfo: $it")
                                }
                            }
                        } else {
                            Log.d(tag, "响应数据为null")
                            null
                        }
                    } catch (e: Exception) {
                        Log.e(tag, "解析封禁信息失败: ${e.message}")
                        e.printStackTrace()
                        null
                    }
                    
                    // 显示封禁弹窗
                    banDialog?.showBanInfo(banInfo)
                    
                    onBanCallback?.invoke()
                } else {
                    // 非封禁错误，正常提示
                    if (showToast) ToastUtils.show(message)
                }
                // Every non-200 code, bans included, reaches `onFailure`; `onFinish` comes later
                // from `onComplete`, not here.
                onFailure(code, message)
            }
        }
    }

    /**
     * 状态码
     */
    enum class StatusCode {
        /**
         * The handlers above compare literal numbers (200, 401, 410) and never use these
         * constants, so the order here does not map to any code.
         */
        SUCCESS,
        USER_BANNED,
        NO_NET,
        TIME_OUT,
        UNKNOWN_ERROR,
        UNAUTHORIZED,
        NO_GOLD,
        PASSWORD_ERROR,
        NO_AUTHENTICATION,
        NO_GUILD,
        VOICE_ROOM_IN_BLACK,
        VOICE_ROOM_IS_LOCK,
        VOICE_ROOM_IS_CLOSE,
        VOICE_ROOM_PASSWORD_FAIL,
        USER_NOT_LOGIN,
        USER_IN_GAME,
        USER_NOT_ROOM,
        USER_REPEAT_NICK,
        USER_MOST_ACCOUNT,
        AGENCY_APPLY_ISAPPLYING,
        AGENCY_APPLY_AGENCY_MASTER_SMALL_ACCOUNT,
        AGENCY_CREATE_NOT_ALLOWED,
        NO_MONEY,
        NOT_A_GOLD_SELLER,
        TRANSFER_COUNT_LOWER,
        TRANSFER_COUNT_NOT_INTEGER_MULTIPLE,
        NOT_GUILD_MASTER
    }
}
