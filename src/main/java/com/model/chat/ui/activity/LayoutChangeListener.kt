/*
 * Reacts to layout changes by layoutType, with the target stored as Any and cast for each case.
 * The chat list scrolls to its last message when the layout's bottom moves up. The PK host
 * fragment sends the host mic's screen center to its mic view model when the mic moves. The PK bar
 * re-places its SVGA at the last position, a camera preview refreshes when its size changes, and
 * type 4 reapplies a tab label's gradient.
 */
package com.model.chat.ui.activity

import android.view.View
import androidx.camera.core.impl.utils.Threads
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import valretec.ChatBinding
import com.base.common.widget.StrokeTextView
import com.model.login.widget.MainBottomTabBarView
import com.model.room.ui.fragment.pk.RoomPkHostFragment
import com.model.room.widgets.pkprogress.PkProgressBarLayout
import roombinding.RoomPkHostBinding

class LayoutChangeListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (layoutType) {
            0 -> {
                val vm = target as ChatActivity
                // Acts only when the bottom edge moved up, and the isEmpty check keeps the scroll
                // target from being -1.
                if (bottom < oldBottom) {
                    val adapter = vm.adapter
                    if (!adapter.items.isEmpty()) {
                        vm.getBinding<ChatBinding>().rvMsg
                            .smoothScrollToPosition(adapter.items.size - 1)
                    }
                }
            }

            1 -> {
                val fragment = target as RoomPkHostFragment
                val location = IntArray(2)
                fragment.getBinding<RoomPkHostBinding>().hostMic.root
                    .getLocationOnScreen(location)
                val x = location[0]
                val lastLocation = fragment.lastLocation
                // Compares the mic's current top-left corner with the stored pair.
                if (x != lastLocation[0] || location[1] != lastLocation[1]) {
                    // Stores the center of the anchor view in screen coordinates.
                    lastLocation[0] = view.width / 2 + x
                    val y = location[1]
                    lastLocation[1] = view.height / 2 + y
                    // The seat map is updated only while the lifecycle is at least CREATED, and it
                    // receives the same lastLocation array under key 0.
                    if (fragment.lifecycle
                            .currentState.compareTo(Lifecycle.State.CREATED) >= 0
                    ) {
                        fragment.micViewModelLazy.value.updateSeatMap(
                            linkedMapOf(0 to lastLocation)
                        )
                    }
                }
            }

            2 -> {
                val pkBar = target as PkProgressBarLayout
                val lastPosition = pkBar.lastPosition
                // With no stored position yet, nothing moves.
                if (lastPosition != null) {
                    pkBar.updateSvgaPosition(lastPosition.toInt())
                }
            }

            3 -> {
                val preview = target as PreviewView
                // Reacts only to a change in width or height; a move that keeps the size is
                // ignored.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // Setting the scale type redraws the preview (PreviewView keeps redrawPreview to its package).
                    preview.scaleType = preview.scaleType
                    // Throws if this is called off the main thread.
                    Threads.checkMainThread()
                    preview.viewPort
                }
            }

            else -> {
                // Reached by the two-argument tab-bar constructor, which sets type 4.
                MainBottomTabBarView.applySelectedGradient(target as StrokeTextView)
            }
        }
    }

    val target: Any

    val layoutType: Int

    /**
     * Only the text view is kept as the target; the tab bar argument is not stored.
     */
    constructor(tabBarView: MainBottomTabBarView, textView: StrokeTextView) {
        layoutType = 4
        target = textView
    }

    constructor(target: Any, tag: Int) {
        layoutType = tag
        this.target = target
    }
}
