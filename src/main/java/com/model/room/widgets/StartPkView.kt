/*
 * A text view for the PK start control. setStartState first stops any running view animation, then
 * switches between start and waiting text when given a flag, then shows or hides the view.
 * Detaching from the window also clears the animation.
 */
package com.model.room.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.base.common.utils.getStringById
import com.cheers.samer.R

class StartPkView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : TextView(context, attributeSet, defStyleAttr, defStyleRes) {

    companion object {
        const val defaultFlag = 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaves no animation set on the view once it leaves the window.
        clearAnimation()
    }

    /**
     * @param isEnabled 非空时切换文字:true为开始,false为等待
     * @param visible 是否显示,false时隐藏且不占位
     */

    fun setStartState(
        isEnabled: Boolean?,
        visible: Boolean,
    ) {
        // Every state call stops the animation, even one that changes nothing else.
        clearAnimation()
        // A null flag keeps the current text, so only visibility changes.
        isEnabled?.also {
            text = if (it) {
                getStringById(R.string.voiceroom_text_start)
            } else {
                getStringById(R.string.voiceroom_text_waiting)
            }
        }
        if (visible) {
            // Visibility is assigned only when it differs, so a repeated call does not change it
            // again.
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                return
            }
        } else if (visibility != View.GONE) {
            visibility = View.GONE
        }
    }
}
