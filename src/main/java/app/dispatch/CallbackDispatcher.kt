package app.dispatch

/**
 * One object for several small callbacks, told apart by tag, each for the target it was built
 * with. Tag 3: the image loader the crop screens are handed (UCropStarter), whose gallery only
 * asks whether one is set.
 */
class CallbackDispatcher(val target: Any?, val tag: Int)
