package transitionstate

/**
 * Whether an activity transition is playing: [inTransition] for finishing transitions, [shared]
 * for the others.
 */
object TransitionFlags {
    var inTransition = false
    var shared = false
}
