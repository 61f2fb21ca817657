/*
 * Inflates FragmentWallUserInfoHonorBinding and nothing more, because its view, data and listener
 * setup methods are empty, so it shows only the layout's static content.
 */
package com.model.main.ui.fragment.otherUserInfo

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.binding.FragmentWallUserInfoHonorBinding
import com.base.common.base.base.BaseFragment

class WallUserInfoHonorFragment : BaseFragment<ViewBinding>() {

    override fun initView() {

    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentWallUserInfoHonorBinding.inflate(inflater, null, false)
    }

    override fun initData() {

    }

    override fun initListener() {

    }
}
