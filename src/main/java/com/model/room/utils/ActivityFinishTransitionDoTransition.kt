/*
 * Captures the decor view's current state and animates its next layout change with a combined fade
 * and slide lasting 250 ms under an accelerating curve, reporting to a TransitionStateListener
 * built with 0.
 */
package com.model.room.utils

import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.Fade
import androidx.transition.Slide

private class ActivityFinishTransitionDoTransition(private val decorView: ViewGroup) : () -> Unit {
    override fun invoke() {
        val transitionSet = TransitionSet()
        transitionSet.addTransition(Fade())
        transitionSet.addTransition(Slide())
        transitionSet.duration = 250
        transitionSet.interpolator = AccelerateInterpolator()
        transitionSet.addListener(TransitionStateListener(0))

        TransitionManager.beginDelayedTransition(decorView, transitionSet)
    }

}
