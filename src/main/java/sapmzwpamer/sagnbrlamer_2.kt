package sapmzwpamer

import android.app.Application
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter's launcher under the short name some files call it by; every member hands on to
 * com.alibaba.android.arouter.launcher.ARouter.
 */
object sagnbrlamer_2 {
    /** getInstance */
    @JvmStatic
    fun saveibgomer(): sagnbrlamer_2 = this

    /** init */
    @JvmStatic
    fun safrclvymer(application: Application) = ARouter.init(application)

    /** build */
    @JvmStatic
    fun sagnbrlamer(path: String): Postcard = ARouter.getInstance().build(path)

    /** navigation by service type */
    @JvmStatic
    fun samswcjwmer(service: Class<*>): Any? = ARouter.getInstance().navigation(service)

    /** inject */
    fun saeqsudxmer(target: Any) = ARouter.getInstance().inject(target)
}
