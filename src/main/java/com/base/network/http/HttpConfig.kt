package com.base.network.http

/**
 * The H5 base URLs, each worked out once by the first screen that needs it (from the
 * domain_config settings or the first domain) and kept for the process.
 */
object HttpConfig {
    /** In-app H5 pages (domain_config.Base_H5_INAPP_Url). */
    @JvmField
    var h5BaseUrl: String? = null

    /** The web site (domain_config.Base_H5_WWW_Url). */
    @JvmField
    var webBaseUrl: String? = null

    // The same two under the other names their callers use.
    var h5Url: String? by this::h5BaseUrl
    var inAppH5Url: String? by this::h5BaseUrl
    var webUrl: String? by this::webBaseUrl
    var h5WwwUrl: String? by this::webBaseUrl
}
