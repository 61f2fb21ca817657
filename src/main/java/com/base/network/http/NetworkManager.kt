package com.base.network.http

import api.ApiService
import api.DomainConfig
import com.base.network.interceptor.CommonParamsInterceptor
import com.base.network.utils.NetworkConstants
import com.blankj.utilcode.util.Utils
import config.Domains
import interceptor.FirstInterceptor
import interceptor.SecondInterceptor
import interceptor.ThirdInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import storage.MmkvStore
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

object NetworkManager {
    var userToken = ""
    var localeTag = ""
    var locale: Locale? = null

    var appDomain: String? = null
    var domainConfig: DomainConfig? = null
    private var apiService: ApiService? = null

    fun getUserToken(): String {
        // Read from MMKV only while the cached value is empty. Once it is non-empty, later changes
        // in the store are not seen.
        if (NetworkConstants.isEmpty(userToken)) {
            userToken = MmkvStore.string("login_user_token", "") ?: ""
        }
        return userToken
    }

    fun provideApiService(): ApiService {
        // Built once and cached, so the base URL read from MMKV at the first call stays in force
        // for the life of the process. Later changes to "domain_config.Base_Url" are not picked
        // up.
        if (apiService == null) {
            apiService = Retrofit.Builder()
                //使用MMKV中缓存的域名
                .baseUrl(String.format("https://app.%s/v1/api/", Domains.domains[0]).let {
                    MmkvStore.string("domain_config.Base_Url", it) ?: it
                })
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
        return apiService!!
    }

    /**
     * Falls back to "USA" when locale is null or its ISO3 country is empty.
     */
    fun getCountryCode() = locale?.isO3Country?.takeIf { it.isNotEmpty() } ?: "USA"

    fun getLocaleString() = locale?.toString().orEmpty()

    private val okHttpClient by lazy {
        // 1024 * 1024 * 100 = 104,857,600 bytes, a size cap for the disk cache.
        val sevenDay = 1024 * 1024 * 100L
        val cache = Cache(File(Utils.getApp().cacheDir, "HttpCache"), sevenDay)
        val builder = OkHttpClient.Builder().apply {
            cache(cache)

            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)

            // Application interceptors run in the order added, so CommonParamsInterceptor sees
            // each request before the other three.
            addInterceptor(CommonParamsInterceptor())

            addInterceptor(FirstInterceptor())
            addInterceptor(SecondInterceptor())
            addInterceptor(ThirdInterceptor())
        }
        return@lazy builder.build()
    }
}
