/*
 * Probes candidate API hosts by sending a GET to a health path on each, keeps the host with the
 * lowest successful response time, and writes base, websocket, web and in-app URLs built from that
 * host into KvStore. initView reads the fragment arguments to pick the candidate list and starts
 * testDomain, which runs its probes in lifecycleScope on the IO dispatcher. The fields
 * fastestDomain and fastestTime hold the result across runs. When no host answers, getRemoteDomain
 * fetches remote config URLs, parses a SWITCH_DOMAIN message and passes its domains back to
 * testDomain. This repeats, with a random pause, while the dialog is still attached.
 */
package com.base.common.utils.domain

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.log.LogUtils
import com.base.network.http.NetworkManager
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.concurrent.TimeUnit

import kotlin.coroutines.coroutineContext
import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

import app.binding.ItemTextBinding as DialogSwitchDomainBinding
import drarotia.ChatNimBroadcastMessageBean

import domain.DomainConfig


import storage.KvStore

import views.ViewFinder as ChildViews
/**
 * 域名更新
 */
class DomainSwitchDialog : BaseDialogFragment<DialogSwitchDomainBinding>() {
    /**
     * Read from arguments in initView and used only when method is "COUNTRY".
     */
    private var countryDomains: SwitchDomainAssign? = null      //多个国家域名配置
    private var autoDomains: SwitchDomainAuto? = null           //通用
    /**
     * Stays null until a probe succeeds; a null value after a run sends control to the remote
     * config fallback instead of switching.
     */
    private var fastestDomain: String? = null
    private var userDomain: String? = null
    private var method: String? = null
    private val logTag = "域名检测"
    /**
     * Missing arguments count as a network failure, which selects the failure tip text.
     */
    private var isNetError = true      // 默认为网络异常状态
    /**
     * Only the first fallback to remote config skips the random 2–4 s pause; every later retry
     * waits.
     */
    private var firstCheck = true      // 标记是否是第一次检测
    /**
     * Starts at Long.MAX_VALUE, so the first successful probe always becomes the fastest.
     */
    private var fastestTime = Long.MAX_VALUE // 记录最快响应时间
    /**
     * Each probe is bounded by these timeouts, so a host that connects but never answers can hold
     * the sequential loop for about 30 s.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)    //15秒
        .readTimeout(15, TimeUnit.SECONDS)  //15秒
        .build()

    @SuppressLint("WrongConstant")
    override fun initView() {
        // 获取网络错误状态
        isNetError = arguments?.getBoolean("isNetError") ?: true
        method = arguments?.getString("method")
        // The cast yields null when the key is missing, and that case is handled by the null
        // checks in the when branches.
        autoDomains = arguments?.getSerializable("autoDomains") as SwitchDomainAuto?
        countryDomains = arguments?.getSerializable("countryDomains") as SwitchDomainAssign?
        userDomain = arguments?.getString("userDomain")
        // 根据网络状态设置不同的提示文本
        binding.tvTips.text =
            getString(if (isNetError) R.string.text_domain_fail else R.string.text_domain_check)
        // Back press and outside touches are ignored, so tvCancel or a successful switch are the
        // only ways out.
        this.isCancelable = false
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // 根据method选择要测试的域名
        when (method) {
            "AUTO" -> {
                // When the auto list is null or empty, no probe is started and the dialog stays
                // open until cancelled.
                if (autoDomains != null && autoDomains?.domains?.isNotEmpty() == true) {
                    LogUtils.logWarning(logTag, "配置: auto")
                    testDomain(autoDomains?.domains!!)      //开始测试
                }
            }

            "COUNTRY" -> {
                // A null country config also starts no probe.
                if (countryDomains != null) {
                    LogUtils.logWarning(logTag, "配置: country")
                    val domains = ArrayList<String>()
                    // The country-specific domain is tested before the default domain. If neither
                    // exists, the empty list goes straight to the remote config fallback.
                    if (countryDomains?.country?.containsKey(NetworkManager.getCountryCode()) == true) {
                        domains.add(countryDomains?.country!![NetworkManager.getCountryCode()]!!)
                    }
                    if (countryDomains?.domain != null) {
                        domains.add(countryDomains!!.domain!!)
                    }
                    testDomain(domains)
                }
            }

            "USER" -> {
                // Only the single user-supplied host is tested; a null value starts nothing.
                if (userDomain != null) {
                    LogUtils.logWarning(logTag, "配置: user")
                    val domains = ArrayList<String>()
                    domains.add(userDomain!!)
                    testDomain(domains)
                }
            }

            else -> {
                // A null or unrecognised method falls back to the bundled DomainConfig.domains
                // list.
                LogUtils.logWarning(logTag, "配置: local")
                val domains = ArrayList<String>()
                domains.addAll(DomainConfig.domains.asList())
                testDomain(domains)
            }
        }
    }

    /**
     * 测试域名
     */
    private fun testDomain(list: List<String>) {
        // Hosts are probed one after another, not in parallel, so the total time is the sum of
        // every probe.
        lifecycleScope.launch(Dispatchers.IO) {
            for (host in list) {
                // Stops quietly once the fragment is detached, so later steps never touch a
                // detached fragment.
                if (!isAdded || context == null) {
                    return@launch
                }
                val startTime = System.currentTimeMillis()
                var responseTime = 0L
                var isSuccess = false

                //进行HTTP请求测试
                val baseUrl = "https://app.${host}/v1/api/"
                val checkUrl = baseUrl + "introspect/health"
                try {
                    val requestBuilder = Request.Builder()
                        .url(checkUrl)
                        .method("GET", null)
                        .build()

                    val httpResponse = httpClient.newCall(requestBuilder).execute()
                    // Measured until execute returns with the response headers; the body is never
                    // read.
                    responseTime = System.currentTimeMillis() - startTime
                    if (httpResponse.isSuccessful) {
                        isSuccess = true
                        LogUtils.logWarning(logTag, "域名: $checkUrl, HTTP响应时间: ${responseTime}ms")
                    } else {
                        LogUtils.logWarning(
                            logTag,
                            "域名: $checkUrl, HTTP请求失败: ${httpResponse.code}"
                        )
                    }
                    httpResponse.close()
                } catch (e: Exception) {
                    // Timeouts, DNS and TLS errors land here and count as a failed host.
                    LogUtils.logWarning(logTag, "域名: $host, HTTP请求异常: ${e.message}")
                }

                // 更新最快域名记录
                if (isSuccess && responseTime < fastestTime) {
                    fastestTime = responseTime
                    fastestDomain = host
                }
            }

            LogUtils.logWarning(
                logTag,
                "测试完成"
            )

            // 所有域名测试完成后，自动切换到最快域名
            if (fastestDomain != null) {
                // Toasts, KvStore writes and dismiss run on the main thread.
                withContext(Dispatchers.Main) {
                    if (isAdded && context != null) {
                        // Used when no base URL has been stored yet, taking the first bundled
                        // domain.
                        val defaultBaseUrl = "https://app.${DomainConfig.domains[0]}/v1/api/"
                        LogUtils.logWarning(
                            logTag,
                            "当前域名: ${KvStore.getString("domain_config." + "Base_Url", defaultBaseUrl) ?: defaultBaseUrl}"
                        )
                        LogUtils.logWarning(logTag, "最快域名: ${fastestDomain} (${fastestTime}ms)")
                        val baseUrl = KvStore.getString("domain_config." + "Base_Url", defaultBaseUrl) ?: defaultBaseUrl
                        //域名未变化与已切换使用不同提示
                        if (baseUrl.contains(fastestDomain!!, false)) {
                            // The number shown after fast is the host's position in the list just
                            // tested.
                            ToastUtils.showToast("${getString(R.string.text_domain_good)}\nfast: ${list.indexOf(fastestDomain)}")
                        } else {
                            ToastUtils.showToast("${getString(R.string.text_domain_success)}\nfast: ${list.indexOf(fastestDomain)}")
                        }
                        val baseUrlNew = "https://app.${fastestDomain}/v1/api/"
                        val vioceNew = "wss://ws.${fastestDomain}/ws"
                        val wwwNew = "https://www.${fastestDomain}/"
                        val h5New = "https://h5.${fastestDomain}/"

                        // 保存当前域名配置
                        KvStore.setString("domain_config." + "Base_Url", baseUrlNew)
                        KvStore.setString("domain_config." + "voice_room_ws", vioceNew)
                        KvStore.setString("domain_config." + "Base_H5_WWW_Url", wwwNew)
                        KvStore.setString("domain_config." + "Base_H5_INAPP_Url", h5New)

                        // 重置标志位允许后续域名切换
                        DomainSwitchHelper.isDialogShowing = false
                        // 重置API服务实例，确保使用新域名
                        NetworkManager.service = null
                        // Dismissing only after the four keys are saved means callers that react
                        // to dismissal see the new URLs.
                        dismissAllowingStateLoss()
                    }
                }
            } else {
                // 没有可用域名则获远程地址
                if (isAdded && context != null) {
                    // The first fallback to remote config runs at once.
                    if (firstCheck) {
                        //直接检测一下
                        firstCheck = false
                    } else {
                        // The pause is a random value from 2000 up to, but not including, 4000 ms.
                        delay(Random.nextLong(2000, 4000))
                    }
                    // Runs in the same IO coroutine, so its blocking calls stay off the main
                    // thread.
                    getRemoteDomain()
                }
            }
        }
    }

    /**
     * 获取远程域名配置 - 轮询方式遍历所有远程配置域名
     */
    private suspend fun getRemoteDomain() {
        // 获取远程配置域名列表
        val remoteUrls = DomainConfig.remoteUrls
        // 遍历所有远程配置域名
        for (i in remoteUrls.indices) {
            // Config URLs are tried in order, and the first one that yields domains ends the loop.
            val configUrl = remoteUrls[i]
            // 检查协程是否取消
            coroutineContext.ensureActive()
            try {
                LogUtils.logDebug(logTag, "尝试获取远程配置第 ${i + 1} 个域名: $configUrl")
                val request = Request.Builder()
                    .url(configUrl)
                    .method("GET", null)
                    .build()
                // A blocking call, allowed here because the caller runs on the IO dispatcher.
                val response = httpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    // A null body reaches the parser, which returns an empty list, so the next
                    // config URL is tried.
                    val jsonString = response.body?.string()
                    val remoteDomains = parseRemoteDomains(jsonString)
                    if (remoteDomains.isNotEmpty()) {
                        LogUtils.logWarning(logTag, "从域名 $configUrl 获取到远程域名: ${remoteDomains}")
                        //测试优选域名
                        testDomain(remoteDomains)

                        // testDomain launches a new coroutine, so this returns at once and the new
                        // probe runs on its own.
                        return
                    }
                    LogUtils.logDebug(logTag, "域名 $configUrl 返回的配置中没有可用域名，尝试下一个")
                } else {
                    LogUtils.logDebug(logTag, "域名 $configUrl 响应失败，状态码: ${response.code}，尝试下一个域名")
                    // Only the failed response is closed here.
                    response.close()
                }
            } catch (e: Exception) {
                // Network errors move on to the next config URL instead of ending the loop.
                LogUtils.logDebug(logTag, "域名 $configUrl 获取远程配置失败: ${e.message}，尝试下一个域名")
            }
        }
        // 所有配置域名都无法访问
        LogUtils.logWarning(logTag, "所有远程配置域名均无法访问")
        // An empty list skips the probe loop and leaves fastestDomain unchanged, which, if still
        // null, leads back here after the random pause.
        testDomain(emptyList())
    }

    /**
     * 解析远程配置的JSON数据
     */
    private fun parseRemoteDomains(jsonString: String?): List<String> {
        try {
            val domains = mutableListOf<String>()
            // The first parse reads only the message type, so other messages are rejected before
            // the typed parse.
            val commonType = Gson().fromJson<ChatNimBroadcastMessageBean<*>>(
                jsonString,
                object : TypeToken<ChatNimBroadcastMessageBean<*>>() {}.getType()
            )
            if (commonType.type == "SWITCH_DOMAIN") {
                // The second parse, with DomainSwitchBean as the payload type, gives access to the
                // auto domain list.
                val switchDomain = Gson().fromJson<ChatNimBroadcastMessageBean<DomainSwitchBean>>(
                    jsonString,
                    object : TypeToken<ChatNimBroadcastMessageBean<DomainSwitchBean>>() {}.getType()
                )
                // A missing data field throws here, and the catch turns that into an empty list.
                val auto = switchDomain.data!!.auto
                if (auto?.domains != null && auto.domains!!.isNotEmpty()) {
                    LogUtils.logWarning(logTag, "保底AUTO")
                    domains.addAll(auto.domains!!)
                }

            }
            // Empty when the type is not SWITCH_DOMAIN or auto has no domains.
            return domains

        } catch (e: Exception) {
            LogUtils.logWarning(logTag, "解析远程配置JSON失败: ${e.message}")
            // Gson returns null for null input, so a null body fails on the type check and ends
            // here.
            return emptyList()
        }
    }

    /**
     * Checks that loading, tvCancel and tvTips exist before building the binding; loading is
     * checked but not passed on.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater,
        container: ViewGroup?): DialogSwitchDomainBinding {
        val view = layoutInflater.inflate(R.layout.dialog_switch_domain, container, false)
        val layout = view as ConstraintLayout
        // 记录缺失控件的id，用于异常信息
        var id = R.id.loading
        if (ChildViews.find(R.id.loading, view) as ProgressBar? != null) {
            id = R.id.tvCancel
            val tvCancel = ChildViews.find(R.id.tvCancel, view) as TextView?
            if (tvCancel != null) {
                id = R.id.tvTips
                val tvTips = ChildViews.find(R.id.tvTips, view) as TextView?
                if (tvTips != null) {
                    return DialogSwitchDomainBinding(layout, tvCancel, tvTips)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Reports the resource name of the missing view, for example its id entry in the layout.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object
}
