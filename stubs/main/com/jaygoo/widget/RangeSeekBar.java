package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for RangeSeekBar, written from the app's calls: a single-thumb bar over 0..100 drawn
 * along the view's width. {@link #setProgress} moves the thumb; dragging it tells the listener with
 * isFromUser true.
 */
public class RangeSeekBar extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float minProgress = 0f;
    protected float maxProgress = 100f;
    protected float progress;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * attrs reach only View in this stub, so none of the library's own XML attributes, such as its
     * range, mode or colours, are read, unlike RangeSeekBar, which reads them here.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float value) {
        setProgress(value, false);
    }

    public float getProgress() {
        return progress;
    }

    private void setProgress(float value, boolean fromUser) {
        progress = Math.max(minProgress, Math.min(value, maxProgress));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, progress, maxProgress, fromUser);
        }
    }

    /** The track's length in pixels along the drag direction. */
    protected float trackLength() {
        return getWidth();
    }

    /** The position along the track, from its start, of a touch. */
    protected float trackPosition(MotionEvent event) {
        return event.getX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || trackLength() <= 0) {
            return false;
        }
        float fraction = Math.max(0f, Math.min(1f, trackPosition(event) / trackLength()));
        float value = minProgress + fraction * (maxProgress - minProgress);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                setProgress(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setProgress(value, true);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float fraction = (progress - minProgress) / (maxProgress - minProgress);
        float cy = getHeight() / 2f;
        float x = fraction * getWidth();
        paint.setStrokeWidth(Math.max(2f, getHeight() / 8f));
        // Track and thumb use fixed grey and white and a plain circle in this stub, where the
        // library draws them from its attributes.
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, cy, getWidth(), cy, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(0, cy, x, cy, paint);
        canvas.drawCircle(x, cy, getHeight() / 3f, paint);
    }
}
