package com.base.common.utils.ninepatch

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** A raw .9 picture's border is malformed where the padding is marked. */
class NinePatchPaddingException(message: String) : RuntimeException(message)

/** A raw .9 picture marks no stretchable region, or too many of them. */
class NinePatchDivLengthException(message: String) : RuntimeException(message)

/**
 * The nine-patch chunk of a raw .9 picture (a 1 px border with black marks): its stretchable
 * regions (xDivs, yDivs), its content padding, and the bytes NinePatchDrawable takes.
 */
class NinePatchChunk private constructor(
    private val xDivs: IntArray,
    private val yDivs: IntArray,
    val padding: Rect
) {
    val chunkBytes: ByteArray
        get() {
            val colors = (xDivs.size + 1) * (yDivs.size + 1)
            val buffer = ByteBuffer.allocate(32 + 4 * (xDivs.size + yDivs.size + colors)).order(ByteOrder.nativeOrder())
            buffer.put(1.toByte())
            buffer.put(xDivs.size.toByte())
            buffer.put(yDivs.size.toByte())
            buffer.put(colors.toByte())
            buffer.putInt(0)
            buffer.putInt(0)
            buffer.putInt(padding.left)
            buffer.putInt(padding.right)
            buffer.putInt(padding.top)
            buffer.putInt(padding.bottom)
            buffer.putInt(0)
            xDivs.forEach { buffer.putInt(it) }
            yDivs.forEach { buffer.putInt(it) }
            repeat(colors) { buffer.putInt(NO_COLOR) }
            return buffer.array()
        }

    companion object {
        private const val NO_COLOR = 0x00000001

        /** A chunk that stretches nothing and pads nothing. */
        fun empty(): NinePatchChunk = NinePatchChunk(IntArray(0), IntArray(0), Rect())

        /** Reads the marks of a raw .9 picture; positions are those of the picture without its border. */
        fun from(bitmap: Bitmap): NinePatchChunk {
            val width = bitmap.width
            val height = bitmap.height
            val xDivs = marks(width) { bitmap.getPixel(it, 0) }
            val yDivs = marks(height) { bitmap.getPixel(0, it) }
            if (xDivs.isEmpty() || yDivs.isEmpty() || xDivs.size > 254 || yDivs.size > 254) {
                throw NinePatchDivLengthException("No stretchable region marked")
            }
            val xPad = marks(width) { bitmap.getPixel(it, height - 1) }
            val yPad = marks(height) { bitmap.getPixel(width - 1, it) }
            if (xPad.size > 2 || yPad.size > 2) {
                throw NinePatchPaddingException("More than one padding region marked")
            }
            val padding = Rect(
                if (xPad.isEmpty()) 0 else xPad[0],
                if (yPad.isEmpty()) 0 else yPad[0],
                if (xPad.isEmpty()) 0 else width - 2 - xPad[1],
                if (yPad.isEmpty()) 0 else height - 2 - yPad[1]
            )
            return NinePatchChunk(xDivs, yDivs, padding)
        }

        // Start and end of each black run along one border edge, counted without the corner pixel.
        private fun marks(length: Int, pixel: (Int) -> Int): IntArray {
            val result = ArrayList<Int>()
            var inMark = false
            for (i in 1 until length - 1) {
                val black = pixel(i) == Color.BLACK
                if (black != inMark) {
                    result.add(i - 1)
                    inMark = black
                }
            }
            if (inMark) result.add(length - 2)
            return result.toIntArray()
        }
    }
}

/** How a loaded picture holds its nine-patch: RawNinePatch still has its 1 px marking border. */
enum class BitmapType {
    RawNinePatch;

    /** The picture without its marking border. */
    fun process(resources: Resources, bitmap: Bitmap, chunk: NinePatchChunk): Bitmap =
        Bitmap.createBitmap(bitmap, 1, 1, bitmap.width - 2, bitmap.height - 2)
}
