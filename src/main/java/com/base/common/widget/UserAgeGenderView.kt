/*
 * Shows an age beside a gender icon, choosing the icon from the sex code and mirroring that choice
 * in the view's selected state.
 */
package com.base.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.cheers.samer.R

class UserAgeGenderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : TextView(context, attrs, defStyleAttr, defStyleRes) {


    init {
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setInfo(res:Int, age: String?, sex: String?) {
        // Only the exact value "M" selects the male icon and the selected state; null or any other
        // value gives the other icon.
        isSelected = sex == "M"
        val drawable: Drawable = if (isSelected) {
            resources.getDrawable(R.mipmap.ic_sex_man)
        } else {
            resources.getDrawable(R.mipmap.ic_sex_girl)
        }
        drawable.setBounds(4, 4, 14, 14)
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        text = age
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(res)
        // Refreshes drawable state so a state-based background from res follows the new selected
        // value.
        refreshDrawableState()
    }

    fun setGenderAndAge(res: Int, age: String?, sex: String?) = setInfo(res, age, sex)

}
