/*
 * Renders a string into a 150 by 56 ARGB_8888 bitmap: a TextView is placed in an unattached
 * FrameLayout, the frame is measured and laid out at exactly that size, and it is drawn onto a
 * Canvas over the bitmap. TextBitmapUtils forwards to it and turns null text into an empty string.
 */
package com.base.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

fun Activity.createTextBitmap(content: String): Bitmap? {
    val config = Bitmap.Config.ARGB_8888
    val createTextView: (Context) -> View = { context ->
        TextView(context).apply { text = content }
    }
    var textBitmap: Bitmap? = null


    return try {
        val bitCanvas = FrameLayout(applicationContext)
        val testView = createTextView(this)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        testView.layoutParams = layoutParams
        bitCanvas.addView(testView)
        // The frame is never attached to a window, so this explicit measure and layout is what
        // gives the views a size; without it they would draw nothing.
        bitCanvas.measure(
            View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY)
        )
        bitCanvas.layout(0, 0, 150, 56)
        textBitmap = Bitmap.createBitmap(150, 56, config)
        bitCanvas.draw(Canvas(textBitmap))
        return textBitmap
    } catch (oOM: OutOfMemoryError) {
        null
    }
}

/** The text-bitmap helper under the name and forms the ride loaders call. */
object TextBitmapUtils {
    fun createTextBitmap(activity: Activity, content: String?) = activity.createTextBitmap(content.orEmpty())

    fun createBitmap(activity: Activity, content: String?) = createTextBitmap(activity, content)
}
