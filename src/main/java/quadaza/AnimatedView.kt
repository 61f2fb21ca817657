package quadaza

/** A view that AnimationUpdateListener animates: types 0 write its scale, 1 and 2 its progress, then it redraws. */
interface AnimatedView {
    var scale: Float?
    var progress: Float?

    fun invalidate()
}
