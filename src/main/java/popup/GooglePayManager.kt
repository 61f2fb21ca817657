package popup

import android.view.View
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat

/** Shows a popup under its anchor, shifted by x and y and aligned by gravity, under the name the wallet reads. */
object GooglePayManager {
    fun showPopup(popup: PopupWindow, anchor: View, x: Int, y: Int, gravity: Int) =
        PopupWindowCompat.showAsDropDown(popup, anchor, x, y, gravity)
}
