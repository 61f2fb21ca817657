/*
 * Hosts the activity center screen. On first creation it reads the requested section name from the
 * launching intent, falls back to DISCOVER when that name is missing or unknown, and places an
 * ActivityCenterFragment carrying the section in the container.
 */
package com.model.activity.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.cheers.samer.R
import com.model.activity.data.ActivitySection
import databinding.ActivityCenterHostBinding
import insets.InsetsHelper

@Route(path = "/model_activity/center")
class ActivityCenterActivity : BaseActivity<ActivityCenterHostBinding>() {

    override fun createBinding(inflater: LayoutInflater): ActivityCenterHostBinding =
        ActivityCenterHostBinding.inflate(inflater)

    override fun initView() = Unit

    override fun initData() {
        InsetsHelper.applySystemBarInsets(this, binding.root)
        // After recreation the fragment manager restores the fragment itself.
        if (supportFragmentManager.findFragmentById(R.id.activityCenterContainer) == null) {
            // The name must equal an enum constant's name exactly, so a lowercase "discover"
            // matches nothing and still ends up on DISCOVER.
            val section = intent.getStringExtra("activity_center_section")
                ?.let { name -> ActivitySection.values().firstOrNull { it.name == name } }
                ?: ActivitySection.DISCOVER
            val fragment = ActivityCenterFragment().apply {
                // The fragment receives the resolved enum name rather than the raw extra, so its
                // argument is always a valid section.
                arguments = Bundle().apply { putString("activity_center_section", section.name) }
            }
            supportFragmentManager.commit {
                replace(R.id.activityCenterContainer, fragment)
            }
        }
    }

    override fun initListener() = Unit
}
