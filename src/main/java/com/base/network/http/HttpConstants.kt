package com.base.network.http

/**
 * An empty companion lets extensions be declared as HttpConstants members.
 */
class HttpConstants {
    companion object
}

/** The web site's base URL once worked out (HttpConfig.webBaseUrl), as the browser helper reads it. */
var HttpConstants.Companion.cachedWwwUrl: String?
    get() = HttpConfig.webBaseUrl
    set(value) { HttpConfig.webBaseUrl = value }
