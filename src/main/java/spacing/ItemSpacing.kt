package spacing

/**
 * Extra size, in pixels, the mic layout managers add to a seat's measured height.
 */
object ItemSpacing {
    const val value = 0
}
