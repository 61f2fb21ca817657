package router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

// The files open routes through ARouter under these names.
typealias Router = ARouter
typealias AppRouter = ARouter
typealias RouterLauncher = ARouter
typealias RouterHelper = ARouter
typealias BundleUtils = ARouter

/** ARouter's launcher, with build also callable on PageRouter itself. */
object PageRouter {
    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun build(path: String): Postcard = ARouter.getInstance().build(path)
}

/** Router.getInstance().navigate(path): the postcard for path, to chain extras and navigation() on. */
fun ARouter.navigate(path: String): Postcard = build(path)
