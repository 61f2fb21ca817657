package com.base.network.http

/**
 * An empty companion lets extensions be declared as HttpConstants members.
 */
class HttpConstants {
    companion object
}
