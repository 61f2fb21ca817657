/*
 * Binds a sectioned list of room functions, where header rows show a title and item rows show an
 * icon and a label. BaseSectionQuickAdapter sends header items to convertHeader with the title
 * layout and other items to convert with the item layout. For items, whether a game is attached
 * decides both the icon source and the label, so the two branches always agree.
 */
package com.model.room.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.dp
import com.base.common.utils.getStringById
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cheers.samer.R
import com.model.room.ui.dialog.voiceroom.RoomFunctionDialog

class RoomFunctionAdapter(list: MutableList<RoomFunctionDialog.FuncV2Section>) :
    BaseSectionQuickAdapter<RoomFunctionDialog.FuncV2Section, BaseViewHolder>(
        R.layout.item_room_function_title,
        R.layout.item_room_function,
        list
    ) {
    override fun convert(helper: BaseViewHolder, item: RoomFunctionDialog.FuncV2Section) {
        val bean = item

        val v = helper.getView<ImageView>(R.id.ivItemFunc)
        // Clearing the image first keeps a recycled row from showing its previous icon while the
        // remote game icon loads.
        v.setImageResource(0)
        val hasGame = bean.game != null
        if (!hasGame) {
            v.setImageResource(bean.iconRes)
        } else {
            ImageViewUtils.loadImageWithCorners(
                v,
                bean.game?.icon,
                15f,
                50f.dp,
                50f.dp,
                48
            )
        }

        helper.getView<TextView>(R.id.tvItemFuncContent)
            .text = if (hasGame) {
            bean.game?.name
        } else {
            bean.content
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: RoomFunctionDialog.FuncV2Section) {
        val bean = item
        helper?.run {
            val v = getView<TextView>(R.id.tvItemFuncTitle)
            v?.run {
                text = bean.header
                // The title is matched against the localized string, so the check follows the
                // current locale's resource text.
                val header = bean.header == getStringById(R.string.text_func_other)
                // The "other" section gets extra top spacing unless it is the last entry
                val top = if (header && data.last() !== bean) 28 else 20
                setPadding(paddingLeft, top.dp, paddingRight, 13.dp)
            }
        }
    }
}
