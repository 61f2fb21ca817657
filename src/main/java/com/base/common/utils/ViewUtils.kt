/*
 * Gathers visibility, click, gradient-label and password-field setup behind one object. It keeps
 * no state of its own, so its methods can be called in any order and repeated.
 */
package com.base.common.utils

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.base.common.widget.GradientMarqueeTextView

/**
 * The view helpers screens call as ViewUtils.x(view, ...): each hands on to the extension or
 * helper of this package that does the work.
 */
object ViewUtils {

    /**
     * A null view does nothing, and the call then returns null instead of Unit.
     */
    fun setVisibleOrGone(view: View?, visible: Boolean) = view?.setVisibleOrGone(visible)

    fun setVisible(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

    fun setViewVisible(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

    /**
     * setGone, setGoneIf and setHidden invert the flag before handing it on: true hides the view,
     * false shows it.
     */
    fun setGone(view: View, gone: Boolean) = view.setVisibleOrGone(!gone)

    fun setGoneIf(view: View, gone: Boolean) = view.setVisibleOrGone(!gone)

    fun setHidden(view: View, hidden: Boolean) = view.setVisibleOrGone(!hidden)

    /**
     * Passes the flag unchanged to the visible/invisible extension rather than the visible/gone
     * one.
     */
    fun setVisibleOrInvisible(view: View, visible: Boolean) = view.setVisibleOrInvisible(visible)

    /**
     * click, setOnClick and setClickListener all pass onClick to the same extension, with no
     * interval of their own.
     */
    fun click(view: View, onClick: (View) -> Unit) = view.setDebouncedClick(onClick)

    fun setOnClick(view: View, onClick: (View) -> Unit) = view.setDebouncedClick(onClick)

    fun setClickListener(view: View, onClick: (View) -> Unit) = view.setDebouncedClick(onClick)

    fun animateClick(view: ImageView) = view.playScaleBounce()

    /**
     * A null label is passed on as an empty string, so the view always receives non-null text.
     */
    fun applyGradientText(view: GradientMarqueeTextView, label: String?, defaultColorRes: Int) =
        view.applyGradientText(label ?: "", defaultColorRes)

    fun setupEditText(editText: EditText) = PasswordFieldHelper.applyInputFilter(editText)

    fun linkViews(editText: EditText, toggle: ImageView) = PasswordFieldHelper.bindPasswordToggle(editText, toggle)
}
