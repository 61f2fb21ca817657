/*
 * Builds the top of the other-user profile: a gradient background plus an image banner with a page
 * indicator, filled from the shared UserInfoViewModel's imageList. initView configures the banner,
 * background and indicator once. observeData then replaces the banner's data and the indicator's
 * visibility on each emission of the list.
 */
package com.model.main.ui.fragment.otherUserInfo

import adapter.UserInfoBannerAdapter
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.base.common.base.base.BaseFragment
import com.cheers.samer.R
import com.model.main.ui.viewmodel.otherUserInfo.UserInfoViewModel
import databinding.FragmentUserInfoTopBannerBinding
import gradient.VerticalGradientDrawable as TopBackgroundDrawable

class UserInfoTopBannerFragment : BaseFragment<ViewBinding>() {

    val viewModel by activityViewModels<UserInfoViewModel>()

    private lateinit var bannerAdapter: UserInfoBannerAdapter

    override fun initView() {
        (binding as FragmentUserInfoTopBannerBinding).viewUserInfoTop.background = TopBackgroundDrawable()

        bannerAdapter = UserInfoBannerAdapter()
        (binding as FragmentUserInfoTopBannerBinding).bannerUserInfo.setAdapter(bannerAdapter)
        (binding as FragmentUserInfoTopBannerBinding).bannerUserInfo.isAutoLoop(false)
        (binding as FragmentUserInfoTopBannerBinding).bannerUserInfo.addBannerLifecycleObserver(this)
        (binding as FragmentUserInfoTopBannerBinding).bannerUserInfo.setIndicator((binding as FragmentUserInfoTopBannerBinding).indicatorView, false)
    }

    override fun initData() {}

    override fun initListener() {
        (binding as FragmentUserInfoTopBannerBinding).bannerUserInfo.setOnBannerListener { _, _ ->
        }
    }

    override fun observeData(owner: LifecycleOwner) {
        // Observes with the owner supplied by the base class, so the subscription ends with
        // whichever lifecycle it passes.
        viewModel.imageList.observe(owner) {
            (binding as FragmentUserInfoTopBannerBinding).indicatorView.visibility = if (it.size <= 1) View.INVISIBLE else View.VISIBLE

            (binding as FragmentUserInfoTopBannerBinding).bannerUserInfo.setDatas(it)
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater): ViewBinding {
        return FragmentUserInfoTopBannerBinding.bind(layoutInflater.inflate(R.layout.fragment_user_info_top_banner,null,false))
    }
}
