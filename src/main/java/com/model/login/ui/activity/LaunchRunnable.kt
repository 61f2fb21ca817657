/*
 * Task run for the launch activity: type 0 starts the view model's playback, and any other type
 * swaps the close image to its end picture.
 */
package com.model.login.ui.activity

import com.cheers.samer.R

class LaunchRunnable(private val activity: LaunchActivity, private val clickType: Int) : Runnable {
    override fun run() {
        when (clickType) {
            0 -> {
                // Work is skipped when the task runs after the activity began finishing or was
                // destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.viewModel.play()
                }
            }
            else -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.binding.closeImage.setImageResource(R.mipmap.ic_bg_launch_activity_end)
                }
            }
        }
    }
}
