/*
 * Collects device, locale, channel, SIM and network facts as strings on a companion object, so
 * callers need no instance. The device ID, channel, UUID and language are computed once and cached
 * in mutable companion fields, and the device ID is also persisted in LocalStorage. The SIM,
 * carrier and network readers query the system on each call. appContext must be assigned before
 * use: getDeviceId and fetchChannelName throw NullPointerException without it when they have to
 * read the platform, while the telephony and connectivity readers fall back to empty, NONE or NO.
 */
package com.base.network.utils

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.base.network.utils.NetworkConstants.isEmpty
import android.app.Application as MainApplication
import language.LocaleUtils as LocaleManager
import storage.AppStorage as LocalStorage
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.TimeZone

class DeviceInfo2 {

    companion object {
        /**
         * Process-wide caches filled on the first successful read; being public vars, a caller can
         * reset one to null or empty to force a recompute.
         */
        var cachedDeviceId: String? = null
        /**
         * Assigned from outside this class; every reader below that touches the platform goes
         * through it.
         */
        var appContext: MainApplication? = null
        var locale: String? = null
        var channelName: String = ""

        var cachedUuid: String? = null
        var androidId: String? = null

        /**
         * Reported as is; no code in this class changes it.
         */
        var multiInstanceState = "SINGLE_INSTANCE"

        /**
         * @description 获取设备唯一标识符
         */
        fun getDeviceId(): String? {
            // Lookup order: memory cache, then the stored device_id, then a new value built from
            // Build.BRAND with spaces removed plus either ANDROID_ID or an MD5 fallback.
            if (isEmpty(cachedDeviceId)) {
                // 先从本地存储中获取设备ID
                var deviceId = LocalStorage.getString("device_id", "") ?: ""
                if (deviceId == "") {
                    // ANDROID_ID is read at most once per process and kept in androidId;
                    // appContext must be non-null here or the !! throws.
                    if (androidId == null) {
                        androidId = Settings.Secure.getString(
                            appContext!!.getContentResolver(),
                            Settings.Secure.ANDROID_ID
                        )
                    }
                    // A null or empty ANDROID_ID uses the digest.
                    if (androidId.isNullOrEmpty()) {
                        // 没有 ANDROID_ID 时，使用 http.agent 加时间戳的 MD5
                        val brand = Build.BRAND.replace(" ", "")
                        // Throws NullPointerException if the http.agent system property is absent.
                        val userAgent = System.getProperty("http.agent")!!
                        // The current time makes each fallback computation different, which is why
                        // the result is persisted instead of being rebuilt.
                        val format = userAgent + System.currentTimeMillis()
                        val data: ByteArray
                        try {
                            data = format.toByteArray(charset("UTF-8"))
                        } catch (e: UnsupportedEncodingException) {
                            throw IllegalStateException("UTF-8: $e")
                        }

                        val messageDigest: MessageDigest
                        try {
                            messageDigest = MessageDigest.getInstance("MD5")
                        } catch (e: NoSuchAlgorithmException) {
                            throw RuntimeException(e.message)
                        }

                        val md5s = messageDigest.digest(data)
                        // 转为十六进制字符串
                        val hexDigits = HexUtils.hexDigits
                        // MD5 gives 16 bytes, and shl 1 doubles that to 32 hex characters, two per
                        // byte.
                        val chars = CharArray(md5s.size shl 1)
                        var index = 0
                        for (b in md5s) {
                            // High nibble first: a byte 0xA7 yields index 10, then index 7, into
                            // hexDigits.
                            chars[index++] = hexDigits[(b.toInt() and 0xf0) ushr 4]
                            chars[index++] = hexDigits[b.toInt() and 0xf]
                        }
                        val str = String(chars)
                        // Example: a 6-character brand plus 32 hex characters gives a 38-character
                        // ID.
                        deviceId = brand + str
                    } else {
                        val brand = Build.BRAND
                        // Example: a 6-character brand and a 16-character ANDROID_ID give a
                        // 22-character ID.
                        deviceId = brand.replace(" ", "") + androidId
                    }
                    // An ID over 50 characters keeps only its first 50, so a long brand can cut
                    // off part of the suffix.
                    if (deviceId.length > 50) {
                        deviceId = deviceId.substring(0, 50)
                    }

                    // 存储deviceId到本地
                    LocalStorage.putString("device_id", deviceId)
                }
                // Both a stored ID and a freshly built one end up here. The built one was also
                // written to device_id, so a later call with an empty cache reads it back rather
                // than rebuilding it, which keeps the timestamp fallback stable.
                cachedDeviceId = deviceId
            }

            return cachedDeviceId
        }

        /**
         * @description 获取渠道号
         */
        fun fetchChannelName(): String {
            // Only a successful read fills channelName; after a caught NameNotFoundException it
            // stays empty and the next call tries again.
            if (isEmpty(channelName)) {
                try {
                    val packManager = appContext?.applicationContext?.getPackageManager()
                    val applicationInfo: ApplicationInfo = packManager?.getApplicationInfo(
                        appContext?.applicationContext?.getPackageName()!!,
                        PackageManager.GET_META_DATA
                    )!!
                    // A missing meta-data bundle or CHANNEL_NAME key throws NullPointerException
                    // here, and only NameNotFoundException is caught below.
                    channelName = applicationInfo.metaData.getString("CHANNEL_NAME")!!
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            return channelName
        }

        fun getUuid(): String? {
            if (isEmpty(cachedUuid)) {
                // Delegates to the utilcode library once per process and keeps the result.
                cachedUuid = DeviceUtils.getUniqueDeviceId()
            }
            return cachedUuid
        }

        /**
         * @description 获取当前应用语言
         */
        fun getLanguage(): String? {
            // Runs once per process; the value returned is the string cached in the companion
            // locale field, not a Locale object.
            if (locale == null) {
                // A stored -2 means follow the system language; any other value is resolved
                // through LocaleManager.getLocale.
                val language = LocalStorage.getInt(-2, "LANGUAFE")
                var languageList: Locale
                // This local shadows the companion locale field, which is why the result is
                // written through DeviceInfo2.locale below.
                var locale = LocaleManager.defaultLocale

                // -2 时跟随系统语言
                if (language == -2) {
                    languageList = Locale.getDefault()
                    if (appContext != null) {
                        // 找到第一个有效的语言
                        // 这段代码使用 configuration.getLocales() 获取一个 LocaleList 对象，然后遍历这个列表，选择第一个具有国家代码的 Locale 对象。
                        // 如果没有找到有效的 Locale，则默认为列表的第一个元素
                        val locales = appContext!!.resources.configuration.locales
                        // Ends on the first system locale whose getISO3Country is non-empty. Each
                        // miss resets to locales[0], so with no such locale the list head is used,
                        // and an empty list leaves Locale.getDefault().
                        for (i in 0 until locales.size()) {
                            languageList = locales[i]
                            if (!languageList.getISO3Country().isNullOrEmpty()) {
                                break
                            }
                            languageList = locales[0]
                        }
                    }

                    // Matches on language only: a system en_GB picks the first supported locale
                    // whose language is en, whatever its country. With no match, defaultLocale
                    // stays.
                    for (candidate in LocaleManager.localeMap.values) {
                        if (languageList.language == candidate.language) {
                            locale = candidate
                            break
                        }
                    }
                } else {
                    locale = LocaleManager.getLocale(language)
                }

                val temLocale = locale

                val country = temLocale.country ?: ""
                val language2 = temLocale.language ?: ""
                // Example: language pt with country BR gives pt_BR; a locale with no country gives
                // just pt.
                DeviceInfo2.locale = if (country.isNullOrEmpty()
                ) language2 else "$language2${"_"}$country"
            }
            return locale
        }

        /**
         * 获取 SIM 卡国家码，没有 READ_PHONE_STATE 权限时返回 NOTPERMISSION
         */
        fun getSimCountryIso():String
        {
            var simCountryIso = ""
            // Without appContext the result is an empty string, not NOTPERMISSION.
            if(appContext!=null) {
                val telephonyManager  = appContext!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (appContext!!.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED )
                {
                    simCountryIso = telephonyManager.simCountryIso
                }
                else
                {
                    simCountryIso = "NOTPERMISSION"
                }

            }
            return simCountryIso
        }

        /**
         * SIM 卡是否就绪：YES / NO，没有 READ_PHONE_STATE 权限时返回 NOTPERMISSION
         */
        fun isSimReady():String
        {
            var simReady = ""
            if(appContext!=null) {
                val telephonyManager  = appContext!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (appContext!!.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED )
                {
                    // Any state other than SIM_STATE_READY, such as absent or locked, reports NO.
                    if(telephonyManager.simState == TelephonyManager.SIM_STATE_READY)
                    {
                        simReady = "YES"
                    }
                    else
                    {
                        simReady = "NO"
                    }
                }
                else
                {
                    simReady = "NOTPERMISSION"
                }

            }
            return simReady
        }

        // The device facts the in-app web pages are handed, under the names they read them by.
        @get:JvmName("simCountryIsoValue") val simCountryIso get() = getSimCountryIso()
        @get:JvmName("simReadyValue") val simReady get() = isSimReady()
        fun getSimReady() = isSimReady()
        @get:JvmName("languageValue") val language get() = getLanguage()
        /**
         * Recomputed on every read from the JVM defaults, unlike the cached language.
         */
        val timeZone: String get() = TimeZone.getDefault().id
        val country: String get() = Locale.getDefault().country
        fun getChannel() = fetchChannelName()
        fun getAppVersion(): String = AppUtils.getAppVersionName()
        @get:JvmName("appVersionValue") val appVersion get() = getAppVersion()
        /** The Wi-Fi MAC address, empty where it is withheld. */
        val macAddress: String get() = DeviceUtils.getMacAddress()
        /** The Android ID. */
        val deviceIdentifier: String get() = DeviceUtils.getAndroidID()

        /**
         * Null when appContext is null, so callers can fall back with the elvis operator.
         */
        private fun telephony() =
            appContext?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

        /** The SIM's operator name, null without appContext. */
        fun getSimOperator(): String? = telephony()?.simOperatorName
        @get:JvmName("simOperatorValue") val simOperator get() = getSimOperator()

        /** The name of the network the device is registered on. */
        fun getCarrier(): String = telephony()?.networkOperatorName ?: ""
        @get:JvmName("carrierNameValue") val carrierName get() = getCarrier()

        /** The SIM serial number; NOTPERMISSION without READ_PHONE_STATE, empty where it is withheld. */
        fun getSimSerial(): String {
            // The context check comes before the permission check, so a missing context gives
            // empty, not NOTPERMISSION.
            val context = appContext ?: return ""
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "NOTPERMISSION"
            }
            return try {
                // Even with the permission granted, the platform may refuse this read with
                // SecurityException, which is mapped to empty.
                telephony()?.simSerialNumber ?: ""
            } catch (e: SecurityException) {
                ""
            }
        }

        /** The active connection: WIFI, MOBILE, ETHERNET, OTHER, or NONE when there is none. */
        fun getNetworkType(): String {
            val connMgr = appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val caps = connMgr?.getNetworkCapabilities(connMgr.activeNetwork) ?: return "NONE"
            // Checks run in this order, so capabilities reporting both Wi-Fi and cellular
            // transport count as WIFI.
            return when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                else -> "OTHER"
            }
        }
        @get:JvmName("networkTypeValue") val networkType get() = getNetworkType()

        /**
         * isVpnConnected        YES 检测到 VPN  NO 未检测到 VPN
         */
        fun isVpnConnected(): String {
            // Scans every network the ConnectivityManager lists, not only the active one, and
            // stops at the first with a VPN transport.
            var isVpnConnected = "NO"
            if (appContext != null) {
                val connMgr = appContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val allNets = connMgr.getAllNetworks()
                for (net in allNets) {
                    val netCaps = connMgr.getNetworkCapabilities(net)
                    // A network whose capabilities come back null is skipped rather than counted.
                    if (netCaps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                        // VPN is connected
                        isVpnConnected = "YES"
                        break
                    }
                }
            }

            return isVpnConnected
        }

    }

}
