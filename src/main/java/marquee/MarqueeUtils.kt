package marquee

import android.text.TextUtils
import android.widget.TextView

object MarqueeUtils {
    /** Scrolls a one-line text that does not fit, endlessly; a text that fits stays still. */
    fun startMarquee(textView: TextView) {
        textView.isSingleLine = true
        textView.ellipsize = TextUtils.TruncateAt.MARQUEE
        textView.marqueeRepeatLimit = -1
        textView.isSelected = true
    }
}
