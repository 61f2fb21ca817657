package gradient

/**
 * A vertical gradient built from one base colour: GradientView sets the colour's red, green and
 * blue, then reads the colours and their stops, which must be of the same length.
 */
interface GradientStyle {
    var red: Int
    var green: Int
    var blue: Int

    fun colors(): IntArray

    fun positions(): FloatArray
}
