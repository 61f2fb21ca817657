package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks a view up by id among the descendants of a binding's root, as the hand-written bindings do
 * before they cast it. The other names the files use for it (ViewLookup, ChildViewFinder,
 * ChildViews, BindingViews, ViewBindingUtils, ...) are import aliases of this object. Each lookup
 * has a View-typed form and a generic form, so `find(id, root) as X?` and `find<X>(id, root)` both
 * read; Java sees the generic form.
 */
object ViewFinder {

    @JvmStatic
    fun findChildView(id: Int, root: View?): View? =
        if (root == null) null else ViewBindings.findChildViewById(root, id)

    @JvmStatic
    @JvmName("findChildViewByIdView")
    fun findChildViewById(id: Int, root: View?): View? = findChildView(id, root)

    @JvmStatic
    fun <T : View> findChildViewById(id: Int, root: View?): T? {
        @Suppress("UNCHECKED_CAST")
        return findChildView(id, root) as T?
    }

    @JvmStatic
    @JvmName("findViewByIdRecursiveView")
    fun findViewByIdRecursive(id: Int, root: View?): View? = findChildView(id, root)

    @JvmStatic
    fun <T : View> findViewByIdRecursive(id: Int, root: View?): T? = findChildViewById<T>(id, root)

    @JvmStatic
    @JvmName("findByIdView")
    fun findById(id: Int, root: View?): View? = findChildView(id, root)

    @JvmStatic
    fun <T : View> findById(id: Int, root: View?): T? = findChildViewById<T>(id, root)

    @JvmStatic
    fun find(id: Int, root: View?): View? = findChildView(id, root)

    @JvmStatic
    fun findChild(id: Int, root: View?): View? = findChildView(id, root)

    @JvmStatic
    fun findChildById(id: Int, root: View?): View? = findChildView(id, root)

    @JvmStatic
    fun findView(id: Int, root: View?): View? = findChildView(id, root)
}
