/*
 * Shows the pictures picked for a feedback form as list rows, each with an image and a delete
 * control. An item whose pic is null shows a fixed drawable with the delete control hidden. An
 * item with a local pic loads its file path instead. The holder resolves both views once when it
 * is created, so convert only reads them from its binding.
 */
package com.model.me.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.utils.ImageViewUtils
import com.base.common.widget.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cheers.samer.R
import valretec.AvatarBinding as ItemFeedbackImageSelectBinding
import picker.LocalPic
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import views.ViewFinder

class FeedbackImageSelectAdapter :
    BaseQuickAdapter<FeedbackImageSelectAdapter.SelectPicItemBean, FeedbackImageSelectAdapter.FeedbackSelectPicHolder>(R.layout.item_feedback_image_select) {

    class FeedbackSelectPicHolder(view: View) : BaseViewHolder(view) {
        val binding: ItemFeedbackImageSelectBinding

        init {
            val root = view as ConstraintLayout
            // The delete view is looked up first and the image view only if it exists, so the
            // exception names the first id that is missing.
            val deleteView = ViewFinder.findChildViewById(R.id.ivDelete, view) as ImageView?
            val avatarView = if (deleteView != null) {
                ViewFinder.findChildViewById(R.id.ivPic, view) as RoundImageView?
            } else {
                null
            }
            if (deleteView == null || avatarView == null) {
                // Report the first required view that is missing from the layout
                val missingId = if (deleteView == null) R.id.ivDelete else R.id.ivPic
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            binding = ItemFeedbackImageSelectBinding(root, deleteView, avatarView, 1)
        }
    }

    override fun convert(helper: FeedbackSelectPicHolder, item: SelectPicItemBean) {
        val localPath = item.pic?.path
        val binding = helper.binding
        if (localPath == null) {
            binding.avatarView.setImageResource(R.drawable.draw_edit_profile_add)
        } else {
            ImageViewUtils.loadImageWithPlaceholder(
                binding.avatarView, localPath,
                com.base.common.utils.DensityUtils.dpToPx(100f),
                com.base.common.utils.DensityUtils.dpToPx(100f),
                0
            )
        }
        // Visibility is set in both cases because holders are reused. Leaving it unset would keep
        // the previous item's delete control state.
        binding.deleteView.visibility = if ( item.pic == null) View.GONE else View.VISIBLE
    }

    data class SelectPicItemBean(
        val pic: LocalPic?,
        val remoteUrl: String?,
    )
}
