/*
 * Renders the wealth-level panel from level info and reloads it while the level comes back as zero
 * or below.
 */
package com.model.room.ui.dialog.giftDialog

import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.SpanUtils.Which
import com.base.common.utils.SpannableTextBuilder
import com.base.common.utils.getStringById
import com.cheers.samer.R
import com.model.room.utils.ColorUtils
import gift.LevelInfo

/**
 * RoomGiftDialog 内部类
 */
internal class RoomGiftDialogInitListener5(val dialog: RoomGiftDialog) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as LevelInfo
        // failCount is checked before it is incremented, so values 0 to 3 each trigger a reload,
        // which allows at most four retries until a positive level resets the count.
        if (it.level <= 0) {
            if (dialog.failCount <= 3) {
                dialog.giftViewModel().loadLevelInfo()
            }
            dialog.failCount++
        } else {
            dialog.failCount = 0
        }
        ImageViewUtils.loadImageWithPlaceholder(
            dialog.mBinding.coverImage,
            it.icon,
            DensityUtils.dp(48),
            DensityUtils.dp(24),
            0
        )
        // Progress is scaled by 100 and truncated, e.g. 0.456 shows 45; a null progress shows 0.
        dialog.mBinding.progressBar.progress = (it.progress?.times(100))?.toInt() ?: 0
        val builder = SpannableTextBuilder()
        builder.content.append(
            java.lang.String.format(
                R.string.text_gift_wealth_level_format.getStringById(),
                it.level,
                it.name
            )
        )
        // Colours only the first match of the level number inside the formatted text.
        builder.highlightMatches(
            it.level.toString(),
            ColorUtils.getColor(
                R.color.color_fdcb0a,
                dialog.mBinding.tvDialogGiftLevelTip.context
            ),
            true,
            Which.FIRST
        )
        builder.applyToView(dialog.mBinding.tvDialogGiftLevelTip)
    }
}
