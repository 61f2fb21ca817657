package com.github.iielse.imageviewer.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the image viewer's backdrop, written from the app's calls: a black view behind the
 * items that fades as an item is dragged away.
 */
public class BackgroundView extends View {
    public BackgroundView(Context context) {
        this(context, null);
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Fades the backdrop by how far an item is dragged, 0 (opaque) to 1 (clear). */
    public void updateBackgroundColor(float fraction) {
        setAlpha(1f - Math.max(0f, Math.min(1f, fraction)));
    }
}
