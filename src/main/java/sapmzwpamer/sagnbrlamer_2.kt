package sapmzwpamer

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter's launcher under the short name some files call it by; every member hands on to
 * com.alibaba.android.arouter.launcher.ARouter.
 */
object sagnbrlamer_2 {
    /** The classes arouter-compiler generates for this app, and ARouter's own. */
    private val routeClasses = listOf("Root\$\$app", "Providers\$\$app", "Interceptors\$\$app",
        "Root\$\$arouterapi", "Providers\$\$arouterapi")
        .map { "com.alibaba.android.arouter.routes.ARouter\$\$$it" }

    /** getInstance */
    @JvmStatic
    fun saveibgomer(): sagnbrlamer_2 = this

    /**
     * init. ARouter finds its generated route classes by scanning the APK's dex files, which a
     * JVM host has not; it also reads their names from the cache it keeps for a warm start of
     * the same version, so the names of the classes this build holds are put there first.
     */
    @JvmStatic
    fun safrclvymer(application: Application) {
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        val loader = sagnbrlamer_2::class.java.classLoader!!
        val found = routeClasses.filter { loader.getResource(it.replace('.', '/') + ".class") != null }
        application.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", found.toSet())
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        ARouter.init(application)
    }

    /** build */
    @JvmStatic
    fun sagnbrlamer(path: String): Postcard = ARouter.getInstance().build(path)

    /** navigation by service type */
    @JvmStatic
    fun samswcjwmer(service: Class<*>): Any? = ARouter.getInstance().navigation(service)

    /** inject */
    fun saeqsudxmer(target: Any) = ARouter.getInstance().inject(target)
}
