package com.model.room.ui.fragment.gift

import android.view.GestureDetector
import android.view.LayoutInflater
import app.ui.binding.RoomAnimSystemBannerBinding
import com.base.common.base.base.BaseFragment
import com.base.common.widget.room_effect_one_by_one.RoomEffectPlayer
import com.model.chat.ui.activity.DispatchingTouchListener

/**
 * The room's system banner. A long, fast horizontal fling on it (SwipeGestureListener) slides it
 * off that side; when the slide ends its effect player is released (AnimationEndListener).
 */
class RoomAnimSystemBannerFragment : BaseFragment<RoomAnimSystemBannerBinding>() {

    enum class SwipeDirection { LEFT, RIGHT }

    var animationDone = false

    val effectPlayer = lazy { RoomEffectPlayer(this, mBinding.bannerView) }

    val gestureDetector by lazy { GestureDetector(requireContext(), SwipeGestureListener(this)) }

    override fun createBinding(inflater: LayoutInflater) = RoomAnimSystemBannerBinding.inflate(inflater)

    override fun initListener() {
        mBinding.clickView.setOnTouchListener(DispatchingTouchListener(this, 3))
    }
}
