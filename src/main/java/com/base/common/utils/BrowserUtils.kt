/*
 * Opens web pages through an external ACTION_VIEW intent, with a fallback target when no URL is
 * given. On the android_google channel that target is the Play Store listing; otherwise it is
 * index.html under the H5 www base. The www base is resolved once and then kept in
 * HttpConstants.cachedWwwUrl. String.openUrl instead navigates in-app through ARouter to the H5
 * web page with a recharge URL.
 */
package com.base.common.utils

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import com.base.common.base.app.MainApplication
import com.base.network.http.HttpConstants
import com.base.network.http.cachedWwwUrl
import com.base.network.utils.DeviceInfo2
import com.base.network.utils.ToastUtils
import api.DomainConfig
import storage.MmkvHelper
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 跳转Google商店
 */
object BrowserUtils {
    fun openUrl(context: Context, urls: String?) {

        if (urls.isNullOrEmpty()) {
            // Tries the Play Store app first; any failure to start it, such as no store installed,
            // falls back to the web listing.
            if (DeviceInfo2.channelName == "android_google") {
                val marketUri =
                    "market://details?id=${MainApplication.instance.packageName}".toUri()
                val intent = Intent(Intent.ACTION_VIEW, marketUri).apply {
                    setPackage("com.android.vending")
                }
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    openWithBrowser(
                        context,
                        "https://play.google.com/store/apps/details?id=${MainApplication.instance.packageName}"
                    )
                }
            } else {
                // The first call reads MMKV, defaulting to the www form of the first configured
                // domain, and caches the result. Later calls skip MMKV and so do not see a changed
                // stored value. The base must end with a slash for the index.html join.
                val baseH5Repo = HttpConstants.cachedWwwUrl ?: run {
                    val default = String.format("https://www.%s/", DomainConfig.domains[0])
                    val local = MmkvHelper.getString(
                        "domain_config.Base_H5_WWW_Url", default
                    )
                    (local ?: default).also {
                        HttpConstants.cachedWwwUrl = it
                    }
                }
                // 拼接 index.html
                val fullUrl = "${baseH5Repo}index.html"
                openWithBrowser(context, fullUrl)
            }
        } else {
            openWithBrowser(context, urls)
        }
    }

    // openUrl under the names the update dialog and the resource preview use.
    fun openBrowser(context: Context, urls: String?) = openUrl(context, urls)

    fun open(context: Context, urls: String?) = openUrl(context, urls)

    fun openWithBrowser(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
        // Checks for a handler first, so startActivity is not called when no browser exists; the
        // user gets a toast instead.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            ToastUtils.show("The browser was not detected. Please install the browser and try again.")
        }
    }
}

/** Opens the in-app recharge page with this "From=X&" query, the page the wallet's price clicks open. */
fun String.openUrl() {
    val defaultUrl = String.format("https://h5.%s/", DomainConfig.domains[0])
    // Falls back to the h5 form of the first configured domain when nothing is stored; whatever
    // appendPackageName() returns follows the '?'.
    val baseUrl = MmkvHelper.getString("domain_config.Base_H5_INAPP_Url", defaultUrl) ?: defaultUrl
    ARouter.getInstance().build("/model_base_common/H5WebActivity").withString("title", "")
        .withString("url", baseUrl + "recharge-link/?" + appendPackageName()).navigation()
}
