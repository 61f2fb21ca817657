package host

import java.util.ArrayList

/** Told the outcome of a permission request: whether all were granted, which were, which not. */
interface CallbackHost {
    fun onRequestResult(allGranted: Boolean, granted: ArrayList<*>?, denied: ArrayList<*>?)
}
