package com.model.room.ui.dialog.giftDialog

import android.graphics.PorterDuff

import androidx.viewpager2.widget.ViewPager2

import com.cheers.samer.R

class RoomGiftDialogPageChangeListener(
    private val dialog: RoomGiftDialog
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val dialog = dialog

        // Throws if the view is already destroyed; valid only while the binding exists.
        val binding = dialog.binding


        // 取消上一次的延迟任务，重新延迟 200ms 执行
        dialog.pendingRunnable?.also {
            binding.divider.removeCallbacks(it)
        }
        // Each page change cancels the previous task, so rapid swiping runs it once, 200 ms after
        // the last change: the gift chosen on the page becomes the selected gift.
        dialog.pendingRunnable = Runnable {
            // onDestroyView can't remove a task posted while the window was attached: none runs for a dismissed dialog.
            if (!dialog.viewDestroyed) dialog.giftViewModel.selectedGift.value = (dialog.fragments.getOrNull(position) as? GiftDisplayProvider)?.getGiftDisplayVO()
        }.also {
            binding.divider.postDelayed(it, 200)
        }

        // 非最后一页：选中对应 tab；最后一页：取消 tab 选中状态
        if (position < dialog.tabTitleResIds.size - 1) {
            binding.tabLayout.setSelectedTabIndicator(R.drawable.draw_room_gift_tab_indicator)

            // 此处不用手动回调，选中 tab 回调后高亮
            binding.tabLayout.getTabAt(position)?.select()

            binding.text1.isSelected = false
            binding.text3.isSelected = false

            val color = dialog.resources.getColor(R.color.color_white)
            binding.icon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        } else {
            // 选中当前 tab
            dialog.selectedTab?.select()

            // 取消 tab 选中状态
            fun clearTabState() {
                binding.tabLayout.selectTab(null)
                binding.tabLayout.setSelectedTabIndicator(null)
                dialog.selectedTab?.view?.isSelected = false
            }
            clearTabState()
            binding.text1.isSelected = true
            binding.text3.isSelected = true

            val color = dialog.resources.getColor(R.color.theme_color_level2)
            binding.icon.setColorFilter(color, PorterDuff.Mode.SRC_IN)

            // 需要手动回调
            RoomGiftDialog.styleTab(dialog.selectedTab, false)
        }
    }
}
