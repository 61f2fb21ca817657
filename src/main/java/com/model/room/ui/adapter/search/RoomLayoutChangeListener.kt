/*
 * Loads a room cover into a holder's avatar once a view has been laid out, using that view's
 * measured width and height, and only if the avatar's tag still matches the one captured at
 * registration.
 */
package com.model.room.ui.adapter.search

import android.view.View
import app.ui.binding.RoomProfileHolder
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import drarotia.HomeSearchRoomBean

internal class RoomLayoutChangeListener(
    private val binding: RoomProfileHolder,
    private val tag: Any,
    private val item: HomeSearchRoomBean?
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this a one-shot callback, so later layout passes do not
        // reload the image.
        v.removeOnLayoutChangeListener(this)
        val imageView = binding.avatar
        if (imageView.tag === tag) {
            ImageViewUtils.loadRounded(
                imageView,
                item?.ossCover,
                radius = DensityUtils.dp(8),
                width = v.width,
                height = v.height,
                placeholderRes = 32
            )
        }
    }
}
