/*
 * Animates the decor view's next layout change with a slide alone, 250 ms under an accelerating
 * curve; unlike the finish variant it adds no fade and passes 1 to TransitionStateListener.
 */
package com.model.room.utils

import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.Slide

private class ActivityStartTransitionDoTransition(private val decorView: ViewGroup) : () -> Unit {
    override fun invoke() {
        val transitionSet = TransitionSet()
        transitionSet.addTransition(Slide())
        transitionSet.duration = 250
        transitionSet.interpolator = AccelerateInterpolator()
        transitionSet.addListener(TransitionStateListener(1))

        TransitionManager.beginDelayedTransition(decorView, transitionSet)
    }

}
