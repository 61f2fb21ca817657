/*
 * Binds each blocked user to a list row showing nickname, formatted id, avatar and region icon,
 * and rounds the row's corners by its place in the list. Taps on the remove button and on the
 * avatar are not handled here. They are registered as child clicks, so the adapter's child-click
 * listener receives them with the row position.
 */
package com.model.me.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getColorById
import com.base.common.utils.resolveUrl
import com.base.common.widget.textview.CircleImageView
import com.base.network.bean.UserInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cheers.samer.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Locale

class BlacklistAdapter : BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.item_blacklist) {
    init {
        addChildClickViewIds(R.id.tvRemoveBlack, R.id.civAvatar)
    }

    override fun convert(helper: BaseViewHolder, item: UserInfoBean) {
        val tvNike = helper.getView<View>(R.id.tvNike) as TextView
        val tvId = helper.getView<View>(R.id.tvId) as TextView
        val imgAvatar = helper.getView<View>(R.id.civAvatar) as ImageView
        val civRegion = helper.getView<View>(R.id.imgRegion) as CircleImageView

        tvNike.text = item.nickname
        // The locale is fixed, so the id's number formatting does not change with the device
        // language.
        tvId.text = String.format(Locale.CHINA, tvNike.context.resources.getString(R.string.text_id_format), item.id)
        ImageViewUtils.loadAvatar(imgAvatar, resolveUrl(item.avatar), com.base.common.utils.DensityUtils.dpToPx(56f), com.base.common.utils.DensityUtils.dpToPx(56f))
        ImageViewUtils.loadResourceImage(civRegion, item.getRegionIcon(tvNike.context))
        // The single-row case must be checked first, because with one item position 0 is also the
        // last and would otherwise get only bottom corners. With three items, rows 0, 1 and 2 get
        // top-rounded, plain white and bottom-rounded backgrounds.
        if (helper.absoluteAdapterPosition == 0 && helper.absoluteAdapterPosition == data.size - 1) {
            helper.itemView.setBackgroundResource(R.drawable.draw_white_r8)
        } else if (helper.absoluteAdapterPosition == data.size - 1) {
            helper.itemView.setBackgroundResource(R.drawable.draw_round_white_bottom_r8)
        } else if (helper.absoluteAdapterPosition == 0) {
            helper.itemView.setBackgroundResource(R.drawable.draw_round_white_top_r8)
        } else {
            helper.itemView.setBackgroundColor(getColorById(R.color.color_white, helper.itemView.context))
        }
    }
}
