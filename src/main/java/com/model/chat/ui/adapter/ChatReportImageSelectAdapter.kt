/*
 * Shows picked report images, one cell per item: a cell with a picture loads it, and a cell
 * without one shows the add drawable and hides the delete button. Taps on the picture and on
 * delete go to the item-child click listener. The holder builds its binding by hand from child
 * views and throws if either required view is missing.
 */
package com.model.chat.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.utils.ImageLoader
import com.base.common.utils.dp2px
import com.base.common.widget.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cheers.samer.R
import valretec.AvatarBinding as ItemChatReportImageSelectBinding
import picture.LocalPicBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder as QuickViewHolder
import views.ViewFinder as ViewHelper
class ChatReportImageSelectAdapter :
    BaseQuickAdapter<ChatReportImageSelectAdapter.SelectPicItemBean, ChatReportImageSelectAdapter.ChatSelectPicHolder>(R.layout.item_chat_report_image_select) {

    init {
        addChildClickViewIds(R.id.ivPic, R.id.ivDelete)
    }

    override fun convert(helper: ChatSelectPicHolder, item: SelectPicItemBean) {
        // A null pic or a pic with a null path both fall back to the add drawable.
        val url = item.pic?.path
        helper.binding.apply {
            if (url == null) {
                avatarView.setImageResource(R.drawable.draw_edit_profile_add)
            } else {
                ImageLoader.loadImageWithPlaceholder(
                    avatarView,
                    url,
                    100f.dp2px(),
                    100f.dp2px(),
                    0
                )
            }
            // Visibility depends on pic itself, not on its path, so a pic with a null path shows
            // the add image with delete visible.
            deleteView.visibility = if (item.pic == null) View.GONE else View.VISIBLE
        }
    }

    class ChatSelectPicHolder(view: View) : QuickViewHolder(view) {

        val binding: ItemChatReportImageSelectBinding

        init {
            // The layout root must be a ConstraintLayout, otherwise this cast throws.
            val root = view as ConstraintLayout
            val ivDelete = ViewHelper.findChildViewById(R.id.ivDelete, view) as ImageView?
            val ivPic = ivDelete?.let { ViewHelper.findChildViewById(R.id.ivPic, view) as RoundImageView? }
            if (ivDelete == null || ivPic == null) {
                val missingId = if (ivDelete == null) R.id.ivDelete else R.id.ivPic
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            binding =
                ItemChatReportImageSelectBinding(root, ivDelete, ivPic, 0)
        }
    }

    /**
     * A data class, so two items with equal pic and remoteUrl compare equal.
     */
    data class SelectPicItemBean(
        val pic: LocalPicBean?,
        val remoteUrl: String?
    )
}
