/*
 * Keeps a weak reference to a Context for subclasses, which report through isSupported whether
 * they apply, and builds a static text summary of the device's Build fields. Because the reference
 * is weak, contextRef.get() returns null once the context has been collected, so subclasses must
 * check it.
 */
package pelbenor

import android.content.Context
import android.os.Build

import java.lang.ref.WeakReference

abstract class DeviceInfo(context: Context) {
    val contextRef = WeakReference(context)

    abstract val isSupported: Boolean

    companion object {
        @JvmStatic
        val deviceInfo: String
            get() {
                val PRODUCT = Build.PRODUCT
                val MANUFACTURER = Build.MANUFACTURER
                val BRAND = Build.BRAND
                val DEVICE = Build.DEVICE
                val MODEL = Build.MODEL
                val HARDWARE = Build.HARDWARE
                val FINGERPRINT = Build.FINGERPRINT

                val result = StringBuilder()
                // Each field goes on its own line as "Build.NAME: value", and no newline follows
                // the fingerprint.
                result.append("Build.PRODUCT: ")
                    .append(PRODUCT).append("\nBuild.MANUFACTURER: ")
                    .append(MANUFACTURER).append("\nBuild.BRAND: ")
                    .append(BRAND).append("\nBuild.DEVICE: ")
                    .append(DEVICE).append("\nBuild.MODEL: ")
                    .append(MODEL).append("\nBuild.HARDWARE: ")
                    .append(HARDWARE).append("\nBuild.FINGERPRINT: ")
                    .append(FINGERPRINT)

                return result.toString()
            }
    }
}
