/*
 * Shows one row per rocket activity level. A row plays an MP4 or SVGA animation when the bean has
 * a usable resource URL, and shows a static image otherwise. convert chooses between the animated
 * view and the image, skipping a restart when the same resource is already playing. onViewRecycled
 * resets the animated view. createBinding builds the binding by looking up its two child views,
 * the animation view and then the image, and throws if either is missing.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.RoomPlayResourceBinding as RoomRocketActLevelBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.ViewUtils
import com.base.common.utils.resolveUrl
import com.base.common.widget.playresource.AnimType
import com.base.common.widget.playresource.PlayAnimType
import com.base.common.widget.playresource.PlayResourceData
import com.base.common.widget.playresource.RoomPlayResourceView
import com.cheers.samer.R
import com.model.room.bean.RoomRocketActLevelBean
import views.ViewFinder

class RoomRocketActLevelAdapter : BaseBindingAdapter<RoomRocketActLevelBean, ViewBinding>() {

    companion object {}

    override fun convert(holder: ViewBindingHolder, any: RoomRocketActLevelBean) {
        val data = any
        // The numeric animResourceType is mapped to an AnimType. Only MP4 and SVGA take the
        // animated path.
        val type = AnimType.lookup(data.animResourceType)
        val resourceUrl = data.resourceUrl
        (holder.binding as RoomRocketActLevelBinding).apply {
            if (!resourceUrl.isNullOrBlank() && (type == AnimType.MP4 || type == AnimType.SVGA)) {
                ViewUtils.setVisibleOrGone(ivRocket, false)
                ViewUtils.setVisibleOrGone(animRocket, true)
                animRocket.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                // Int.MAX_VALUE is passed as the loop count.
                animRocket.setPlayLoop(Int.MAX_VALUE)
                // Skip restarting when the same resource is already playing
                val currentPath = animRocket.currentPlayResourceData
                // The URL is resolved before the comparison, because the stored play data holds
                // the resolved form.
                val newPath = resourceUrl.resolveUrl()
                // URL and type must both match. The same URL under a different type still restarts
                // playback.
                if (currentPath?.resourceUrl == newPath && currentPath?.resourceType == type) {
                    return
                }
                animRocket.startPlay(
                    PlayResourceData(
                        newPath,
                        type,
                        PlayAnimType.ROOM_ACT_ROCKET
                    )
                )
            } else {
                // The animation is reset before it is hidden, and the bean's image resource is
                // shown in its place.
                animRocket.reset()
                ViewUtils.setVisibleOrGone(animRocket, false)
                ViewUtils.setVisibleOrGone(ivRocket, true)
                ivRocket.setImageResource(data.imageResId)
            }
        }
    }

    override fun convert(holder: ViewBindingHolder, any: RoomRocketActLevelBean, payloads: List<Any>) {
        for (payload in payloads) {
            payload == "select_state"
        }
    }

    /**
     * This makes the same reset call that convert uses on the static path, applied whenever a
     * holder is recycled.
     */
    override fun onViewRecycled(holder: ViewBindingHolder) {
        super.onViewRecycled(holder)
        (holder.binding as RoomRocketActLevelBinding).apply {
            animRocket.reset()
        }
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding {
        // The lookup order is the animation view, then the image. missingId tracks the lookup in
        // progress, so the exception names the first view that is absent.
        val view = inflater.inflate(R.layout.item_room_rocket_act_level, parent, false)
        // id of the first required child view that could not be found
        var missingId = R.id.animRocket
        run {
            val animRocket = ViewFinder.findChildViewById<RoomPlayResourceView>(R.id.animRocket, view)
                ?: return@run
            missingId = R.id.ivRocket
            val ivRocket = ViewFinder.findChildViewById<ImageView>(R.id.ivRocket, view)
                ?: return@run
            return RoomRocketActLevelBinding(view as ConstraintLayout, animRocket, ivRocket)
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
