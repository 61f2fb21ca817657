/*
 * Wraps a no-argument action as a Runnable so it can be passed where a Runnable is expected; run
 * invokes the action exactly once for any what value.
 */
package com.base.common.view.videoPhotoView

import com.model.room.widgets.pkprogress.PkProgressBarLayout

class ActionRunnable(
        private val action: () -> Unit, private val what: Int
) : Runnable {

    override fun run() {
        when(what){
            0,1,2,3,4,5,6,7->action()
            else->{
                PkProgressBarLayout.INITIAL_POSITION
                action()
            }
        }
    }
}
