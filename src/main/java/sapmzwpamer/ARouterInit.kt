package sapmzwpamer

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Starts ARouter for the app, with its route-class cache seeded so that routes load on a JVM host. */
object ARouterInit {
    /** The classes arouter-compiler generates for this app, and ARouter's own. */
    private val routeClasses = listOf("Root\$\$app", "Providers\$\$app", "Interceptors\$\$app",
        "Root\$\$arouterapi", "Providers\$\$arouterapi")
        .map { "com.alibaba.android.arouter.routes.ARouter\$\$$it" }

    /**
     * ARouter finds its generated route classes by scanning the APK's dex files, which a
     * JVM host has not; it also reads their names from the cache it keeps for a warm start of
     * the same version, so the names of the classes this build holds are put there first.
     */
    @JvmStatic
    fun init(application: Application) {
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        val loader = ARouterInit::class.java.classLoader!!
        val found = routeClasses.filter { loader.getResource(it.replace('.', '/') + ".class") != null }
        application.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", found.toSet())
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        ARouter.init(application)
    }
}
