package sapmzwpamer

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The router the screens open each other through: ARouter under a short name.
 * saveibgomer() is the instance, sagnbrlamer(path) builds a postcard, saeqsudxmer(target) injects
 * the target's @Autowired fields, samswcjwmer(type) finds a provider by type.
 */
class sagnbrlamer_2 private constructor() {

    @JvmName("build")
    fun sagnbrlamer(path: String?): Postcard = ARouter.getInstance().build(path)

    fun saeqsudxmer(target: Any?) {
        ARouter.getInstance().inject(target)
    }

    companion object {
        private val instance = sagnbrlamer_2()

        /** The classes arouter-compiler generates for this app and ARouter's own, by module. */
        private val routeClasses = listOf("Root\$\$app", "Providers\$\$app", "Interceptors\$\$app",
            "Root\$\$arouterapi", "Providers\$\$arouterapi")
            .map { "com.alibaba.android.arouter.routes.ARouter\$\$$it" }

        @JvmStatic
        fun saveibgomer(): sagnbrlamer_2 = instance

        @JvmStatic
        fun sagnbrlamer(path: String?): Postcard = ARouter.getInstance().build(path)

        @JvmStatic
        fun <T> samswcjwmer(service: Class<out T>): T? = ARouter.getInstance().navigation(service)

        /**
         * ARouter finds its generated route classes by scanning the APK's dex files, which a
         * JVM host has not; it also reads the names from the cache it keeps for a warm start of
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
    }
}
