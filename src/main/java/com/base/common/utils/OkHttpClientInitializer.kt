package com.base.common.utils

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

internal object OkHttpClientInitializer : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        // Builds one client with one 30-second timeout and two 60-second timeouts.
        return OkHttpClient.Builder().apply {
            sagnbrlamer(30, TimeUnit.SECONDS)
            safrclvymer(60, TimeUnit.SECONDS)
            saeqsudxmer(60, TimeUnit.SECONDS)
        }.build()
    }
}
