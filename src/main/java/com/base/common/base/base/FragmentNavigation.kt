package com.base.common.base.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The fragment of the route path: the one this manager already holds under that tag, else a new
 * one made by ARouter with the string extra key = value when a key is given; null when the route
 * gives no fragment of type T.
 */
inline fun <reified T : Fragment> FragmentManager.navigationFragmentByTag(
    path: String,
    key: String? = null,
    value: String? = null
): T? = (findFragmentByTag(path)
    ?: ARouter.getInstance().build(path).apply { if (key != null) withString(key, value) }.navigation()) as? T
