package com.base.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Base64
import androidx.core.content.ContextCompat
import com.base.common.base.app.BaseApplication
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.so.utils.NativeUtils
import java.security.MessageDigest
import java.security.PublicKey
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

val mPrivateKey by lazy { NativeUtils.getAesKey(BaseApplication.getContext()) }


fun String.addPrefix(): String {
    if (startsWith("samer")) {
        return this
    }
    return "samer$this"
}

// A user id as its IM chat account: the same prefixing.
fun String.toChatAccount(): String = addPrefix()

fun String.stripPrefix(): String {
    if (startsWith("samer")) {
        // Removes the five characters of "samer", reversing addPrefix.
        return substring(5)
    }
    return this
}

fun String.appendPackageName(): String {
    return "${this}packageName=Samer"
}

// A purchase's "From=X&" extra completed with the package name, under the names its callers use.
fun buildQuery(from: String): String = from.appendPackageName()
// The H5 page's recharge has no order number: the time makes each recharge's trace its own, as the store
// manager ignores a trace equal to the last one.
fun addTraceParam(from: String): String = from.appendPackageName() + "&time=" + System.currentTimeMillis()
fun String.encodeExtra(): String = appendPackageName()

fun String.appendOrderNo(orderNo: String?): String {
    return "$this&orderNo=$orderNo"
}

fun String.encryptRequestParams(): String {
    // Empty input skips encryption, and a failure yields "" rather than the plain input.
    if (isEmpty()) {
        return this
    }
    return try {
        NativeUtils.requestParamsEncrypt(BaseApplication.getContext(), this)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

// The request-parameter encryption and its reverse under the names other callers use.
fun encryptParams(value: String): String = value.encryptRequestParams()

@JvmName("encryptParamsOf")
fun String.encryptParams(): String = encryptRequestParams()

fun decryptParams(value: String): String = decryptAes(value)

/** A value the back end sends encrypted (the config's gift JSON), as the gift lookup reads it. */
fun String.read(): String = decryptAes(this)

fun getStringById(idRes: Int): String {
    if (idRes == 0) {
        return ""
    }
    return BaseApplication.getContext().getString(idRes)
}

/** The string resource this id names, as `R.string.x.getStringById()`. */
@JvmName("getStringByIdOf")
fun Int.getStringById(): String = getStringById(this)

/** A colour resource's value, under the names callers use. */
fun getColorById(idRes: Int, context: Context): Int = ContextCompat.getColor(context, idRes)

fun getColor(idRes: Int, context: Context): Int = getColorById(idRes, context)

fun getColorRes(idRes: Int, context: Context): Int = getColorById(idRes, context)

fun contextColor(idRes: Int, context: Context): Int = getColorById(idRes, context)

fun colorOf(idRes: Int, context: Context): Int = getColorById(idRes, context)

fun getColorValue(idRes: Int, context: Context): Int = getColorById(idRes, context)

/** Decrypts every Base64 RSA block with [mPrivateKey] and joins the results. */
fun decryptRsaList(list: List<String>): String {
    // Each block is decrypted on its own, so a failing block becomes "" and the rest still join.
    return list.map {
        try {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, mPrivateKey as PublicKey)
            val decryptedBytes = cipher.doFinal(Base64.decode(it, Base64.NO_WRAP))
            String(decryptedBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }.joinToString("")
}

fun md5(s: String?): String {
    return try {
        val md = MessageDigest.getInstance("MD5")
        val messageDigest = md.digest(s?.toByteArray())
        val hexString = StringBuilder()
        for (b in messageDigest) {
            // Masking to 0..255 stops negative bytes from sign-extending, and padding keeps two
            // digits per byte, e.g. 0x0a -> "0a".
            val hex = Integer.toHexString(b.toInt() and 0xff)
            if (hex.length == 1) {
                hexString.append('0')
            }
            hexString.append(hex)
        }
        hexString.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}


/** The name a download of this address is cached under: its MD5 in hex. */
fun String.toCacheKey(): String = md5(this)

/** This address made whole, as resolveUrl(url). */
@JvmName("resolveUrlOf")
fun String?.resolveUrl(): String = resolveUrl(this)

fun resolveUrl(url: String?): String {
    if (url.isNullOrEmpty()) {
        return ""
    }
    if(url.startsWith("http")){
        return url
    }
    val baseUrl = SystemConfigHelper.systemConfig?.ossUrlPrefix
    // Without a base URL the path is returned unchanged and a refresh is started for later calls.
    if (baseUrl.isNullOrEmpty()) {
        SystemConfigHelper.refreshConfig();
        return url
    }
    var result = url
    // Keeps exactly one slash at the join, e.g. "h/" with "/a" gives "a", and "h" with "a" gives
    // "/a".
    if (url.startsWith("/") && baseUrl.endsWith("/")) {
        val index = result.indexOf("/")
        if(index >=0){
            result = result.substring(0, index) + result.substring(index + 1);
        }
    } else if (!url.startsWith("/") && !baseUrl.endsWith("/")) {
        result = "/$result"
    }
    return "$baseUrl$result"
}


fun String.copyToClipboard() {
    CopyUtils.copyToClipboard(this)
    ToastUtils.show(getStringById(R.string.text_copy_success))
}

/** Copies text to the clipboard without a toast; the caller shows its own. */
object CopyUtils {
    fun copyToClipboard(text: String?) {
        (BaseApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(null, text))
    }
}

fun isSvga(fileName:String?): Boolean {
    return fileName?.uppercase(Locale.ROOT) == "SVGA"
}

// The same check on a resource type, as the shop previews read it.
@get:JvmName("resourceIsSvga")
val String?.isSvga: Boolean get() = isSvga(this)

fun formatBadgeCount(raw: String?): String {
    // Non-numeric text is returned unchanged and null becomes "0", e.g. "1200" -> "999+".
    val count = raw?.toIntOrNull() ?: return raw ?: "0"
    return if (count > 999) "999+" else count.toString()
}

fun decryptAes(cipherText: String): String {
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

    val secretKey: SecretKey = SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(), "AES")

    val ivBytes = "YOUR_AES_IV_16BY".toByteArray()

    cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(ivBytes))

    val decryptedBytes = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT))

    return String(decryptedBytes)
}

/**
 * The account a chat link names: its account parameter, or the link itself when it is the bare
 * account.
 */
fun String.extractAccount(): String =
    android.net.Uri.parse(this).takeIf { it.isHierarchical }?.getQueryParameter("account") ?: this

/** The IM account of a user id (the share list's name for [addPrefix]). */
fun formatNickName(userId: String): String = userId.addPrefix()
