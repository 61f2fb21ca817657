/*
 * Runs one of three deferred steps for a RoomExpandChatFragment, picked by the action code. Action
 * 1 slides the root view up from below and fades it in over 400 ms, then chains action 0 as the
 * end action. Action 0 rearms the outside-touch mask so a touch outside calls
 * dismissOnOutsideTouch. Any other code reruns the fragment's layoutListener. Every branch first
 * checks that the fragment is still added, so a step posted after a dismissal does nothing.
 */
package com.model.room.ui.fragment.chat

import androidx.camera.core.FourArgumentTask
import outsidetouch.OutsideTouchHelper

class RoomExpandChatRunnable(
    private val fragment: RoomExpandChatFragment,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                RoomExpandChatFragment.apply {
                    // Returns from run when the fragment is detached, has no view or is already
                    // dismissing.
                    if (!fragment.isAdded || fragment.view == null || fragment.isDismissing) return

                    fragment.mOutsideTouchHelper.reset()
                    val helper = fragment.mOutsideTouchHelper
                    val onOutsideTouch = { fragment.dismissOnOutsideTouch() }
                    val config = OutsideTouchHelper.MaskConfig()
                    helper.reset()
                    val container = helper.containerProvider.invoke()
                    // Without a container from the provider, no mask task is posted.
                    if (container != null) {
                        // Runs later on the root view's message queue rather than inside this
                        // call.
                        helper.rootView.post(FourArgumentTask(helper, config, container, onOutsideTouch, 11))
                    }
                }
            }
            1 -> {
                RoomExpandChatFragment.apply {
                    if (!fragment.isAdded || fragment.view == null || fragment.isDismissing) return

                    fragment.binding.root.run {
                        // A height below 1 is clamped to 1 so the view still starts offset: height
                        // 0 gives translationY 1, and height 600 gives 600.
                        val topHeight = if (height < 1) {
                            1
                        } else {
                            height
                        }
                        translationY = topHeight.toFloat()
                        animate()
                            .alpha(1.0f)
                            .translationY(0.0f)
                            .setDuration(400L)
                            .withEndAction(RoomExpandChatRunnable(fragment, 0))
                            .start()
                    }
                }
            }
            else -> {
                RoomExpandChatFragment.apply {
                    // Skips the rerun when the fragment is detached or its root is not shown.
                    if (!fragment.isAdded || !fragment.binding.root.isShown) {
                        return
                    }
                    fragment.layoutListener?.run()
                }
            }
        }
    }

}
