// Stands in for an animated view of a library that no served package holds: its start listener and
// its state, which KindedAnimatorListener's kind 3 sets to 5 as the animation starts. Nothing in the
// app creates kind 3.
package quadaza

class StatefulAnimatedView {
    var startListener: Listener? = null
    var state = 0

    fun interface Listener {
        fun onStart()
    }
}
