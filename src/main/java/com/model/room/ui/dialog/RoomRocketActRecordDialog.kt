/*
 * Shows a room's reward records in a dialog. It reads a room id from the fragment arguments, asks
 * the view model for that room's rewards, and observes the result into a RecyclerView adapter,
 * adding an empty layout when the list comes back empty. The dialog and its row adapter both build
 * their view bindings by hand: each required child is looked up by id in a fixed order, and the
 * first one not found raises an exception that carries its resource name. Each row shows a rank, a
 * room id, a formatted reward time, and either a coin icon with a gold amount or a loaded reward
 * picture.
 */
package com.model.room.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.DateFormatUtils
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.getStringById
import com.base.common.view.videoPhotoView.ViewClickUtils
import com.cheers.samer.R
import com.model.room.ui.viewmodel.RewardDetailListViewModel
import views.ViewFinder as ViewBindingUtils
import app.binding.RoomEmptyBinding
import app.ui.binding.RoomInfoBinding
import roombinding.RoomRocketActRecordBinding
import drarotia.AppRewardDetail
import viewholder.ItemViewHolder

/**
 * Registered with ARouter under this path. Callers must put a non-empty "roomId" string into the
 * arguments, or initView dismisses the dialog at once.
 */
@Route(path = "/model_room/RoomRocketActRecordDialog")
class RoomRocketActRecordDialog : BaseDialogFragment<ViewBinding>() {
    val viewModel: RewardDetailListViewModel by viewModels()
    val rewardDetailAdapter = RewardDetailAdapter()
    /**
     * Assigned only after the argument check in initView passes, so reading it on the dismiss path
     * throws UninitializedPropertyAccessException.
     */
    lateinit var roomId: String

    override fun getDialogHeight(): Int {
        return 50
    }

    override fun initView() {
        // The base class exposes a plain ViewBinding. This cast holds because the dialog's
        // createBinding below always returns RoomRocketActRecordBinding or throws.
        val binding = binding as RoomRocketActRecordBinding
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = rewardDetailAdapter

        // The close button is wired before the argument check. Repeated taps within 500 ms are
        // ignored by the debounce.
        ViewClickUtils.setDebouncedClickListener(binding.close, 500L) {
            dismissAllowingStateLoss()
        }
        // A missing or empty id dismisses the dialog and returns, so no request is made and no
        // observer is registered.
        val argRoomId = arguments?.getString("roomId")
        if (argRoomId.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        roomId = argRoomId
        viewModel.requestRewardList(roomId)
        // The observer is tied to the dialog's lifecycle. A null result reaches the else branch as
        // setList(null). An empty result only adds the empty view and does not replace rows that
        // are already shown.
        viewModel.rewardList.observe(this) {
//            加载空布局
            if (it?.isEmpty() == true) {
                // The empty layout is inflated only while the adapter has none, so repeated empty
                // results don't inflate it again.
                if (!rewardDetailAdapter.hasEmptyView()) {
                    val emptyBinding = RoomEmptyBinding.inflate(layoutInflater, binding.listView)
                    rewardDetailAdapter.setEmptyView(emptyBinding.root)
                }
            } else {
                // Non-empty results are sorted with ValueComparator before they replace the
                // adapter's data.
                rewardDetailAdapter.setList(it?.sortedWith(ValueComparator<AppRewardDetail>()))
            }
        }
    }

    /**
     * Items are typed Any, and convert casts each one to AppRewardDetail?, so an item of any other
     * type fails with ClassCastException.
     */
    class RewardDetailAdapter : BaseBindingAdapter<Any, ViewBinding>() {


        override fun convert(helper: ItemViewHolder, item: Any?) {
            val binding = helper.binding as RoomInfoBinding
            val data = item as AppRewardDetail?
            val gold = data?.rewardTime
            // Both the record and its reward time must be present. Otherwise the time cell is
            // cleared in the else branch, so a recycled row does not keep an older row's text.
            if (data != null && gold != null) {
                // The reward time is formatted into a date and a time.
                val timestamp = gold.toLong()
                val date = DateFormatUtils.getInstance().formatFull(timestamp)
                val time = DateFormatUtils.getInstance().formatTime(timestamp)

                // The date and time are shown only when both formatted parts are non-empty. For
                // example, date "D" and time "T" become "D\nT" on two lines, while a missing part
                // blanks the whole cell.
                val dateTime = if (date.isNullOrEmpty() || time.isNullOrEmpty()) {
                    ""
                } else {
                    "$date\n$time"
                }
                binding.textThird.text = dateTime
            } else {
                binding.textThird.text = ""
            }
            // A null room id shows as an empty string.
            binding.textFourth.text = (data?.roomId ?: "").toString()
            // Only a ranking of exactly 0 shows the owner label. A null ranking falls back to 2
            // for this check, so it is not treated as owner, and it then prints as an empty
            // string. A ranking of 3 prints "3".
            binding.textFirst.text = if ((data?.ranking ?: 2) == 0) {
                getStringById(R.string.voiceroom_text_owner)
            } else {
                (data?.ranking ?: "").toString()
            }
            // Only the exact type "GOLD" counts as gold. A null record or any other type takes the
            // picture branch.
            val isGold = data?.rewardType == "GOLD"
            // 根据条件控制View的显示与隐藏
            val imgRewardIcon = binding.imgRewardIcon
            val linear = binding.linear
            val ivRewardGold = binding.ivRewardGold
            val textSecond = binding.textSecond
            // Both branches set the visibility of all three views, so a recycled row never keeps
            // the other branch's layout.
            if (isGold) {
                // 金币奖励
                ivRewardGold.setImageResource(R.mipmap.ic_mine_wallet_coin)
                ViewUtils.setVisibleOrGone(textSecond, true)
                ViewUtils.setVisibleOrGone(linear, true)
                ViewUtils.setVisibleOrGone(imgRewardIcon, true)
                textSecond.text = data?.sum.toString()
            } else {
                // 非金币奖励
                val icon =if (data != null) data.rewardPic else null
                // The reward picture, possibly null, is loaded into the same image view as a 34 dp
                // square.
                ImageViewUtils.loadImageWithPlaceholder(ivRewardGold, icon,DensityUtils2.dp2px(34f),DensityUtils2.dp2px(34f),0)
                ViewUtils.setVisibleOrGone(textSecond, false)
                ViewUtils.setVisibleOrGone(linear, false)
                ViewUtils.setVisibleOrGone(imgRewardIcon, true)
            }
        }

        /**
         * Each required child is looked up in a fixed order. missingId is moved forward before
         * each lookup, so when a lookup fails it still holds that child's id. The root view must
         * be a LinearLayout for the final cast.
         */
        override fun createBinding(
            parent: ViewGroup,
            viewType: Int,
            inflater: LayoutInflater,
        ): ViewBinding {
            val view = inflater.inflate(R.layout.item_room_rocket_act_record, parent, false)
            // Id of the first required child that is not found
            var missingId = R.id.imgRewardIcon
            val imgRewardIcon = ViewBindingUtils.findChildViewById(R.id.imgRewardIcon, view) as ImageView?
            if (imgRewardIcon != null) {
                missingId = R.id.ivRewardGold
                val ivRewardGold = ViewBindingUtils.findChildViewById(R.id.ivRewardGold, view) as ImageView?
                if (ivRewardGold != null) {
                    missingId = R.id.llAwards
                    val llAwards = ViewBindingUtils.findChildViewById(R.id.llAwards, view) as LinearLayout?
                    if (llAwards != null) {
                        missingId = R.id.tvRanking
                        val tvRanking = ViewBindingUtils.findChildViewById(R.id.tvRanking, view) as TextView?
                        if (tvRanking != null) {
                            missingId = R.id.tvRewardGold
                            val tvRewardGold = ViewBindingUtils.findChildViewById(R.id.tvRewardGold, view) as TextView?
                            if (tvRewardGold != null) {
                                missingId = R.id.tvRewardTime
                                val tvRewardTime = ViewBindingUtils.findChildViewById(R.id.tvRewardTime, view) as TextView?
                                if (tvRewardTime != null) {
                                    missingId = R.id.tvRoomId
                                    val tvRoomId = ViewBindingUtils.findChildViewById(R.id.tvRoomId, view) as TextView?
                                    if (tvRoomId != null) {
                                        return RoomInfoBinding(
                                            view as LinearLayout, imgRewardIcon, ivRewardGold, llAwards,
                                            tvRanking, tvRewardGold, tvRewardTime, tvRoomId
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the numeric id into its full resource name for the exception
            // message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * The layout is inflated without a parent. title and titleLin are only checked for presence
     * and are not passed to the binding, and the root must be a ConstraintLayout.
     */
    override fun createBinding(

        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_room_rocket_act_record, null, false)
        // Id of the first required child that is not found
        var missingId = R.id.bg
        val bg = ViewBindingUtils.findChildViewById(R.id.bg, view)
        if (bg != null) {
            missingId = R.id.close
            val close = ViewBindingUtils.findChildViewById(R.id.close, view) as ImageView?
            if (close != null) {
                missingId = R.id.rvRewardDetail
                val listView = ViewBindingUtils.findChildViewById(R.id.rvRewardDetail, view) as RecyclerView?
                if (listView != null) {
                    missingId = R.id.title
                    if ((ViewBindingUtils.findChildViewById(R.id.title, view) as TextView?) != null) {
                        missingId = R.id.titleBg
                        val titleBg = ViewBindingUtils.findChildViewById(R.id.titleBg, view)
                        if (titleBg != null) {
                            missingId = R.id.titleLin
                            if ((ViewBindingUtils.findChildViewById(R.id.titleLin, view) as LinearLayout?) != null) {
                                // Only bg, close, the list, and titleBg are kept in the binding
                                // that initView casts and uses.
                                return RoomRocketActRecordBinding(view as ConstraintLayout, bg, close, listView, titleBg)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
