/*
 * Hosts the dynamic feed screen. createBinding inflates the host layout itself and wraps its root
 * FrameLayout in the binding. initData then applies system bar insets to that root and adds a
 * DynamicFragment to the container.
 */
package com.model.dynamic.ui

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.cheers.samer.R
import databinding.DynamicActivityBinding
import insets.InsetsHelper

/** 动态模块入口页面，直接承载独立的动态列表 Fragment。 */
@Route(path = "/model_dynamic/feed")
class DynamicActivity : BaseActivity<DynamicActivityBinding>() {
    override fun initView() {
    }

    override fun createBinding(inflater: LayoutInflater): DynamicActivityBinding {
        val view = inflater.inflate(R.layout.dynamic_activity_host, null, false)
            ?: throw NullPointerException("rootView")
        return DynamicActivityBinding(view as FrameLayout)
    }

    override fun initData() {
        InsetsHelper.applySystemBarInsets(this, mBinding.root, false)
        // The null check stops a second copy being added when the fragment manager has already
        // restored the fragment after recreation.
        if (supportFragmentManager.findFragmentById(R.id.dynamicContainer) == null) {
            supportFragmentManager.commit {
                add(R.id.dynamicContainer, DynamicFragment())
            }
        }
    }

    override fun initListener() {
    }
}
