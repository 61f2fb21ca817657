/*
 * ViewProvider that always returns null, so no ImageView is ever supplied.
 */
package telrimex

import android.widget.ImageView

class NullViewProvider : ViewProvider {
    override fun getView(): ImageView? {
        return null
    }
}
