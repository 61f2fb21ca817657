package com.base.network.http

import api.ApiService
import api.DomainConfig
import com.base.network.bean.UserInfoBean
import com.base.network.interceptor.CommonParamsInterceptor
import com.base.network.utils.DeviceInfo2
import com.base.network.utils.NetworkConstants
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import api.DomainConfig as Domains
import interceptor.AuthInterceptor as FirstInterceptor
import interceptor.DomainCheckInterceptor as SecondInterceptor
import interceptor.LoggingInterceptor as ThirdInterceptor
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
    @JvmField var userToken = ""
    var localeTag = ""
    var locale: Locale? = null

    var appDomain: String? = null
    var domainConfig: DomainConfig? = null

    /** The built service; set to null to build it anew (with a changed base URL). */
    @get:JvmName("serviceValue") @set:JvmName("serviceValue")
    var service: ApiService? = null

    /** The user token under the name the login screens set it by. */
    var token: String by this::userToken

    /** The common request parameters ("deviceId=...&channel=..."), built at login. */
    var userAgent = ""

    /** The application package, set at start and sent with the common parameters. */
    var appPackage = ""

    // What the in-app web pages are handed: the app id (its package), the signed-in user's id,
    // this device's id and the app's version name.
    @get:JvmName("appKeyValue") val appKey get() = appPackage
    fun getAppKey() = appPackage
    val userId: String? get() = UserInfoBean.getUserBean()?.id
    val clientId: String? get() = userId
    val deviceId: String get() = DeviceInfo2.getDeviceId() ?: ""
    fun getAppVersionName(): String = AppUtils.getAppVersionName()
    val appVersion: String get() = getAppVersionName()
    /** The signed-in user's id, as the web bridge's third header reads it (like the other bridges). */
    val sessionToken: String? get() = userId

    /**
     * Drops the session's common parameters and the built service, so both are made anew (with
     * the current language) by the next request.
     */
    fun clearSession() {
        userAgent = ""
        service = null
    }

    fun getUserToken(): String {
        // Read from MMKV only while the cached value is empty. Once it is non-empty, later changes
        // in the store are not seen.
        if (NetworkConstants.isEmpty(userToken)) {
            userToken = MmkvStore.getString("login_user_token", "") ?: ""
        }
        return userToken
    }

    fun provideApiService(): ApiService {
        // Built once and cached, so the base URL read from MMKV at the first call stays in force
        // for the life of the process. Later changes to "domain_config.Base_Url" are not picked
        // up.
        if (service == null) {
            service = Retrofit.Builder()
                //使用MMKV中缓存的域名
                .baseUrl(String.format("https://app.%s/v1/api/", Domains.domains[0]).let {
                    MmkvStore.getString("domain_config.Base_Url", it) ?: it
                })
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
        return service!!
    }

    // The service under the other names its callers use.
    @get:JvmName("apiServiceValue") val apiService get() = provideApiService()
    fun apiService() = provideApiService()
    @JvmStatic fun getApiService() = provideApiService()
    @get:JvmName("instanceValue") val instance get() = provideApiService()
    fun instance() = provideApiService()
    fun getInstance() = provideApiService()
    fun service() = provideApiService()
    fun getService() = provideApiService()
    @get:JvmName("apiValue") val api get() = provideApiService()
    fun api() = provideApiService()
    fun getApi() = provideApiService()
    fun get() = provideApiService()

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
