/*
 * Collects view helpers: gradient name colouring from the system config, throttled clicks, a scale
 * bounce, and visibility switching that several other names forward to. Each visibility form ends
 * in setVisibleOrGone or setVisibleOrInvisible, which write only when the value changes.
 */
package com.base.common.utils

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.widget.ImageView
import com.base.common.widget.GradientMarqueeTextView

fun GradientMarqueeTextView.applyGradientText(label: String?, defaultColorRes: Int) {
    // A null anywhere along the config chain, or no colours for this label, takes the plain-colour
    // path and turns the gradient off.
    val segments = SystemConfigHelper.systemConfig?.vipInfoVO?.getNameColors(label)
    if (segments != null) {
        setGradientColor(segments)
        showGradient = true
    } else {
        setTextColor(resources.getColor(defaultColorRes, null))
        showGradient = false
    }
}

fun GradientMarqueeTextView.setGradientText(label: String?, defaultColorRes: Int) = applyGradientText(label, defaultColorRes)

/**
 * Each click goes through ThrottleClickListener with 500L as its interval argument.
 */
fun View.setDebouncedClick(onSafeClick: (View) -> Unit) {
    setOnClickListener(ThrottleClickListener(500L, onSafeClick))
}

fun View.click(onSafeClick: (View) -> Unit) = setDebouncedClick(onSafeClick)

fun View.setClickListener(onSafeClick: (View) -> Unit) = setDebouncedClick(onSafeClick)

fun ImageView.playScaleBounce() {
    clearAnimation()

    // The five keyframes sit at even fractions of the 600 ms run: shrink to 0.7, overshoot to 1.1,
    // settle at 0.9, then back to normal size.
    val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.7f, 1.1f, 0.9f, 1f)
    val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.7f, 1.1f, 0.9f, 1f)

    ObjectAnimator.ofPropertyValuesHolder(this, scaleX, scaleY).apply {
        duration = 600L
    }.start()
}

fun View.setVisibleOrGone(visible: Boolean) {
    val targetVisibility = if (visible) View.VISIBLE else View.GONE
    if (this.visibility != targetVisibility) {
        this.visibility = targetVisibility
    }
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    val targetVisibility = if (visible) View.VISIBLE else View.INVISIBLE
    if (this.visibility != targetVisibility) {
        this.visibility = targetVisibility
    }
}

// Shown or gone under the other names callers use.
fun View.setVisible(visible: Boolean) = setVisibleOrGone(visible)

// The same with the view passed first, as the wallet calls it.
@JvmName("setViewVisibleOrGone")
fun setVisibleOrGone(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

fun View.visibleOrGone(visible: Boolean) = setVisibleOrGone(visible)

/** Hides the view (GONE) when true, shows it when false. */
fun View.gone(gone: Boolean) = setVisibleOrGone(!gone)

/**
 * The getter is true only for VISIBLE, so INVISIBLE and GONE both read false, and setting false
 * always gives GONE. The default setter name, setVisibleOrGone(View, boolean), would clash on the
 * JVM with the extension function of that name.
 */
@set:JvmName("setIsVisibleOrGone")
var View.isVisibleOrGone: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisibleOrGone(value)

/**
 * Here the default setter, setVisible(View, boolean), would clash with the View.setVisible
 * extension above.
 */
@set:JvmName("setIsVisible")
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisibleOrGone(value)
