package com.github.iielse.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the image viewer's root layout, written from the app's calls: a frame that can be
 * told to take all touches (while the viewer opens or closes).
 */
public class InterceptLayout extends FrameLayout {
    private boolean intercepting;

    public InterceptLayout(Context context) {
        this(context, null);
    }

    public InterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntercepting(boolean intercepting) {
        this.intercepting = intercepting;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercepting || super.onInterceptTouchEvent(ev);
    }
}
