/*
 * Fetches a domain-switch instruction and, when it applies to this user, shows a dialog over the
 * top activity. checkDomain tries each remote URL in order and stops at the first 2xx response. If
 * that body's type is SWITCH_DOMAIN, it passes the body to checkConfig on the main thread.
 * checkConfig filters the instruction by its method and then calls showSwitchDialog, which packs
 * the settings into a Bundle for DomainSwitchDialog. The isDialogShowing flag is shared by every
 * entry point and blocks a second dialog while it is set.
 */
package com.base.common.utils.domain

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.base.common.utils.ActivityUtils
import com.base.common.utils.CommonUtils
import com.base.common.utils.log.LogUtils
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import api.DomainConfig as DomainDefaults
import domain.DomainConfig
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import drarotia.ChatNimBroadcastMessageBean
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 切换域名帮助类
 */
object DomainSwitchHelper {
    /**
     * Set to true only inside showSwitchDialog, just before the dialog is created; nothing here
     * sets it back to false.
     */
    var isDialogShowing = false

    // The open flag and the dialog under the names the settings and dialog code use: the
    // settings entry opens the switch dialog.
    var switching by ::isDialogShowing

    /**
     * Opens the dialog with the default arguments: a network-error dialog with no method, no
     * domain lists and no user domain.
     */
    fun showDialog() = showSwitchDialog()

    /**
     * One client shared by every checkDomain pass, so each URL gets at most 15 seconds to connect
     * and 15 seconds for each read.
     */
    val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()


    /**
     * 弹框
     */
    fun showSwitchDialog(
        isNetError: Boolean = true,
        method: String? = null,
        auto: SwitchDomainAuto? = null,
        assign: SwitchDomainAssign? = null,
        userDomain: String? = null
    ) {

        // This guard returns without showing anything, so a second instruction is dropped while
        // the flag is set.
        if (isDialogShowing) return

        val activity = ActivityUtils.topActivity()

        // Anything other than a FragmentActivity is skipped without setting the flag, so a later
        // call can still open the dialog.
        if (activity is FragmentActivity) {
            // This returns before the flag is set, so a call made while the top activity is
            // closing does not block later calls.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            //防止多次弹框
            isDialogShowing = true
            val fm = activity.supportFragmentManager
            val dialog = DomainSwitchDialog()
            val bundle = Bundle()
            bundle.putBoolean("isNetError", isNetError)
            bundle.putString("method", method)
            // The assign object goes under the key "countryDomains". Either object may be null,
            // and the Bundle then stores null under that key.
            bundle.putSerializable("autoDomains", auto)
            bundle.putSerializable("countryDomains", assign)
            bundle.putString("userDomain", userDomain)
            dialog.arguments = bundle

            CommonUtils.showDialog(dialog, fm, "DomainSwitchDialog")
        }


    }


    /**
     * 判断当前指令生效范围
     */
    fun checkConfig(content: String?) {
        // Any failure below ends in the catch and is only logged. This includes null or malformed
        // JSON and a missing data node, which makes the !! throw.
        try {
            // 使用 GSON 解析 IM 广播消息
            val broadcastMessage = Gson().fromJson<ChatNimBroadcastMessageBean<DomainSwitchBean>>(
                content,
                object : TypeToken<ChatNimBroadcastMessageBean<DomainSwitchBean>>() {}.type
            ).data!!

            // 从 data 节点中提取 type 字段
            val type = broadcastMessage.method

            // 如果是 NONE，不处理
            if (type == "NONE") return


            // 获取当前用户 ID
            val myUserId = UserInfoBean.UserInfoCache.getUserBean()?.id ?: ""

            // USER 指定用户判断、USER类型字段：userId
            if (type == "USER") {
                // The "null" fallback can never equal the "" used when no user is cached, so an
                // instruction with no uid is ignored for a logged-out user.
                val targetUserId = broadcastMessage.user?.uid ?: "null"
                if (targetUserId != myUserId) { // 不是当前用户，无法执行
                    LogUtils.logDebug(
                        "域名检测",
                        "USER:不是我"
                    )
                    return  // 不是当前用户，无法执行
                }
            }

            //COUNTRY 指定国家判断 COUNTRY
            if (type == "COUNTRY") {
                val countryMap = broadcastMessage.assign?.country
                // The country filter applies only when a map is present. For example, with keys
                // {"US"} and a country code of "BR", the method returns here. If the map is null,
                // the instruction is shown to every country.
                if (countryMap != null && !countryMap.containsKey(NetworkManager.getCountryCode())) {// 不是当前国家，无法执行
                    LogUtils.logDebug(
                        "域名检测",
                        "COUNTRY:不是我的国家"
                    )
                    return  // 不是当前国家，无法执行
                }
            }


            // 解析 auto 字段
            val autoConfig = broadcastMessage.auto

            // 解析 user 字段
            val userDomain = broadcastMessage.user


            // Any method other than NONE, USER or COUNTRY skips both filters and reaches the
            // dialog. The isDialogShowing guard still applies.
            showSwitchDialog(
                true,
                type,
                autoConfig,
                broadcastMessage.assign,
                userDomain?.domain
            )


        } catch (e: Exception) {
            LogUtils.logWarn("域名检测", "checkConfig失败: ${e.message}")
        }
    }


    /**
     * 火山上面的配置
     * 检查域名
     */
    suspend fun checkDomain() {
        val list = DomainConfig.remoteUrls
        val httpClient = httpClient
        LogUtils.logDebug("域名检测", "火山配置")

        // 遍历域名列表，尝试访问
        list.forEachIndexed { index, domain ->
            coroutineContext.ensureActive()
            try {
                LogUtils.logWarn("域名检测", "尝试访问第 ${index + 1} 个域名: $domain")

                val request = Request.Builder()
                    .url(domain)
                    .method("GET", null)
                    .build()

                // Wraps OkHttp's callback API in a suspension, so the loop waits for each URL
                // before it tries the next one.
                val response =
                    suspendCancellableCoroutine<okhttp3.Response> { cont ->
                        // 发起请求
                        val call = httpClient.newCall(request)
                        
                        // 处理协程取消：当协程被取消时，取消网络请求
                        cont.invokeOnCancellation {
                            // Cancelling the coroutine also aborts the HTTP call in flight.
                            call.cancel()
                            LogUtils.logDebug("域名检测", "请求被取消")
                        }
                        
                        call.enqueue(object : okhttp3.Callback {
                            override fun onFailure(
                                call: okhttp3.Call,
                                e: java.io.IOException
                            ) {
                                // Network errors resume with the exception. The outer catch then
                                // logs it and the loop moves on to the next URL.
                                cont.resumeWithException(e)
                            }

                            override fun onResponse(
                                call: okhttp3.Call,
                                response: okhttp3.Response
                            ) {
                                // This lambda runs only if the coroutine was cancelled before it
                                // could resume; here it is empty.
                                cont.resume(response) {
                                }
                            }
                        })
                    }

                // 检查响应是否成功
                if (response.isSuccessful) {
                    // string() reads the whole body and closes it, so this response needs no
                    // separate close().
                    val responseBody = response.body?.string()
                    LogUtils.logDebug("域名检测", "火山配置: $responseBody")

                    // This first parse reads only the top-level type. checkConfig parses the same
                    // text again with the typed token.
                    val broadcastMessage: ChatNimBroadcastMessageBean<*> = Gson().fromJson(
                        responseBody,
                        object : TypeToken<ChatNimBroadcastMessageBean<*>>() {}.type
                    )

                    // 切换到主线程处理 UI 相关操作
                    withContext(Dispatchers.Main) {
                        // 域名切换检测
                        if (broadcastMessage.type == "SWITCH_DOMAIN") {
                            checkConfig(responseBody)
                        }
                    }
                    // Returns after the first successful response whether or not it was a switch
                    // instruction, so later URLs are not tried.
                    return
                } else {
                    LogUtils.logWarn(
                        "域名检测",
                        "域名 $domain 响应失败，状态码: ${response.code}"
                    )
                    // Non-2xx responses are closed here because their body is never read.
                    response.close()
                }
            } catch (e: Exception) {
                // A JSON error on a 2xx body also lands here, so the loop goes on to the next URL.
                LogUtils.logWarn(
                    "域名检测",
                    "域名 $domain 访问失败: ${e.message}，尝试下一个域名"
                )
                // This message is logged only when the last URL throws, not when it returns a
                // non-2xx code.
                if (index == list.size - 1) {
                    LogUtils.logDebug("域名检测", "所有远程域名均无法访问")
                }
            }
        }
    }

}
