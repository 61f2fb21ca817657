/*
 * Marks an exception as suppressed on its cause with Throwable.addSuppressed when the Android SDK
 * level is 19 or higher or cannot be read, and otherwise defers to PlatformBase's suppress.
 */
package quasara

import platform.PlatformBase

public open class Jdk7CytaTro : PlatformBase() {
  final override fun suppress(cause: Throwable, exception: Throwable) {
    val sdkVersion = SdkVersion.sdkInt

    // Throwable.addSuppressed is only available from API 19 on
    if (sdkVersion == null || sdkVersion >= 19) {
      cause.addSuppressed(exception)
    } else {
      super.suppress(cause, exception)
    }
  }

  private object SdkVersion {
    /**
     * Reflection lets this load off Android; a missing class, a non-Int, or a value of 0 or below
     * gives null.
     */
    public val sdkInt: Int? = try {
      val version = Class.forName("android.os.Build\$VERSION")
      (version.getField("SDK_INT")
        .get(null) as? Int)
        ?.takeIf { it > 0 }
    } catch (e: Throwable) {
      null
    }
  }
}
