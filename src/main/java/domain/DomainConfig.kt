package domain

import android.net.Uri
import com.cheers.samer.BuildConfig
import storage.AppStorage

/**
 * The app's domains. domains holds the host names its addresses are built on (app.<host> for the
 * API, h5.<host> and www.<host> for web pages), the app's URL_HOSTS; the stored domain_config.*
 * addresses, when set, win over them. remoteUrls holds the addresses of the remote domain
 * configuration: none is known here, so none is fetched.
 */
object DomainConfig {
    @JvmField
    val domains: Array<String> = BuildConfig.URL_HOSTS

    @JvmField
    val remoteUrls: Array<String> = emptyArray()

    /** Whether [url] is one of the app's own web pages: its host is a stored H5 or web host or one of domains, or under one. */
    fun isOwnPage(url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host } ?: return false
        val own = listOf("domain_config.Base_H5_INAPP_Url", "domain_config.Base_H5_WWW_Url")
            .mapNotNull { key -> AppStorage.getString(key, null)?.let { Uri.parse(it).host } } + domains
        return own.any { host.equals(it, true) || host.endsWith(".$it", true) }
    }
}
