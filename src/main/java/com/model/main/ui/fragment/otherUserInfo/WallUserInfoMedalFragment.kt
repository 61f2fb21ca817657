/*
 * Shows another user's medals as a four-slot grid, using the UserInfoViewModel shared with the
 * host activity. initView fills the grid with null placeholders. initData then observes the view
 * model's medals and requests them once. Each HonorWallEvent of type MedalWall requests them
 * again, and the result comes back through the same observer. Tapping the root or an empty slot
 * opens the medal wall route with the current userId. EventBus registration happens in initView
 * and unregistration in onDestroy.
 */
package com.model.main.ui.fragment.otherUserInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.base.BaseFragment
import com.base.common.event.eventData.HonorWallUpdateType
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.widget.GradientTextView
import com.cheers.samer.R
import com.model.main.ui.viewmodel.otherUserInfo.UserInfoViewModel
import garvilia.ChatHeaderBinding
import garvilia.TwoImageBinding
import event.HonorWallEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import views.ViewFinder as ChildViews
class WallUserInfoMedalFragment : BaseFragment<ChatHeaderBinding>(){
    /**
     * Serves as both the grid's column count and the maximum number of medals shown, so
     * placeholders and padding follow it.
     */
    val spanCount = 4
    val viewModel: UserInfoViewModel by activityViewModels()
    val adapter = UserInfoMedalsAdapter()
    /**
     * Lets the grid show empty slots before any data arrives, since the adapter draws null as the
     * empty background.
     */
    val placeholders = List(spanCount){null}
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: HonorWallEvent){
        // Other wall update types are ignored, and the refetched data reaches the grid only
        // through the medals observer in initData.
        if (event.type == HonorWallUpdateType.MedalWall){
            viewModel.getUserInfoMedals()
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        binding.rvUserInfoMedals.layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.rvUserInfoMedals.adapter = adapter
        adapter.setList(placeholders)
    }

    /**
     * Looks up the three required views by hand, and id always holds the view checked last, so the
     * exception names the first missing one. For example, if the RecyclerView exists but
     * tvGiftWall does not, the message names tvGiftWall.
     */
    override fun inflateBinding(inflater: LayoutInflater): ChatHeaderBinding {
        val view = inflater.inflate(R.layout.fragment_wall_user_info_medal, null, false)
        var id = R.id.rvUserInfoMedals
        val rvUserInfoMedals = ChildViews.findChildById(R.id.rvUserInfoMedals, view) as RecyclerView?
        if (rvUserInfoMedals != null) {
            id = R.id.tvGiftWall
            if ((ChildViews.findChildById(R.id.tvGiftWall, view) as GradientTextView?) != null) {
                id = R.id.tvUserInfoMedalsNumber
                val tvUserInfoMedalsNumber = ChildViews.findChildById(R.id.tvUserInfoMedalsNumber, view) as TextView?
                if (tvUserInfoMedalsNumber != null) {
                    // tvGiftWall must be present but is not passed to the binding.
                    return ChatHeaderBinding(tvUserInfoMedalsNumber, view as ConstraintLayout, rvUserInfoMedals)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListener() {
        binding.root.setOnClickListener {
            ARouter.getInstance().build("/model_main/WallMedalActivity").withString("userId", viewModel.userId.value).navigation()
        }
        // Only null slots navigate from here, so a tap on a filled medal does nothing in this
        // listener.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.getItem(position) == null)
                ARouter.getInstance().build("/model_main/WallMedalActivity").withString("userId", viewModel.userId.value).navigation()
        }
    }

    override fun initData() {
        viewModel.medals.observe(this) {
            // A null emission is skipped and leaves the current grid untouched.
            if (it != null) {
                binding.tvUserInfoMedalsNumber.text = it.count
                // The list is capped at spanCount and padded with nulls up to it. Six medals
                // become the first four, one medal becomes one medal plus three nulls, and a null
                // list becomes four nulls.
                var medals: List<String?> = (it.list ?: emptyList())
                    .take(spanCount)
                // Pad with empty slots so the grid always shows a full row
                val shellElement = spanCount - medals.size
                if (shellElement > 0){
                    medals = medals + List(shellElement) { null }
                }
                adapter.setList(medals)
            }
        }
        // Runs the first fetch after the observer is attached.
        viewModel.getUserInfoMedals()
    }

    /**
     * Each item is an image source for one slot, and a null or blank item counts as an empty slot.
     */
    class UserInfoMedalsAdapter: BaseBindingAdapter<String?, TwoImageBinding>() {
        override fun createBinding(
            parent: ViewGroup,
            viewType: Int,
            layoutInflater: LayoutInflater
        ): TwoImageBinding {
            // Uses the same lookup as inflateBinding, so id names the first missing view in the
            // exception.
            val view = layoutInflater.inflate(R.layout.item_wall_user_info_medal, parent, false)
            var id = R.id.ivItemUserInfoBg
            val ivItemUserInfoBg = ChildViews.findChildById(R.id.ivItemUserInfoBg, view) as ImageView?
            if (ivItemUserInfoBg != null) {
                id = R.id.ivUserInfoTitle
                val ivUserInfoTitle = ChildViews.findChildById(R.id.ivUserInfoTitle, view) as ImageView?
                if (ivUserInfoTitle != null) {
                    return TwoImageBinding(view as ConstraintLayout, ivItemUserInfoBg, ivUserInfoTitle)
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        override fun convert(holder: ViewBindingHolder, item: String?) {
            // Blank strings count as empty too, so they get the empty background and no image.
            val isEmpty = item.isNullOrBlank()
            (holder.binding as TwoImageBinding).ivItemUserInfoBg.setImageResource(if (isEmpty) R.mipmap.ic_bg_user_info_title_item_empty else R.mipmap.ic_bg_user_info_title_item_filled)
            holder.binding.ivUserInfoTitle.run {
                if (isEmpty) {
                    // Clearing the image matters because holders are recycled, so an empty slot
                    // would otherwise keep a previously shown medal.
                    setImageDrawable(null)
                } else {
                    // Loads the medal into a 60dp by 60dp target.
                    ImageViewUtils.loadImageWithPlaceholder(this, item, DensityUtils2.dp2px(60f), DensityUtils2.dp2px(60f), 0)
                }
            }
        }
    }
}
