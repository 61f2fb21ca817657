package domain

import com.cheers.samer.BuildConfig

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
}
