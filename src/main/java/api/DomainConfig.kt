package api

import com.cheers.samer.BuildConfig

/**
 * The app's domains (the build's URL_HOSTS); the first one names the default API, H5 and web hosts.
 */
object DomainConfig {
    @JvmField
    val domains: Array<String> = BuildConfig.URL_HOSTS
}
