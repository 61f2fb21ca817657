/*
 * Defers placing a fragment into a container until the container's first global layout. It then
 * adds the fragment to the recommend fragment's child manager under a tag, or re-attaches and
 * shows the fragment already held there.
 */
package com.model.room.ui.fragment.home

import android.util.Log
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.IdRes
import com.base.common.base.base.BaseFragment

class FragmentAttachOnLayoutListener(
    val container: FrameLayout,
    val roomFragment: HomeRoomRecommendFragment,
    val tag: String,
    @IdRes val containerId: Int,
    val baseFragment: BaseFragment<*>
) : ViewTreeObserver.OnGlobalLayoutListener {

    // Runs once after the container is laid out, then places the fragment in it.
    override fun onGlobalLayout() {
        try {
            // The listener is removed before anything else, so later layout passes never repeat
            // the transaction.
            container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val fragmentManager = roomFragment.childFragmentManager
            // Looking up the tag first stops a second fragment being added under the same tag.
            val existing = fragmentManager.findFragmentByTag(tag)
            if (existing == null) {
                fragmentManager
                    .beginTransaction()
                    .add(containerId, baseFragment, tag)
                    .commit()
            } else {
                fragmentManager
                    .beginTransaction()
                    .attach(existing)
                    .show(existing)
                    .commit()
            }
        } catch (e: IllegalStateException) {
            // commit throws IllegalStateException once the manager's state is saved; the error is
            // only logged and the fragment stays unplaced.
            Log.e(this::class.java.name, " Failed to commit fragment transaction ", e)
        }
    }
}
