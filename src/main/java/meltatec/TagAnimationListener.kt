/*
 * Ends fourthView's scale animation on a DynamicPostView: it always clears the animator and
 * restores scale, but calls onDone only if not cancelled, still attached and still bound to tag.
 */
package meltatec

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import kotlin.jvm.internal.Ref

internal class TagAnimationListener(
    private val canceled: Ref.BooleanRef,
    private val view: DynamicPostView,
    private val tag: String,
    private val onDone: () -> Unit,
) : AnimatorListenerAdapter() {
    /**
     * The shared Ref carries this flag into onAnimationEnd, which follows.
     */
    override fun onAnimationCancel(animation: Animator) {
        canceled.element = true
    }

    override fun onAnimationEnd(animation: Animator) {
        view.animator = null
        (view.binding.fourthView as TextView).scaleX = 1f
        view.binding.fourthView.scaleY = 1f

        if (canceled.element) return
        if (!view.isAttachedToWindow) return
        if (view.boundId != tag) return

        onDone()
    }
}
