/*
 * Fills a grid or list of room emoticons, each cell showing one image and a scrolling name.
 * createBinding checks the required image and text children and throws with the first missing id's
 * resource name. convert loads each emoji's url into a fixed 64dp square and sets its name.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.imageView.ScreenRatioImageView
import com.base.network.bean.RoomEmojiListVOBean
import com.cheers.samer.R
import app.ui.binding.RatioMarqueeBinding as EmoticonsItemBinding
import viewholder.BaseHolder
import views.ViewFinder
class EmoticonsItemAdapter : BaseBindingAdapter<Any?, ViewBinding>() {

    override fun createBinding(group: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): ViewBinding {
        val bind = layoutInflater.inflate(R.layout.item_emoticons_item, group, false)
        // 依次查找必需的子 View，缺失时抛出带 ID 名称的异常
        var missingId = R.id.imgEmoticons
        // imgEmoticons must be present, but only the other image and the text view go into the
        // binding.
        if (ViewFinder.findChildViewById<ScreenRatioImageView>(R.id.imgEmoticons, bind) != null) {
            missingId = R.id.imgVoiceRoomEmoticonsItem
            val imgVoiceRoomEmoticonsItem = ViewFinder.findChildViewById<ScreenRatioImageView>(R.id.imgVoiceRoomEmoticonsItem, bind)
            if (imgVoiceRoomEmoticonsItem != null) {
                missingId = R.id.tvVoiceRoomEmoticonsItem
                val tvVoiceRoomEmoticonsItem = ViewFinder.findChildViewById<MarqueeTextView>(R.id.tvVoiceRoomEmoticonsItem, bind)
                if (tvVoiceRoomEmoticonsItem != null) {
                    // The root must be a ConstraintLayout, or this cast throws.
                    return EmoticonsItemBinding(bind as ConstraintLayout, imgVoiceRoomEmoticonsItem, tvVoiceRoomEmoticonsItem)
                }
            }
        }
        val resourceName = bind.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A null item is accepted: the image load gets a null url and the name text is cleared to
     * null.
     */
    override fun convert(holder: ViewBindingHolder, item: Any?) {
        item as RoomEmojiListVOBean?
        (holder.binding as EmoticonsItemBinding).apply {
            // The dp size is converted to pixels once per bind and used for both width and height.
            val imageSize = DensityUtils.dpToPx(64f)
            ImageViewUtils.loadImageWithPlaceholder(image, item?.url, imageSize, imageSize, 0)
            text.text = item?.name
        }
    }

}
