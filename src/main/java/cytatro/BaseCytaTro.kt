/*
 * Extends Jdk7CytaTro with its own SDK probe, which reads Build.VERSION.SDK_INT by reflection and
 * yields null when unavailable or not positive.
 */
package cytatro

import quasara.Jdk7CytaTro

public open class BaseCytaTro : Jdk7CytaTro() {
  private object SdkVersion {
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
