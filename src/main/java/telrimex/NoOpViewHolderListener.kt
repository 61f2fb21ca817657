/*
 * Gives each holder callback it overrides an empty body, drag and page events alike. It can be
 * passed wherever a ViewHolderListener is required and reacts to nothing.
 */
package telrimex

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class NoOpViewHolderListener : ViewHolderListener {
    override fun onDrag(holder: RecyclerView.ViewHolder, view: View, positionPercent: Float) {
    }

    override fun onRestore(holder: RecyclerView.ViewHolder, view: View, positionPercent: Float) {
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
    }

    override fun onRelease(holder: RecyclerView.ViewHolder, view: View) {
    }

    override fun onPageSelected(holder: RecyclerView.ViewHolder, viewCurrentPosition: Int) {
    }
}
