/*
 * Binds the mic layout choices, each item showing a thumbnail, a name, a mic count and a selection
 * overlay. createBinding inflates the item layout and finds five required child views in order,
 * throwing with the id of the first one missing. convert fills them from the mic mode on every
 * bind.
 */
package com.model.room.ui.adapter.voiceRoomSet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.RoomMicItemBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.app.BaseApp
import com.base.common.utils.DensityUtils
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.widget.MarqueeTextView
import com.base.network.bean.RoomMicModeWithGroupBean
import com.cheers.samer.R
import views.ViewFinder

class RoomMicListAdapter : BaseBindingAdapter<RoomMicModeWithGroupBean.MicMode, ViewBinding>() {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding {
        val view = inflater.inflate(R.layout.item_room_mic_list, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.ivChooseMicTypeCover
        val cover = ViewFinder.findChildViewById<ImageView>(R.id.ivChooseMicTypeCover, view)
        if (cover != null) {
            // missingId moves ahead before each lookup, so the exception reports the view that
            // actually failed. For example, tvNum is reported when the cover, checkout and name
            // views all exist.
            missingId = R.id.ivChooseMicTypeCoverCheckout
            val coverCheckout = ViewFinder.findChildViewById<ImageView>(R.id.ivChooseMicTypeCoverCheckout, view)
            if (coverCheckout != null) {
                missingId = R.id.tvChooseMicTypeName
                val name = ViewFinder.findChildViewById<MarqueeTextView>(R.id.tvChooseMicTypeName, view)
                if (name != null) {
                    missingId = R.id.tvNum
                    val num = ViewFinder.findChildViewById<TextView>(R.id.tvNum, view)
                    if (num != null) {
                        missingId = R.id.viewChooseMicTypeCoverCheckout
                        val coverCheckoutView = ViewFinder.findChildViewById<View>(R.id.viewChooseMicTypeCoverCheckout, view)
                        if (coverCheckoutView != null) {
                            // Built only after all five lookups succeed. The root must be a
                            // ConstraintLayout, or the cast throws.
                            return RoomMicItemBinding(
                                view as ConstraintLayout,
                                cover,
                                coverCheckout,
                                name,
                                num,
                                coverCheckoutView
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun convert(holder: ViewBindingHolder, item: RoomMicModeWithGroupBean.MicMode) {
        // Cast to a nullable type so every field read below is null-safe.
        val bean = item as RoomMicModeWithGroupBean.MicMode?
        (holder.binding as RoomMicItemBinding).apply {
            // Requests the thumbnail at 105 by 140 dp, together with 12sp converted to pixels
            // through the application instance.
            ImageViewUtils.imgSizeRes(
                imageView,
                bean?.thumbnail,
                DensityUtils.sp2px(BaseApp.getInstance(), 12f),
                DensityUtils2.dp(105),
                DensityUtils2.dp(140),
                48
            )
            nameText.apply {
                text = bean?.name
                // Activated only when checkout is exactly true, the same rule that shows the
                // overlay below.
                isActivated = bean?.checkout == true
            }
            // A mode with number 8 reads "8 Mic".
            numText.text = "${bean?.number} Mic"
            val isCheck = bean?.checkout == true
            // Each branch sets both overlay views, so a reused holder never keeps an old
            // selection.
            if (isCheck) {
                checkoutView.visibility = View.VISIBLE
                checkoutCover.visibility = View.VISIBLE
            } else {
                checkoutView.visibility = View.GONE
                checkoutCover.visibility = View.GONE
            }
        }
    }
}
