/*
 * Displays a carousel of home banners from the activity-scoped HomeRoomRecommendViewModel and
 * opens a banner's target when it is tapped. createBinding locates the indicator and banner views.
 * initView then sets up the banner, routes clicks through the adapter's data and subscribes to the
 * banners list. initListener and initEvent do nothing.
 */
package com.model.room.ui.fragment.mainlist

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding as LayoutBinding
import app.ui.binding.BannerBinding
import com.base.common.base.base.BaseFragment
import com.base.common.utils.CommonUtils
import com.cheers.samer.R
import com.model.room.ui.viewmodel.HomeRoomRecommendViewModel
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import adapter.RoomBannerAdapter
import drarotia.HomeBannerInfoBean
import views.ViewFinder

class HomeRoomTopBannerFragment : BaseFragment<LayoutBinding>() {

    private val viewModel: HomeRoomRecommendViewModel by activityViewModels()

    override fun initView() {
        val bannerAdapter = RoomBannerAdapter()
        (getBinding() as BannerBinding).run {
            banner.run {
                // Ties the banner to the view's lifecycle rather than the fragment's, because the
                // fragment can outlive its view.
                addBannerLifecycleObserver(viewLifecycleOwner)
                setAdapter(bannerAdapter)
                // The false argument keeps the indicator as its own view in the layout instead of
                // adding it inside the banner.
                setIndicator(rectangleIndicator, false)

                setOnBannerListener(OnBannerListener<HomeBannerInfoBean> { _, position ->
                    //点击banner
                    val entryUri = bannerAdapter.getData(position)
                    // When the adapter returns nothing for the tapped position, the click is
                    // dropped.
                    entryUri ?: return@OnBannerListener
                    CommonUtils.jumpToTarget(entryUri, requireActivity(), false)
                })
            }
        }

        viewModel.run {
            banners.observe(this@HomeRoomTopBannerFragment) {
                // Null or empty lists are skipped, so the banner keeps the last non-empty data it
                // was given.
                if (!it.isNullOrEmpty()) {
                    (getBinding() as BannerBinding).banner.setDatas(it)

                }
            }
        }
    }

    // Inflates the layout and binds its required child views.
    override fun createBinding(inflater: LayoutInflater): LayoutBinding {
        val view = inflater.inflate(R.layout.fragment_home_room_top_banner, null, false)
        // Tracks which view is being looked up, so the exception names whichever one was missing
        // first.
        var id = R.id.bvpVoiceRoomIndicator
        val indicator = ViewFinder.findChildViewById(R.id.bvpVoiceRoomIndicator, view) as RectangleIndicator?
        if (indicator != null) {
            id = R.id.bvpVoiceRoomRecommend
            val banner = ViewFinder.findChildViewById(R.id.bvpVoiceRoomRecommend, view) as Banner<*, *>?
            if (banner != null) {
                // The layout root must be a ConstraintLayout, or this cast throws.
                return BannerBinding(view as ConstraintLayout, indicator, banner)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListener() {


    }

    override fun initEvent() {
    }

}
