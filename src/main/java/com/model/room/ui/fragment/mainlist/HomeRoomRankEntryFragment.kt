/*
 * Shows three ranking entry cards (wealth, charm, room), each with a fixed background image and a
 * row of up to three avatars. initView fills every avatar slot with the default image, then the
 * observer on the shared view model rebinds all three rows whenever the ranking info changes. Each
 * card click passes its own numeric code to ChatMenuClickListener. onDestroyView clears the Glide
 * loads and background drawables before super.onDestroyView runs.
 */
package com.model.room.ui.fragment.mainlist

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils2
import com.base.common.utils.OssUrlUtils
import com.base.common.utils.resolveUrl
import com.bumptech.glide.Glide
import com.cheers.samer.R
import com.model.chat.ui.fragment.ChatMenuClickListener
import com.model.room.ui.viewmodel.HomeRoomRecommendViewModel
import roombinding.FragmentHomeRoomRankEntryBinding
import avatarbinding.ItemAvatarRowBinding

class HomeRoomRankEntryFragment : BaseFragment<FragmentHomeRoomRankEntryBinding>() {

    /**
     * Scoped to the host activity, so ranking data loaded there reaches this fragment without a
     * fetch of its own.
     */
    private val viewModel: HomeRoomRecommendViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater): FragmentHomeRoomRankEntryBinding =
        FragmentHomeRoomRankEntryBinding.inflate(inflater)

    override fun initView() {
        binding.wealthBackground.setImageResource(R.mipmap.ic_bg_home_ranking_wealth)
        binding.charmBackground.setImageResource(R.mipmap.ic_bg_home_ranking_charm)
        binding.roomBackground.setImageResource(R.mipmap.ic_bg_home_ranking_room)
        // A null list puts the default circular image in every slot until ranking data arrives.
        bindAvatarRow(binding.wealthAvatars, null)
        bindAvatarRow(binding.charmAvatars, null)
        bindAvatarRow(binding.roomAvatars, null)
    }

    override fun initListener() = Unit

    override fun initObserver(owner: LifecycleOwner) {
        // A null info resets all rows to the default image, because each slot receives null.
        viewModel.overallRankingListInfo.observe(owner) { info ->
            bindAvatarRow(binding.wealthAvatars, info?.wealthAvatars)
            bindAvatarRow(binding.charmAvatars, info?.charmAvatars)
            bindAvatarRow(binding.roomAvatars, info?.roomAvatars)
        }
    }

    override fun initEvent() {
        // Codes differ per card: wealth 15, charm 16, room 17.
        binding.wealthCard.setOnClickListener(ChatMenuClickListener(15))
        binding.roomCard.setOnClickListener(ChatMenuClickListener(17))
        binding.charmCard.setOnClickListener(ChatMenuClickListener(16))
    }

    override fun onDestroyView() {
        // Cancel pending avatar loads before the views are released.
        listOf(
            binding.wealthAvatars.backgroundView,
            binding.wealthAvatars.middleAvatar,
            binding.wealthAvatars.pagerView,
            binding.charmAvatars.backgroundView,
            binding.charmAvatars.middleAvatar,
            binding.charmAvatars.pagerView,
            binding.roomAvatars.backgroundView,
            binding.roomAvatars.middleAvatar,
            binding.roomAvatars.pagerView,
        ).forEach { imageView ->
            Glide.with(this).clear(imageView)
        }
        // Drops the views' references to the background resources once the view is going away.
        binding.wealthBackground.setImageDrawable(null)
        binding.charmBackground.setImageDrawable(null)
        binding.roomBackground.setImageDrawable(null)
        super.onDestroyView()
    }

    /**
     * A null or blank url gives Glide a null model, which shows the default circular drawable,
     * since placeholder and error use the same image.
     */
    fun loadAvatar(view: ImageView, url: String?) {
        Glide.with(this)
            .load(
                url?.takeIf { it.isNotBlank() }?.resolveUrl()?.let {
                    // Requests a 50dp square from the server; at a density of 3 this is 150 by 150
                    // pixels, matching the override size below.
                    OssUrlUtils.resizeUrl(
                        it,
                        DensityUtils2.dpToPx(50f),
                        DensityUtils2.dpToPx(50f),
                    )
                },
            )
            .placeholder(R.mipmap.ic_default_circular)
            .error(R.mipmap.ic_default_circular)
            .dontAnimate()
            .override(DensityUtils2.dpToPx(50f), DensityUtils2.dpToPx(50f))
            .into(view)
    }

    /**
     * Slots fill by index: 0 to backgroundView, 1 to middleAvatar, 2 to pagerView. A shorter list
     * leaves the remaining slots on the default image, and entries past the third are ignored.
     */
    fun bindAvatarRow(row: ItemAvatarRowBinding, list: List<String>?) {
        loadAvatar(row.backgroundView, list?.getOrNull(0))
        loadAvatar(row.middleAvatar, list?.getOrNull(1))
        loadAvatar(row.pagerView, list?.getOrNull(2))
    }
}
