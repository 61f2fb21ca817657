/*
 * Lets callers obtain the Me fragment through an ARouter provider service.
 */
package com.base.common.providers

import com.alibaba.android.arouter.facade.template.IProvider
import com.model.me.ui.fragment.MeFragment

/**
 *我的模块Provider
 */
interface IMineModuleProvider : IProvider {
    fun getMeFragment(): MeFragment
}
