package dravalia

import sadvkwmrmer.DefaultItemBinder

/** The open viewer's holder initializer, which its holders call when they are created. */
object ImageViewer {
    @JvmField
    var defaultViewer: DefaultItemBinder? = null
}
