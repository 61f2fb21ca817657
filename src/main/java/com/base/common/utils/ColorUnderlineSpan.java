package com.base.common.utils;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class ColorUnderlineSpan extends UnderlineSpan {

    public final int color;
    public final int highlightColor;

    /**
     * The underline's colour and its thickness in pixels (highlightColor) are stored unchanged and
     * applied every time the span is drawn.
     */
    public ColorUnderlineSpan(int textColor, int highlightColor) {
        this.color = textColor;
        this.highlightColor = highlightColor;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        androidx.transition.UnderlineCompat.setUnderlineColor(tp, this.color);
        androidx.transition.UnderlineCompat.setUnderlineThickness(tp, this.highlightColor);
        // Anti-aliasing and underline are forced on after the colours, whatever the paint had
        // before.
        tp.setAntiAlias(true);
        tp.setUnderlineText(true);
    }
}
