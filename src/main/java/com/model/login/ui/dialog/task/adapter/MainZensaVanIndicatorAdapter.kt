/*
 * Builds page-indicator dots from a list of nullable Booleans. createBinding inflates the
 * indicator item and requires both its selectedFalse and selectedTrue children, and convert shows
 * one of the two per item.
 */
package com.model.login.ui.dialog.task.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.setVisibleOrGone
import com.cheers.samer.R
import app.binding2.SimpleCardBinding
import views.ViewFinder

class MainZensaVanIndicatorAdapter : BaseBindingAdapter<Boolean?, SimpleCardBinding>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): SimpleCardBinding {
        val view = layoutInflater.inflate(R.layout.item_main_task_banner_indicator, parent, false)
        // missingId moves forward before each lookup, so the exception below names the first
        // absent child. A root that is not a LinearLayout throws on the cast.
        var missingId = R.id.selectedFalse
        val selectedFalse = ViewFinder.findChildViewById(R.id.selectedFalse, view)
        if (selectedFalse != null) {
            missingId = R.id.selectedTrue
            val selectedTrue = ViewFinder.findChildViewById(R.id.selectedTrue, view)
            if (selectedTrue != null) {
                return SimpleCardBinding(view as LinearLayout, selectedFalse, selectedTrue)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun convert(helper: ViewBindingHolder, item: Boolean?) {
        // A null item returns at once, leaving the view's visibility as it was.
        val data = item ?: return
        val binding = helper.binding as SimpleCardBinding
        // true shows second and hides first, and false does the reverse, so exactly one of the two
        // gets true.
        if (data) {
            binding.second.setVisibleOrGone(true)
            binding.first.setVisibleOrGone(false)
        } else {
            binding.second.setVisibleOrGone(false)
            binding.first.setVisibleOrGone(true)
        }
    }
}
