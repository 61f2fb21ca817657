/*
 * Inflates the preview's floating button layout and wraps it in a ToggleLayoutBinding after
 * checking that both the ivActRocket image and the progressBarActRocket bar are present; its
 * lifecycle hooks do nothing.
 */
package com.model.room.ui.fragment.voiceroomPreview

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding2.ToggleLayoutBinding
import com.base.common.base.base.BaseFragment
import com.base.common.widget.RoundProgressBar
import com.cheers.samer.R

class RoomPreviewFloatingButtonFragment : BaseFragment<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_room_preview_floating_button, null, false)
        // missingId follows the check in progress, so the exception names the first required view
        // not found: ivActRocket if that is absent, otherwise progressBarActRocket.
        var missingId = R.id.ivActRocket
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivActRocket) != null) {
            missingId = R.id.progressBarActRocket
            if (ViewBindings.findChildViewById<RoundProgressBar>(view, R.id.progressBarActRocket) != null) {
                return ToggleLayoutBinding(view as LinearLayout, 2)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun initData() {
    }
}
