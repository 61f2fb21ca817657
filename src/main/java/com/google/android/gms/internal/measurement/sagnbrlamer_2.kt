package com.google.android.gms.internal.measurement

import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's route helper under this short name: opens a route with one string extra.
 */
object sagnbrlamer_2 {
    @JvmStatic
    fun saedvjrzmer(route: String, key: String, value: String?): Any? =
        ARouter.getInstance().build(route).withString(key, value).navigation()
}
