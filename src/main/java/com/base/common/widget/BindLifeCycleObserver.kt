/*
 * Ties a SoldaNixTextureView's drawing to its host lifecycle. On resume it posts a SoldaNixAction
 * to the view's drawHandler; on pause it clears the view's shared drawing flag. Every other event
 * is ignored.
 */
package com.base.common.widget

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.model.room.widgets.cp_trajectory_anim.SoldaNixAction
import com.model.room.widgets.cp_trajectory_anim.SoldaNixTextureView

internal class BindLifeCycleObserver(private val view: SoldaNixTextureView) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val cpTrajectories = view.cpTrajectories
                val handler = view.drawHandler
                if (cpTrajectories.isEmpty()) {
                    handler.post(SoldaNixAction(view, 0))
                } else {
                    val drawing = view.drawing
                    // Checking the flag before setting it means a second resume, while drawing is
                    // already true, posts no extra action.
                    if (!drawing.get()) {
                        drawing.set(true)
                        handler.post(SoldaNixAction(view, 2))
                    }
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                val drawing = view.drawing
                if (drawing.get()) {
                    drawing.set(false)
                }
            }

            else -> {
            }
        }
    }

}
