/*
 * Builds a single-line, bold, centred `TextView` in a fixed yellow colour that shows the given
 * text. It can be passed wherever a `(Context) -> TextView` function is expected. The view is
 * created from the stored `activity`, not from the `context` argument.
 */
package com.base.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

class TextViewFactory(private val activity: Activity, private val text: String) : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(activity).apply {
            this.text = this@TextViewFactory.text
            this.setTextColor(Color.parseColor("#FFE077"))
            this.gravity = Gravity.CENTER
            this.typeface = Typeface.DEFAULT_BOLD
            this.maxLines = 1
            this.ellipsize = TextUtils.TruncateAt.END

            // The size is 25 raw pixels, so it does not scale with screen density or the user's
            // font size setting.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25f)

            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
