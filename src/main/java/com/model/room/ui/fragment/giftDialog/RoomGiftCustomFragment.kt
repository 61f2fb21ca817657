/*
 * Shows the customized gift, the first entry in roomGift whose giftType is "5". When it arrives,
 * the fragment plays a fixed SVGA frame, loads the icon of the gift's first display entry at 54 by
 * 54 dp and shows the customizer's name. It also builds a description sentence in which the name
 * and the gift name are both highlighted. onDestroyView stops the animation, clears the icon and
 * removes the roomGift observer.
 */
package com.model.room.ui.fragment.giftDialog

import android.view.LayoutInflater
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.SpanUtils
import com.base.common.utils.SpannableTextBuilder
import com.base.common.utils.getStringById
import com.base.common.utils.loadSvga
import com.base.common.utils.resolveUrl
import com.cheers.samer.R
import com.model.room.ui.viewmodel.voiceRoomGiftDialog.RoomGiftViewModel
import com.model.room.utils.RoomColorUtils
import databinding.FragmentRoomGiftCustomBinding

/**
 * 个性定制礼物展示
 */
class RoomGiftCustomFragment :
    BaseFragment<FragmentRoomGiftCustomBinding>() {

    override fun onDestroyView() {
        super.onDestroyView()
        // Each release step is wrapped on its own, so an exception while stopping the animation
        // still lets the icon and the observer be cleared.
        try {
            binding.svgaGiftCoverBoard.apply {
                stopAnimation(true)
                setImageDrawable(null)
            }
        } catch (e: Exception) {

        }
        try {
            ImageViewUtils.clear(binding.ivGiftCover)
        } catch (e: Exception) {
        }

        try {
            viewModel.roomGift.removeObservers(this)
        } catch (e: Exception) {
        }
    }

    override fun createBinding(inflater: LayoutInflater) =
        FragmentRoomGiftCustomBinding
            .inflate(inflater, null, false)

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun initData() {
        // The observer is tied to the fragment's own lifecycle rather than the view's, which is
        // why onDestroyView removes it by hand.
        viewModel.roomGift.observe(this@RoomGiftCustomFragment) { gifts ->
            val customGiftType =
                gifts?.find { it.giftType == "5" }
            // If the list is null or has no type "5" gift, or that gift has no display entries,
            // nothing is updated and the views keep their earlier content.
            customGiftType?.let { customGift ->
                customGift.giftDisplayVOList?.let { displayList ->
                    displayList.firstOrNull()?.let { display ->
                        // 加载SVGA动画
                        binding.svgaGiftCoverBoard.loadSvga("room_top_frame1.svga")
                        // 加载礼物图标
                        ImageViewUtils.loadImageWithPlaceholder(
                            binding.ivGiftCover,
                            display.giftIcon.resolveUrl(),
                            DensityUtils.dpToPx(54f),
                            DensityUtils.dpToPx(54f),
                            0
                        )
                        // Null names become empty strings, so the format call and the name label
                        // never receive null.
                        val giftName = display.giftName ?: ""
                        val userName = display.customizedName ?: ""
                        binding.tvGiftUserName.text = userName
                        // 设置说明文字
                        val spannable = SpannableTextBuilder  ()
                        // The arguments go in as userName, then giftName, so the resource's first
                        // placeholder gets the user and the second gets the gift.
                        val textContent = String.format(
                            getStringById(R.string.text_gift_custom_title),
                            userName,
                            giftName
                        )
                        spannable.builder.append(textContent)
                        // SpanUtils.Which.FIRST colors only the first place the text appears. If
                        // the user name also occurs in the gift name or the template, only its
                        // earliest occurrence is highlighted.
                        spannable.highlightMatches(
                            userName,
                            RoomColorUtils.getColor(R.color.color_fa45ff, requireActivity()),
                            false,
                            SpanUtils.Which.FIRST
                        )
                        spannable.highlightMatches(
                            giftName,
                            RoomColorUtils.getColor(R.color.color_fa45ff, requireActivity()),
                            false,
                            SpanUtils.Which.FIRST
                        )
                        // The spans are built on the builder first and put on the TextView only at
                        // the end, so the view gets the finished text in one step.
                        spannable.applyToView(binding.tvGiftDesc)
                    }
                }
            }
        }
    }

    private val viewModel: RoomGiftViewModel by voiceRoomActivityViewModels()

}
