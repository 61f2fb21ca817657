/*
 * Groups string-keyed hash maps for flags, bitmaps, strings, text paints, layouts, int arrays,
 * sprite info and draw lambdas. The class has no logic of its own, so filling, reading and
 * clearing the maps is left to its users.
 */
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.BoringLayout
import android.text.StaticLayout
import android.text.TextPaint

class ResourceCaches{

    /**
     * These are plain HashMaps with no locking of their own.
     */
    val booleanCache = hashMapOf<String, Boolean>()
    val bitmapCache = hashMapOf<String, Bitmap>()
    val stringCache = hashMapOf<String, String>()
    val textPaintCache = hashMapOf<String, TextPaint>()
    val staticLayoutCache = hashMapOf<String, StaticLayout>()
    val boringLayoutCache = hashMapOf<String, BoringLayout>()
    val drawCache = hashMapOf<String, (Canvas, Int) -> Boolean>()
    val intArrayCache = hashMapOf<String, IntArray>()
    val spriteInfoCache = hashMapOf<String, SpriteInfo>()
    val drawWithArgsCache = hashMapOf<String, (Canvas, Int, Int, Int) -> Boolean>()


}
