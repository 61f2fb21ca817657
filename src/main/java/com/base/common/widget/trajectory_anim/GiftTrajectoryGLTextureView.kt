package com.base.common.widget.trajectory_anim

import android.content.Context
import android.util.AttributeSet
import jalnora.JalnoRaTextureView

/**
 * The gift trajectory surface under the name the room's layout and planner give it.
 */
class GiftTrajectoryGLTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JalnoRaTextureView(context, attrs)
