/*
 * Shows the lucky-gift title: it picks the first gift-list entry whose giftType is "3" and fills a
 * localized template with the name and value of that entry's first display gift. It shares the
 * activity-scoped view model and the binder mirroring with the default gift tab. Observers on the
 * gift list are added in initData and removed in onDestroyView. createBinding checks five children
 * in a fixed order and throws, naming the first one that is missing.
 */
package com.model.room.ui.fragment.giftDialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.binding.RoomTopBinding
import com.base.common.base.base.BaseFragment
import com.base.common.utils.getStringById
import com.base.common.widget.GradientTextView
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.voiceRoomGiftDialog.RoomGiftViewModel
import views.ViewFinder

class RoomLuckyGiftFragment : BaseFragment<ViewBinding>() {
    /**
     * Same shared view model and binder subscription as the default gift tab; the observer, scoped
     * to this fragment, is added on first access.
     */
    private val viewModel: RoomGiftViewModel by lazy {
        // The host must be a RoomActivity, or this cast throws when viewModel is first read.
        val activity = requireActivity() as RoomActivity
        val viewModel = ViewModelProvider(activity).get(RoomGiftViewModel::class.java)

        // 直接在ViewModel创建时设置监听器
        activity.viewModel.binderLiveData.observe(this@RoomLuckyGiftFragment) {
            // A null binder value clears the shared binder, and any other value replaces it.
            if (null == it) {
                viewModel.clearBinder()
            } else {
                viewModel.binder = it
            }
        }

        viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()

        try {
            // 礼物展示
            viewModel.roomGift.removeObservers(this)
        } catch (e: Exception) {
        }


    }

    override fun initView() {

    }

    // 手动绑定布局视图，缺少必需视图时抛出异常
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_room_lucky_gift, null, false)
        // id holds the child currently being checked. For example, if only tvTimesCount is absent,
        // the message names tvTimesCount.
        var id = R.id.ivGiftLuckTop
        // ivGiftLuckTop, tvTimes and tvTimesCount are only checked for presence and are not passed
        // to the binding.
        if (ViewFinder.findChildView(R.id.ivGiftLuckTop, view) as ImageView? != null) {
            id = R.id.tvGiftLuck
            val tvGiftLuck = ViewFinder.findChildView(R.id.tvGiftLuck, view) as TextView?
            if (tvGiftLuck != null) {
                id = R.id.tvTimes
                if (ViewFinder.findChildView(R.id.tvTimes, view) as GradientTextView? != null) {
                    id = R.id.tvTimesCount
                    if (ViewFinder.findChildView(R.id.tvTimesCount, view) as GradientTextView? != null) {
                        id = R.id.vGiftLuckBg
                        val vGiftLuckBg: View? = ViewFinder.findChildView(R.id.vGiftLuckBg, view)
                        if (vGiftLuckBg != null) {
                            return RoomTopBinding(view as FrameLayout, tvGiftLuck, vGiftLuckBg)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {

        // 礼物展示
        viewModel.roomGift.observe(this) { list ->

            list?.apply {
                // giftType is compared as a string, and only the first matching entry is used. If
                // none matches, data is null and both format arguments become null.
                val data = find { bean -> bean.giftType == "3" }

                // 设置文本
                (mBinding as RoomTopBinding).tvGiftLuck.text = String.format(
                    getStringById(R.string.text_gift_lucky_title),
                    data?.giftDisplayVOList?.firstOrNull()?.giftName,
                    data?.giftDisplayVOList?.firstOrNull()?.giftValue,
                )
            }
        }
    }

    override fun initListener() {

    }
}
