/*
 * Shows the viewed user's title count and up to four title images in a four-column grid, padding
 * missing cells with placeholders. Data comes from the activity-scoped UserInfoViewModel: initData
 * observes titles and then requests them. An EventBus subscription, registered in initView and
 * removed in onDestroy, requests them again on a nameplate-wall update. The nested adapter draws
 * each cell and treats null or blank strings as empty.
 */
package com.model.main.ui.fragment.otherUserInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.base.BaseFragment
import com.base.common.channel.ChannelClickListener
import com.base.common.event.eventData.HonorWallUpdateType
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageLoader
import com.cheers.samer.R
import com.model.main.ui.viewmodel.otherUserInfo.UserInfoViewModel
import databinding.FragmentWallUserInfoTitleBinding
import databinding.ItemWallUserInfoTitleBinding
import event.HonorWallUpdateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 铭牌墙 - 个人信息,头衔 Fragment
 */
class WallUserInfoTitleFragment : BaseFragment<FragmentWallUserInfoTitleBinding>() {
    /**
     * Obtained with activityViewModels, so the instance belongs to the host activity rather than
     * to this fragment.
     */
    val viewModel: UserInfoViewModel by activityViewModels()
    private val adapter = UserInfoTitleAdapter()
    private val spanCount = 4
    /**
     * Number of cells submitted. Longer lists are cut to it and shorter ones are padded with
     * nulls. It equals spanCount, so the cells fill exactly one grid row.
     */
    private val itemCount = 4

    /**
     * Pairs with the register call in initView, so the bus stops delivering to this fragment once
     * it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. Only NameplateWall updates trigger a reload, and its result
     * reaches the titles observer set up in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: HonorWallUpdateEvent) {
        if (event.type == HonorWallUpdateType.NameplateWall) {
            viewModel.getUserInfoTitles()
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.rvUserInfoTitle.apply {
            this.layoutManager = layoutManager
            adapter = this@WallUserInfoTitleFragment.adapter
        }
    }

    override fun initListener() {
        binding.root.setOnClickListener(ChannelClickListener(this, 16))

        adapter.setOnItemClickListener(CallbackHandler(this, 0))
    }

    override fun initData() {
        viewModel.titles.observe(this) {
            // A null value is ignored, so the previous total and grid stay on screen.
            if (it == null) return@observe

            binding.tvUserInfoHeadWearNumber.text = it.total

            val originalList = it.list ?: emptyList()
            // Example: 6 titles keep the first 4, while 1 title is kept and gets 3 nulls appended
            // below, so 4 cells are always submitted.
            val displayList = originalList.take(itemCount)

            // Pad with empty slots so the grid always shows itemCount cells
            val listToSubmit = if (displayList.size < itemCount) {
                val fillerCount = itemCount - displayList.size
                val filler = List<String?>(fillerCount) { null }
                displayList + filler
            } else {
                displayList
            }

            adapter.setList(listToSubmit)
        }

        // Called after the observer is attached, so the loaded result is delivered to it.
        viewModel.getUserInfoTitles()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentWallUserInfoTitleBinding {
        return FragmentWallUserInfoTitleBinding.inflate(inflater!!)
    }

    class UserInfoTitleAdapter : BaseBindingAdapter<String?, ViewBinding>() {
        override fun createBinding(
            parent: ViewGroup?,
            viewType: Int,
            inflater: LayoutInflater
        ): ItemWallUserInfoTitleBinding {
            return ItemWallUserInfoTitleBinding.inflate(inflater, parent, false)
        }

        override fun convert(helper: ViewBindingHolder, item: String?) {
            val itemBinding = helper.binding as ItemWallUserInfoTitleBinding
            // Null and blank items are both placeholders and get the empty background.
            val isPlaceholder = item.isNullOrBlank()

            itemBinding.iconNullData.setImageResource(
                if (isPlaceholder) R.mipmap.ic_bg_user_info_title_item_empty
                else R.mipmap.ic_bg_user_info_title_item_filled
            )

            val imageView = itemBinding.ivItemUserInfoIcon
            if (isPlaceholder) {
                // The icon is cleared so a recycled holder does not keep an image from an earlier
                // item.
                imageView.setImageDrawable(null)
            } else {
                // Filled items are loaded from the item string at 92 by 32 dp.
                ImageLoader.loadImageWithPlaceholder(
                    imageView = imageView,
                    urlOrDrawable = item,
                    width = DensityUtils.dp(92),
                    height = DensityUtils.dp(32),
                    drawable = 0
                )
            }
        }
    }
}
