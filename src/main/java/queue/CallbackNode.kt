package queue

/** A node of PictureCallbackAdapter's pending queue, linked to the node after it. */
class CallbackNode {
    @JvmField
    var next: CallbackNode? = null
}
