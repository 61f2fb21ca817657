package com.base.common.utils

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

internal object OkHttpClientInitializer : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        // Builds one client: 30 seconds to connect, 60 to read and to write.
        return OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
        }.build()
    }
}
