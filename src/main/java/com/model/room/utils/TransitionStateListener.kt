/*
 * Turns a global transition flag on when a transition starts and off when it ends, so other code
 * can tell whether an animation is under way.
 */
package com.model.room.utils

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import transitionstate.TransitionFlags

/**
 * Marks a transition as running while it plays; type 0 uses [TransitionFlags], other types the shared flag.
 */
class TransitionStateListener(val type: Int) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        when (type) {
            0 -> {
                // Only a flag that is set gets cleared, so an end without a matching start leaves
                // it false.
                if (TransitionFlags.inTransition) {
                    TransitionFlags.inTransition = false
                }
            }
            else -> {
                if (TransitionFlags.shared) {
                    TransitionFlags.shared = false
                }
            }
        }
    }

    override fun onTransitionStart(transition: Transition) {
        when (type) {
            0 -> {
                TransitionFlags.inTransition = true
            }
            else -> {
                // Any non-zero type, negative ones included, drives the shared flag.
                TransitionFlags.shared = true
            }
        }
    }
}
