/*
 * Keeps the anchor view for a room label chooser and the adapter that fills its rows with tag
 * names.
 */
package com.model.room.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewFinder
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.network.bean.RoomCreateTagBean
import com.cheers.samer.R
import app.ui.binding.DialogRoomTipBinding as ItemRoomLabelChooseBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.viewbinding.ViewBinding
class RoomLabelChoosePopupWindow(context: Context, private val targetView: View) {

    /**
     * Being an inner class, each adapter is tied to its popup window instance.
     */
    inner class LabelListAdapter : BaseBindingAdapter<Any, ViewBinding>() {
        override fun createBinding(parent: ViewGroup?, viewType: Int, layoutInflater: LayoutInflater): ViewBinding {
            // Both ivSelectStatus and tvLabelName must exist in the row, and they are checked in
            // that order. missingId moves to tvLabelName once the first is found, so the exception
            // names whichever view is absent first. Only tvLabelName is kept in the binding.
            val view = layoutInflater.inflate(R.layout.item_room_label_choose, parent, false)
            // Id of the view that is checked, reported if it is missing.
            var missingId = R.id.ivSelectStatus
            if ((ViewFinder.findChildViewById(R.id.ivSelectStatus, view) as ImageView?) != null) {
                missingId = R.id.tvLabelName
                val tvLabelName = ViewFinder.findChildViewById(R.id.tvLabelName, view) as TextView?
                if (tvLabelName != null) {
                    return ItemRoomLabelChooseBinding(view as ConstraintLayout, tvLabelName)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        /**
         * Items are expected to be RoomCreateTagBean, and a null item leaves the label with null
         * text.
         */
        override fun convert(helper: BaseViewHolder, item: Any?) {
            val holder = helper as ViewBindingHolder
            val bean = item as RoomCreateTagBean?
            (holder.binding as ItemRoomLabelChooseBinding).tvLabelName.text = bean?.tagName
        }
    }
}
