/*
 * Contract for per-frame animation values: a position written into a caller array, a scale, an
 * alpha, and a finished check.
 */
package anim

interface AnimInterpolator {
    fun computeLocation(fromX: Int, fromY: Int, toX: Int, toY: Int, location: IntArray): IntArray
    fun computeScale(startScale: Float, targetScale: Float): Float
    fun done(): Boolean
    fun computeAlpha(startScale: Float, targetScale: Float): Float
}
