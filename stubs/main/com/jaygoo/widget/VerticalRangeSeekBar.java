package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Stand-in for RangeSeekBar's vertical bar, written from the app's calls: the same bar laid along
 * the height, the minimum at the bottom.
 */
public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * attrs, including the library's orientation attribute, are not read in this stub, so the
     * minimum always sits at the bottom.
     */
    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float trackLength() {
        return getHeight();
    }

    @Override
    protected float trackPosition(MotionEvent event) {
        return getHeight() - event.getY();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float fraction = (progress - minProgress) / (maxProgress - minProgress);
        float cx = getWidth() / 2f;
        float y = getHeight() - fraction * getHeight();
        paint.setStrokeWidth(Math.max(2f, getWidth() / 8f));
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(cx, 0, cx, getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(cx, getHeight(), cx, y, paint);
        canvas.drawCircle(cx, y, getWidth() / 3f, paint);
    }
}
