/*
 * Paints the code text with a horizontal gradient sized to the view, and rebuilds the shader
 * whenever the view's width changes on layout.
 */
package com.model.room.ui.activity

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView

class CodeViewLayoutChangeListener(private val codeView: TextView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val measuredWidth = right - left
        // The gradient spans only the text area, so padding is subtracted: a width of 300 with 16
        // padding on each side gives a gradient from 0 to 268.
        val paintWidth =
            measuredWidth - codeView.paddingLeft - codeView.paddingRight
        // When the old width is 0, as before a first layout, any positive text width sets the
        // shader; later layouts that change only height or position skip the rebuild.
        if (paintWidth > 0 && measuredWidth != oldRight - oldLeft) {
            val shader =
                LinearGradient(
                    0f,
                    0f,
                    paintWidth.toFloat(),
                    0f,
                    Color.rgb(
                        128,
                        44,
                        248
                    ),
                    Color.rgb(
                        64,
                        22,
                        108
                    ),
                    Shader.TileMode.CLAMP
                )
            codeView.paint.setShader(shader)
            codeView.invalidate()
        }
    }

}
