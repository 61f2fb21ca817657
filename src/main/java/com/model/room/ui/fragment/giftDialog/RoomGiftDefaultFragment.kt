/*
 * Shows the default gift-tab notice: one line that states the gold threshold taken from the first
 * gift entry, with the number formatted for the device locale and highlighted. The view model
 * comes from the activity's scope, and the activity's binder value is copied into it. initData
 * subscribes to the view model's gift list, and onDestroyView removes this fragment's observers
 * from that list. createBinding inflates the layout by hand and checks each required child before
 * it builds the binding.
 */
package com.model.room.ui.fragment.giftDialog

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.binding.RoomGiftDefaultBinding
import com.base.common.base.base.BaseFragment
import com.base.common.utils.SpanUtils.Which
import com.base.common.utils.SpannableTextBuilder
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.voiceRoomGiftDialog.RoomGiftViewModel
import com.model.room.utils.ColorUtils
import views.ViewFinder

class RoomGiftDefaultFragment : BaseFragment<ViewBinding>() {
    
    /**
     * Shared with the activity, so every gift fragment sees the same instance. The first access
     * also subscribes it to the activity's binder, mirroring each value and clearing on null; that
     * subscription follows this fragment's lifecycle, not the activity's.
     */
    private val viewModel: RoomGiftViewModel by lazy {
        // The host must be a RoomActivity, or this cast throws the first time viewModel is read.
        val activity = requireActivity() as RoomActivity
        val viewModel = ViewModelProvider(activity).get(RoomGiftViewModel::class.java)
        
        // 直接在ViewModel创建时设置监听器
        activity.viewModel.binderLiveData.observe(this) {
            // A null binder value clears the shared view model's binder rather than assigning null
            // to it.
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
        val view = inflater.inflate(R.layout.fragment_room_gift_default, null, false)
        // id follows the view currently being checked, so the exception names the first missing
        // child. For example, if ivGift exists but tvGiftDefault does not, the message names
        // tvGiftDefault.
        var id = R.id.ivGift
        // ivGift is only checked for presence and is not kept in the binding.
        if (ViewFinder.findChildView(R.id.ivGift, view) as ImageView? != null) {
            id = R.id.tvGiftDefault
            val tvGiftDefault = ViewFinder.findChildView(R.id.tvGiftDefault, view) as TextView?
            if (tvGiftDefault != null) {
                id = R.id.viewGiftDefault
                val viewGiftDefault: View? = ViewFinder.findChildView(R.id.viewGiftDefault, view)
                if (viewGiftDefault != null) {
                    return RoomGiftDefaultBinding(view as ConstraintLayout, tvGiftDefault, viewGiftDefault)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    
    override fun initData() {
        
        // 礼物展示
        viewModel.roomGift.observe(this) { list ->
            val threshold = list?.firstOrNull()?.bannerGoldValue?.takeIf { it.isNotBlank() }
            // A null list, an empty list and a blank bannerGoldValue all clear the text.
            if (threshold == null) {
                (mBinding as RoomGiftDefaultBinding).tvGiftDefault.text = null
                return@observe
            }

            // 数字用当前语言环境格式化（如 12,345 / 12.345 / 12 345）
            val locale = resources.configuration.locales[0]
            // "12345" formats as "12,345" in an English locale. A value that does not parse as a
            // Long, such as "12k" or one beyond the Long range, is shown unchanged.
            val formatted = threshold.toLongOrNull()?.let {
                java.text.NumberFormat.getIntegerInstance(locale).format(it)
            } ?: threshold

            val spanBuilder = SpannableTextBuilder()
            spanBuilder.content.append(getString(R.string.text_room_gift_announcement_threshold, formatted))
            // The threshold text is looked up in the full message, and only its first occurrence
            // gets the highlight colour.
            spanBuilder.highlightMatches(
                formatted,
                ColorUtils.getColor(
                    R.color.color_fdcb0a,
                    (mBinding as RoomGiftDefaultBinding).tvGiftDefault.context
                ),
                true,
                Which.FIRST
            )
            spanBuilder.applyToView((mBinding as RoomGiftDefaultBinding).tvGiftDefault)
        }
    }
    
    override fun initListener() {

    }
}
