/*
 * Supplies an optional ImageView, so callers must handle a null result.
 */
package telrimex

import android.widget.ImageView

interface ViewProvider {
    fun getView(): ImageView?
}
