package micwave

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The mic-wave preview whose frame a tap steps (the shared click listener's type 22): frame is the
 * shown frame number and refresh redraws the view with it.
 */
class MicWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    var frame = 33

    fun refresh() = invalidate()
}
