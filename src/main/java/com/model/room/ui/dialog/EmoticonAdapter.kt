/*
 * Supplies a navigator with one clickable emoticon category tab for each entry of list, and with
 * no indicator. Each tab is an EmoticonItemView that loads its category image and forwards clicks,
 * together with the tab's position, to the RoomEmojiDialog through DispatchingClickListener.
 */
package com.model.room.ui.dialog

import android.content.Context
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageLoader
import com.base.common.utils.ScreenUtils
import com.base.network.bean.RoomEmoticonsBean
import com.cheers.samer.R
import com.model.chat.ui.activity.DispatchingClickListener
import com.model.room.widgets.EmoticonItemView
import listener.IPagerTitleView as PageChangeListener
import listener.IPagerIndicator as PageItem
import listener.CommonNavigatorAdapter as PagerAdapter

class EmoticonAdapter(val list: ArrayList<RoomEmoticonsBean>, val dialog: RoomEmojiDialog) : PagerAdapter() {
    override fun getTitleView(context: Context, position: Int): PageChangeListener {
        return EmoticonItemView(
            context,
            widthRatio = 0.11f,
            heightRatio = 0.125f,
            radius = DensityUtils2.dp2px(16f)
        ).apply {
            setBackgroundResource(R.drawable.draw_room_bg_emoticons_image)
            ImageLoader.loadImageWithPlaceholder(
                this,
                list[position].categoryUrl,
                ScreenUtils.dpToPx(41f),
                ScreenUtils.dpToPx(41f),
                0
            )
            // The position passed here lets the dialog tell which category tab was tapped.
            setOnClickListener(DispatchingClickListener(
                dialog,
                position,
                7
            ))
        }
    }

    override fun getCount(): Int = list.size

    /**
     * Returning null leaves the navigator without an indicator.
     */
    override fun getIndicator(context: Context): PageItem? {
        return null
    }

}
