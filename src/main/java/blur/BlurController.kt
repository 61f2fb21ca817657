package blur

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import eightbitlab.com.blurview.BlurView

/** The blur a view is bound with: BlurView's algorithms, the platform's or the older one. */
typealias BlurController = eightbitlab.com.blurview.BlurAlgorithm
typealias BlurControllerApi31 = eightbitlab.com.blurview.RenderEffectBlur
typealias BlurControllerLegacy = eightbitlab.com.blurview.RenderScriptBlur

/**
 * The blurred backdrop of the room info dialog: a BlurView bound to the screen's content with a
 * controller, its frame background and radius set on what bindBlur returns, and switched off while
 * the dialog is hidden or released.
 */
class BlurControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BlurView(context, attrs) {

    private var blurOn = true

    var isBlurEnabled: Boolean
        get() = blurOn
        @JvmName("switchBlur") set(value) {
            blurOn = value
            setBlurEnabled(value)
        }

    fun bindBlur(root: ViewGroup, controller: BlurController) = Settings(setupWith(root, controller))

    fun release() {
        isBlurEnabled = false
    }

    class Settings(private val facade: BlurViewFacade) {
        var background: Drawable? = null
            set(value) {
                field = value
                facade.setFrameClearDrawable(value)
            }
        var radius = 0f
            set(value) {
                field = value
                facade.setBlurRadius(value)
            }
    }
}
