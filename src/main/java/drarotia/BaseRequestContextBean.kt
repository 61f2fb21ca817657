/*
 * Describes a shared request context as a Gson-mapped value object. Each Kotlin property is bound
 * to a differently named JSON key through @SerializedName. Every property is nullable, so a key
 * absent from the JSON leaves that property null. It bundles client, device, network and tracing
 * values, and the overridden toString prints them under their Kotlin names.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class BaseRequestContextBean(
    @SerializedName("access")
    val token: String?,
    @SerializedName("softwareVersion")
    val appVersion: String?,
    @SerializedName("bundleIdentifier")
    val bundleId: String?,
    @SerializedName("pipeline")
    val channel: String?,
    @SerializedName("machineId")
    val deviceId: String?,
    @SerializedName("language")
    val lang: String?,
    @SerializedName("domestic")
    val locale: String?,
    @SerializedName("algorithm")
    val method: String?,
    @SerializedName("osRelease")
    val osVersion: String?,
    @SerializedName("operating")
    val platform: String?,
    @SerializedName("territory")
    val region: String?,
    @SerializedName("transactionId")
    val traceId: String?,
    @SerializedName("parcelId")
    val pkgId: Int?,
    @SerializedName("parentParcelId")
    val parentPkgId: Int?,
    @SerializedName("softwareName")
    val appName: String?,
    @SerializedName("timestamp")
    val timestamp: Long?,
    @SerializedName("isVpnActive")
    val isVpnConnected: String?,
    @SerializedName("simCardStatus")
    val simState: String?,
    @SerializedName("mobileCarrierName")
    val simOperatorName: String?,
    @SerializedName("mobileModel")
    val phoneModel: String?,
    @SerializedName("mobileBrand")
    val phoneBrand: String?,
    @SerializedName("appInstanceMode")
    val appInstanceMode: String?,
) {
    /**
     * Lists all 22 properties in declaration order, token and deviceId included, and prints a null
     * value as the text null, e.g. token=null.
     */
    override fun toString(): String {
        return "BaseRequestContextBean(" +
                "token=$token, " +
                "appVersion=$appVersion, " +
                "bundleId=$bundleId, " +
                "channel=$channel, " +
                "deviceId=$deviceId, " +
                "lang=$lang, " +
                "locale=$locale, " +
                "method=$method, " +
                "osVersion=$osVersion, " +
                "platform=$platform, " +
                "region=$region, " +
                "traceId=$traceId, " +
                "pkgId=$pkgId, " +
                "parentPkgId=$parentPkgId, " +
                "appName=$appName, " +
                "timestamp=$timestamp, " +
                "isVpnConnected=$isVpnConnected, " +
                "simState=$simState, " +
                "simOperatorName=$simOperatorName, " +
                "phoneModel=$phoneModel, " +
                "phoneBrand=$phoneBrand, " +
                "appInstanceMode=$appInstanceMode)"
    }
}
