/*
 * Shared chat styling: the colors are read from app resources once, when the object is first
 * touched, next to two fixed sizes and an icon that can be reassigned.
 */
package app.chat.room

import android.graphics.drawable.Drawable
import com.base.common.base.app.BaseApplication
import com.cheers.samer.R

object ChatStyle {
    val otherTextColor = BaseApplication.get().getColor(R.color.color_chat_other_text_msg_color)
    val textColor = BaseApplication.get().getColor(R.color.color_chat_text_msg_color)

    const val defaultSize = 15

    const val smallSize = 12

    val lineColor = BaseApplication.get().getColor(R.color.color_d5d6d7)

    val enabled = true
    val showNick = true
    /**
     * Starts null and is the only member here that callers can replace at runtime.
     */
    var icon: Drawable? = null
}
