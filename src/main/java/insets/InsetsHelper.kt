package insets

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import com.model.activity.ui.PaddingInsetsListener

/** Keeps a screen's content clear of the system bars once the window draws edge to edge. */
object InsetsHelper {
    /**
     * Adds the bar and cutout insets to [root]'s own padding. A full-screen page stops there; any
     * other also keeps its bottom above the keyboard.
     */
    @JvmStatic
    fun applySystemBarInsets(activity: Activity, root: View, fullScreen: Boolean = false) {
        ViewCompat.setOnApplyWindowInsetsListener(
            root,
            PaddingInsetsListener(root.paddingLeft, root.paddingTop, root.paddingRight, root.paddingBottom, if (fullScreen) 0 else 1)
        )
        ViewCompat.requestApplyInsets(root)
    }
}
