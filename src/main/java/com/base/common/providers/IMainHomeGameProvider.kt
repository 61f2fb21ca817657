/*
 * Lets callers obtain the activity game fragment through an ARouter provider service.
 */
package com.base.common.providers

import com.alibaba.android.arouter.facade.template.IProvider
import com.model.main.ui.fragment.homeGame.ActivityGameFragment

/**
 *活动游戏
 */
interface IMainHomeGameProvider : IProvider {
    fun getActivityGameFragment(): ActivityGameFragment
}
