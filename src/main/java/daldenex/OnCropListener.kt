package daldenex

/**
 * The crop screens' shared image loader: UCropStarter sets it before a crop starts, the crop
 * gallery reads it as imageLoader. The most recent crop's loader replaces any earlier one.
 */
object OnCropListener {
    @JvmStatic
    var listener: Any? = null

    val imageLoader: Any?
        get() = listener
}
