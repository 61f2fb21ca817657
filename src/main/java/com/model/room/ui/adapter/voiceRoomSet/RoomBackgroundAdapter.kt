/*
 * Binds the room background choices in a list. A null entry is the upload slot, and every other
 * entry shows a cover, a name, its selection state and a time-limit badge. createBinding inflates
 * the item layout and looks up six required child views in a fixed order, failing with the id of
 * the first one missing. convert then sets each view's content and visibility from the bean on
 * every bind.
 */
package com.model.room.ui.adapter.voiceRoomSet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.RoundImageBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.getStringById
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.RoundImageView
import com.base.network.bean.RoomBackgroundItemBean
import com.cheers.samer.R
import views.ViewFinder

class RoomBackgroundAdapter : BaseBindingAdapter<RoomBackgroundItemBean?, ViewBinding>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding {
        val view = inflater.inflate(R.layout.item_room_background, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.ivBackgroundReviewState
        val reviewState = ViewFinder.findChildViewById<ImageView>(R.id.ivBackgroundReviewState, view)
        if (reviewState != null) {
            // missingId moves ahead just before each lookup, so when a view is absent the thrown
            // message names that view's resource, as resolved by getResourceName.
            missingId = R.id.ivChooseBackgroundCover
            val cover = ViewFinder.findChildViewById<RoundImageView>(R.id.ivChooseBackgroundCover, view)
            if (cover != null) {
                missingId = R.id.ivChooseBackgroundCoverCheckout
                val coverCheckout = ViewFinder.findChildViewById<ImageView>(R.id.ivChooseBackgroundCoverCheckout, view)
                if (coverCheckout != null) {
                    missingId = R.id.tvChooseBackgroundName
                    val name = ViewFinder.findChildViewById<MarqueeTextView>(R.id.tvChooseBackgroundName, view)
                    if (name != null) {
                        missingId = R.id.validityPeriod
                        val validityPeriod = ViewFinder.findChildViewById<TextView>(R.id.validityPeriod, view)
                        if (validityPeriod != null) {
                            missingId = R.id.viewChooseBackgroundCoverCheckout
                            val coverCheckoutView = ViewFinder.findChildViewById<View>(R.id.viewChooseBackgroundCoverCheckout, view)
                            if (coverCheckoutView != null) {
                                // Reached only when all six views were found. The root must be a
                                // ConstraintLayout, or the cast throws.
                                return RoundImageBinding(
                                    view as ConstraintLayout,
                                    reviewState,
                                    cover,
                                    coverCheckout,
                                    name,
                                    validityPeriod,
                                    coverCheckoutView
                                )
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here, with missingId still set to the view that failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun convert(holder: ViewBindingHolder, item: RoomBackgroundItemBean?) {
        val bean = item
        with(holder.binding as RoundImageBinding) {
            // A null item is drawn as the upload tile. It shows the upload text with activated off
            // and the customize background image, and hides the other optional views. The early
            // return then keeps the bean path from running.
            if (bean == null) {
                ViewUtils.setVisibleOrGone(viewB, false)
                marqueeText.apply {
                    text = getStringById(R.string.voiceroom_text_upload)
                    isActivated = false
                }
                ViewUtils.setVisibleOrGone(textView, false)
                ViewUtils.setVisibleOrGone(checkoutImage, false)
                ViewUtils.setVisibleOrGone(checkoutView, false)
                ImageViewUtils.resourceImage(coverImage, R.mipmap.ic_customize_room_background)
                return
            }
            // Loads the cover URL at 105 by 150 dp.
            ImageViewUtils.imageWithPlaceholder(
                coverImage,
                bean.coverUrl,
                DensityUtils2.dp(105),
                DensityUtils2.dp(150),
                0
            )
            // Selected only when checkout is exactly true; false and null both count as
            // unselected.
            val isCheck = bean.checkout == true
            marqueeText.apply {
                text = bean.name
                isActivated = isCheck
            }
            // Both branches set both views, so nothing from an earlier bind of this holder stays
            // visible.
            if (isCheck) {
                ViewUtils.setVisibleOrGone(checkoutView, true)
                ViewUtils.setVisibleOrGone(viewB, true)
            } else {
                ViewUtils.setVisibleOrGone(checkoutView, false)
                ViewUtils.setVisibleOrGone(viewB, false)
            }
            // When time-limited and approved, the text shows the day count and checkoutImage is
            // hidden; for example, validDays 7 gives "7 Days". When time-limited but not approved,
            // the two swap. Otherwise, including when timeLimited is null, both are hidden.
            if (bean.timeLimited == true) {
                if (bean.approve) {
                    textView.text = "${bean.validDays} Days"
                    ViewUtils.setVisibleOrGone(textView, true)
                    ViewUtils.setVisibleOrGone(checkoutImage, false)
                } else {
                    ViewUtils.setVisibleOrGone(textView, false)
                    ViewUtils.setVisibleOrGone(checkoutImage, true)
                }
            } else {
                ViewUtils.setVisibleOrGone(textView, false)
                ViewUtils.setVisibleOrGone(checkoutImage, false)
            }
        }
    }
}
