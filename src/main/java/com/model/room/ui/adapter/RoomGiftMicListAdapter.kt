/*
 * Shows the mic seats a gift can go to, each with an icon, a background and the seat position, and
 * marks as selected the seats whose uid is in selectedMicUids. createBinding inflates a row and
 * packs its three required child views into a RatioImageBinding, and convert relies on that type
 * when it casts. selectedMicUids is public, mutable state that convert reads on each bind, so a
 * row shows a change to the list only after it is bound again.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.RatioImageBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.dp
import com.base.common.utils.resolveUrl
import com.base.common.widget.imageView.ScreenRatioImageView
import com.cheers.samer.R
import com.model.room.ui.dialog.giftDialog.RoomGiftDialog
import views.ViewFinder

class RoomGiftMicListAdapter : BaseBindingAdapter<RoomGiftDialog.GiftItem?, ViewBinding>() {

    /**
     * Uids of the selected seats; convert only checks membership, so order and duplicates don't
     * change what is shown.
     */
    val selectedMicUids = ArrayList<String>()

    override fun createBinding(
        parent: ViewGroup, viewType: Int, layoutInflater: LayoutInflater
    ): ViewBinding {
        // Inflates the item layout and binds its required child views
        val view = layoutInflater.inflate(R.layout.item_room_gift_mic_list, parent, false)
        // missingId always names the view currently being looked up, so the exception reports the
        // first one missing. If ivItemGiftForMic is found but ivItemGiftForMicBg is not, the
        // message names ivItemGiftForMicBg.
        var missingId = R.id.ivItemGiftForMic
        val ivItemGiftForMic =
            ViewFinder.findChildViewById(R.id.ivItemGiftForMic, view) as ScreenRatioImageView?
        if (ivItemGiftForMic != null) {
            missingId = R.id.ivItemGiftForMicBg
            val ivItemGiftForMicBg =
                ViewFinder.findChildViewById(R.id.ivItemGiftForMicBg, view) as ScreenRatioImageView?
            if (ivItemGiftForMicBg != null) {
                missingId = R.id.tvItemGiftForMicPosition
                val tvItemGiftForMicPosition =
                    ViewFinder.findChildViewById(R.id.tvItemGiftForMicPosition, view) as TextView?
                if (tvItemGiftForMicPosition != null) {
                    return RatioImageBinding(
                        view as ConstraintLayout,
                        ivItemGiftForMic,
                        ivItemGiftForMicBg,
                        tvItemGiftForMicPosition
                    )
                }
            }
        }
        // Reached only when a lookup returned null, since every fully successful path returns
        // earlier.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun convert(helper: ViewBindingHolder, item: RoomGiftDialog.GiftItem?) {
        val giftMic = item
        // The cast holds because createBinding returns a RatioImageBinding or throws.
        val binding = helper.binding as RatioImageBinding
        ImageViewUtils.loadImage(
            binding.image,
            giftMic?.iconUrl?.let { resolveUrl(it) },
            28f.dp,
            28f.dp
        )
        // For a null item this checks for a null uid, which matches only if null was added to the
        // list.
        val isSelect = selectedMicUids.contains(giftMic?.uid)
        // Background and text always take the same selected state, so the two never disagree
        // within a row.
        if (isSelect) {
            binding.background.isSelected = true
            binding.textView.isSelected = true
        } else {
            binding.background.isSelected = false
            binding.textView.isSelected = false
        }
        binding.textView.text = giftMic?.position.toString()
    }
}
