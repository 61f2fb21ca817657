package telrimex

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Every callback is ignored, so it can stand in wherever a listener is required but none is
 * needed.
 */
class NoOpViewHolderListener : ViewHolderListener {
    override fun safrclvymer(holder: RecyclerView.ViewHolder, view: View, positionPercent: Float) {
    }

    override fun samswcjwmer(holder: RecyclerView.ViewHolder, view: View, positionPercent: Float) {
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
    }

    override fun saywvofnmer(holder: RecyclerView.ViewHolder, view: View) {
    }

    override fun onPageSelected(holder: RecyclerView.ViewHolder, viewCurrentPosition: Int) {
    }
}
