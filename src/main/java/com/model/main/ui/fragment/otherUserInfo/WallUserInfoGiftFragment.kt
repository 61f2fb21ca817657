/*
 * Shows another user's gift honor wall: the total gift count, a one-row grid of exactly four gift
 * icons and three ranked supporter avatars, all drawn from the activity-scoped view model's gifts
 * data. initView registers with EventBus and fills the grid with four null cells so it keeps its
 * shape before data arrives. initData observes gifts and then asks for them, and a GiftWall
 * HonorWallEvent asks again, so every refresh goes through that one observer. The EventBus
 * registration made in initView is released in onDestroy.
 */
package com.model.main.ui.fragment.otherUserInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import drarotia.GiftHonorWallItemBean
import drarotia.GiftHonorWallSupporterBean
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.base.BaseFragment
import com.base.common.event.eventData.HonorWallUpdateType
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cheers.samer.R
import com.model.main.ui.viewmodel.otherUserInfo.UserInfoViewModel
import databinding.FragmentWallUserInfoGiftBinding
import databinding.ItemWallUserInfoGiftBinding
import event.HonorWallEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WallUserInfoGiftFragment : BaseFragment<ViewBinding>() {
    /**
     * Used both as the grid column count and as the number of gift cells built in initData, so the
     * gifts always fill one row.
     */
    private val spanCount = 4
    /**
     * Scoped to the host activity, so this fragment shares one UserInfoViewModel instance with
     * other fragments of that activity.
     */
    val viewModel: UserInfoViewModel by activityViewModels()
    private val giftAdapter = UserInfoGiftAdapter()
    // 初始占位数据，保证默认在 4 个宫位填充透明
    private val placeholders: List<Nothing?> = listOf(null, null, null, null)

    /**
     * EventBus calls this by reflection on the main thread, which is why the unused warning is
     * suppressed.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: HonorWallEvent) {
        // Other honor wall update types are ignored; the refetched data arrives through the gifts
        // observer in initData.
        if (event.updateType == HonorWallUpdateType.GiftWall) {
            viewModel.getUserInfoGift()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // The cast holds because createBinding always inflates FragmentWallUserInfoGiftBinding.
        val viewBinding = binding as FragmentWallUserInfoGiftBinding
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        viewBinding.rvUserInfoGift.layoutManager = layoutManager
        viewBinding.rvUserInfoGift.adapter = giftAdapter
        // The adapter accepts Any?, so four nulls render as four blank cells until real gifts
        // arrive.
        giftAdapter.setList(placeholders)
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentWallUserInfoGiftBinding.inflate(inflater)
    }

    override fun initListener() {
        val viewBinding = binding as FragmentWallUserInfoGiftBinding
        // The second argument tells the shared listener class which area was tapped: 0 for the
        // supporter block, 1 for the root view.
        viewBinding.clUserInfoGiftSupporter.setOnClickListener(WallUserInfoGiftClickListener(this, 0))
        viewBinding.root.setOnClickListener(WallUserInfoGiftClickListener(this, 1))
        giftAdapter.setOnItemClickListener { _, _, _ ->  }
    }

    override fun initData() {
        // The fragment is the lifecycle owner, and a null value leaves the current display
        // unchanged.
        viewModel.gifts.observe(this) {
            it ?: return@observe
            val viewBinding = binding as FragmentWallUserInfoGiftBinding
            viewBinding.tvUserInfoGiftNumber.text = it.totalGiftNum

            // 处理 Gift 列表，严格控制为 4 个，缺失用透明 null 补足
            val sourceItems: List<GiftHonorWallItemBean> = it.giftHonorWallGiftVOList.orEmpty()
            // Extra gifts are dropped and missing ones become nulls, so the list always has
            // spanCount entries: six gifts keep the first four, while two gifts become two gifts
            // and two nulls.
            val trimmedItems: List<GiftHonorWallItemBean?> = sourceItems.take(spanCount)
            val padItems: List<GiftHonorWallItemBean?> =
                trimmedItems + List(spanCount - trimmedItems.size) { null }
            giftAdapter.setList(padItems)

            // 显示 Supporter 头像，最多 3 个，缺失则显示默认图
            val sourceSupporters: List<GiftHonorWallSupporterBean> = it.giftHonorWallSupporterVOList.orEmpty()
            // Padding to three makes the indexes 0 to 2 below always valid: one supporter gives
            // [supporter, null, null].
            val trimmedSupporters: List<GiftHonorWallSupporterBean?> = sourceSupporters.take(3)
            val padSupporters: List<GiftHonorWallSupporterBean?> =
                trimmedSupporters + List(3 - trimmedSupporters.size) { null }

            // Top 1
            if (padSupporters[0]?.avatar.isNullOrEmpty()) {
                // A missing supporter or an empty avatar shows the rank's own default image
                // instead.
                ImageViewUtils.loadResource(
                    viewBinding.ivUserInfoGiftSupporterTop1,
                    R.mipmap.ic_user_info_gift_supporter_top1
                )
            } else {
                // The avatar is loaded at 18dp in both dimensions, which is the same for all three
                // ranks.
                ImageViewUtils.loadImage(
                    viewBinding.ivUserInfoGiftSupporterTop1,
                    padSupporters[0]?.avatar,
                    DensityUtils.dpToPx(18f),
                    DensityUtils.dpToPx(18f)
                )
            }

            // Top 2
            if (padSupporters[1]?.avatar.isNullOrEmpty()) {
                ImageViewUtils.loadResource(
                    viewBinding.ivUserInfoGiftSupporterTop2,
                    R.mipmap.ic_user_info_gift_supporter_top2
                )
            } else {
                ImageViewUtils.loadImage(
                    viewBinding.ivUserInfoGiftSupporterTop2,
                    padSupporters[1]?.avatar,
                    DensityUtils.dpToPx(18f),
                    DensityUtils.dpToPx(18f)
                )
            }

            // Top 3
            if (padSupporters[2]?.avatar.isNullOrEmpty()) {
                ImageViewUtils.loadResource(
                    viewBinding.ivUserInfoGiftSupporterTop3,
                    R.mipmap.ic_user_info_gift_supporter_top3
                )
            } else {
                ImageViewUtils.loadImage(
                    viewBinding.ivUserInfoGiftSupporterTop3,
                    padSupporters[2]?.avatar,
                    DensityUtils.dpToPx(18f),
                    DensityUtils.dpToPx(18f)
                )
            }
        }

        // Called after the observer is attached, so the result is handled by the code above.
        viewModel.getUserInfoGift()
    }

    /**
     * The item type is Any? so the null padding cells can be held alongside GiftHonorWallItemBean
     * items.
     */
    class UserInfoGiftAdapter : BaseBindingAdapter<Any?, ViewBinding>() {
        override fun createBinding(
            parent: ViewGroup,
            viewType: Int,
            layoutInflater: LayoutInflater
        ): ViewBinding {
            return ItemWallUserInfoGiftBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(helper: BaseViewHolder, item: Any?) {
            val binding = (helper as ViewBindingHolder).binding
            // A null item is one of the padding cells, not a gift.
            val gift = item as GiftHonorWallItemBean?
            if (gift != null) {
                // Gift icons are loaded at 60dp square.
                ImageViewUtils.loadImageWithPlaceholder(
                    (binding as ItemWallUserInfoGiftBinding).ivItemUserInfoIcon,
                    gift.icon,
                    DensityUtils.dpToPx(60f),
                    DensityUtils.dpToPx(60f),
                    0
                )
            } else {
                (binding as ItemWallUserInfoGiftBinding).ivItemUserInfoIcon.setImageDrawable(null)
            }
        }
    }
}
