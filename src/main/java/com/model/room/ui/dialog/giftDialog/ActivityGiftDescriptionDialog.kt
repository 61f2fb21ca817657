/*
 * Shows a dialog holding one image: createBinding inflates the layout and wraps its root and image
 * view in a binding, bindData loads the image with a null source and zero placeholder, error and
 * fallback images, then sets a click listener, and onDestroyView clears the image before the base
 * class tears the view down.
 */
package com.model.room.ui.dialog.giftDialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RoomCoverBinding
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.ImageViewUtils
import com.base.common.view.videoPhotoView.ViewClickUtils
import com.cheers.samer.R
import views.ViewFinder

class ActivityGiftDescriptionDialog : BaseDialogFragment<RoomCoverBinding>() {

    override fun onDestroyView() {
        // Any exception from clearing is swallowed so super.onDestroyView still runs.
        try {
            binding.ivGiftDescription.clearImage()
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }

    override fun bindData() {
        with(binding.ivGiftDescription) {
            loadImage(croute = null, placeholderImage = 0, errorImage = 0, fallbackImage = 0)
            setOnClickListener(500) {
                NO_ID
            }
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, group: ViewGroup?): RoomCoverBinding {
        val view: View = layoutInflater.inflate(R.layout.dialog_activity_gift_description, group, false)
        // A layout lacking ivGiftDescription fails here with a NullPointerException naming the
        // ID's resource name.
        val ivGiftDescription = ViewFinder.findChildViewById(R.id.ivGiftDescription, view) as ImageView?
        if (ivGiftDescription == null) {
            val resourceName = view.resources.getResourceName(R.id.ivGiftDescription)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        return RoomCoverBinding(view as ConstraintLayout, ivGiftDescription)
    }

    companion object {
        @JvmField
        val NO_ID = 0
    }

}
