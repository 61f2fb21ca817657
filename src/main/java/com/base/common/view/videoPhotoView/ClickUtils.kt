/*
 * Sets up throttled clicks under many object, extension and top-level names, and each of them ends
 * in View.throttleClick. That call puts a new ThrottleClickListener on the view and replaces
 * whatever listener the view had. VideoPhotoUtils walks a context's wrapper chain to its Activity,
 * and the view helpers build on that lookup. Nothing here keeps state, so calls can come in any
 * order.
 */
package com.base.common.view.videoPhotoView

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.fragment.app.FragmentActivity
import com.base.common.utils.ThrottleClickListener

/**
 * Click helpers shared by the screens under their several names: each sets a [ThrottleClickListener],
 * so a click passes and further clicks within [interval] ms are dropped.
 */
object ClickUtils {
    /**
     * Every member below has the same shape and forwards to View.throttleClick. To change how
     * clicks are throttled, change throttleClick or ThrottleClickListener, not these members.
     */
    fun throttleClick(view: View, interval: Long, block: (View) -> Unit) = view.throttleClick(interval, block)
    fun throttledClick(view: View, interval: Long, block: (View) -> Unit) = view.throttleClick(interval, block)
    fun click(view: View, interval: Long, block: (View) -> Unit) = view.throttleClick(interval, block)
    fun clickDebounce(view: View, interval: Long, block: (View) -> Unit) = view.throttleClick(interval, block)
    fun clickDebounced(view: View, interval: Long, block: (View) -> Unit) = view.throttleClick(interval, block)
    fun clickWithTrigger(view: View, interval: Long, block: (View) -> Unit) = view.throttleClick(interval, block)
    fun onClick(view: View, interval: Long, block: (View) -> Unit) = view.throttleClick(interval, block)
    fun setDebounceClick(view: View, interval: Long, block: (View) -> Unit) = view.throttleClick(interval, block)
    fun setDebouncedClickListener(view: View, interval: Long, block: (View) -> Unit) = view.throttleClick(interval, block)
    /**
     * Only the parameter name differs (action); the behaviour is the same as the others.
     */
    fun setOnDebounceClickListener(view: View, interval: Long, action: (View) -> Unit) = view.throttleClick(interval, action)
    fun setOnSafeClick(view: View, interval: Long, block: (View) -> Unit) = view.throttleClick(interval, block)
    fun setOnSingleClickListener(view: View, interval: Long, block: (View) -> Unit) = view.throttleClick(interval, block)
    fun setOnThrottleClick(view: View, interval: Long, block: (View) -> Unit) = view.throttleClick(interval, block)
    fun setThrottleClick(view: View, interval: Long, block: (View) -> Unit) = view.throttleClick(interval, block)
    fun setThrottleClickListener(view: View, interval: Long, block: (View) -> Unit) = view.throttleClick(interval, block)
    fun setThrottledClick(view: View, interval: Long, onClick: (View) -> Unit) = view.throttleClick(interval, onClick)
}

/**
 * These are three more names for the same object, and members are reached the same way through any
 * of them.
 */
typealias ViewClickUtils = ClickUtils
typealias ViewClicks = ClickUtils
typealias ClickThrottle = ClickUtils

/**
 * Looks up the Activity that the view helpers below rely on.
 */
object VideoPhotoUtils {
    /** The activity a context belongs to, unwrapping ContextWrappers; null when there is none. */
    fun getActivity(context: Context?): Activity? {
        // A null context fails the first `is ContextWrapper` check and falls straight through to
        // null.
        var c = context
        while (c is ContextWrapper) {
            // Each step checks for an Activity first and only then unwraps one layer through
            // baseContext. A themed wrapper around an Activity is therefore passed through until
            // the Activity itself is reached.
            if (c is Activity) return c
            c = c.baseContext
        }
        // This is reached when the chain ends without an Activity, for example for the application
        // context, whose base is not a ContextWrapper.
        return null
    }
}

/**
 * Uses the view's own context, so a view inflated with a non-Activity context yields null.
 */
fun View.findActivity(): Activity? = VideoPhotoUtils.getActivity(context)

/**
 * Returns null both when no Activity is found and when the Activity is not a FragmentActivity.
 */
fun findFragmentActivity(view: View): FragmentActivity? = view.findActivity() as? FragmentActivity

/** The lifecycle a view lives in: its view tree's owner, else its activity. */
fun lifecycleOwnerOf(view: View): LifecycleOwner = view.findViewTreeLifecycleOwner() ?: findFragmentActivity(view)!!

/**
 * A top-level copy of ClickUtils.setOnDebounceClickListener, for callers that don't go through the
 * object.
 */
fun setOnDebounceClickListener(view: View, interval: Long, block: (View) -> Unit) = view.throttleClick(interval, block)

/**
 * Each call creates a new listener, and setOnClickListener replaces any earlier one. Calling it
 * twice on a view therefore keeps only the last block and interval.
 */
fun View.throttleClick(interval: Long, block: (View) -> Unit) =
    setOnClickListener(ThrottleClickListener(interval, block))

/**
 * Every extension from here down renames a call to throttleClick with the same arguments. In
 * clickDebounced, duration is that interval.
 */
fun View.throttleClicks(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.click(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.clickDebounce(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.clickDebounced(duration: Long, block: (View) -> Unit) = throttleClick(duration, block)
fun View.clickNoRepeat(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.clickThrottled(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.clickWithDelay(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.clickWithTrigger(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.clickWithTriggerTime(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.onDebounceClick(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.onSingleClick(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.onThrottleClick(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.safeSetOnClickListener(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.setDebounceClick(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.setDebouncedClick(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.setDelayedClick(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.setOnDebounceClick(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.setOnSingleClickListener(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.setOnThrottleClickListener(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.setOnThrottledClickListener(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.setThrottleClick(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.setThrottleClickListener(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
fun View.setThrottledClick(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
/**
 * Like the others, this returns what setOnClickListener returns (Unit), so none of these calls can
 * be chained.
 */
fun View.singleClick(interval: Long, block: (View) -> Unit) = throttleClick(interval, block)
