package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for uCrop's crop overlay, written from the app's calls: dims everything outside the crop
 * frame, draws the frame (and a 3x3 grid when asked) and lets a drag move the frame within
 * {@link #setBounds bounds}.
 */
public class OverlayView extends View {
    private final RectF bounds = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outside = new Path();
    private float aspectRatio;
    private boolean showGrid;
    private float lastX;
    private float lastY;
    private OverlayViewChangeListener overlayViewChangeListener;

    /** Told the crop frame's new rect. */
    public interface OverlayViewChangeListener {
        void onCropRectUpdated(RectF cropRect);
    }

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets where the image lies and the frame's width:height (0 or less: the whole image). */
    public void setBounds(RectF imageBounds, float aspectRatio) {
        bounds.set(imageBounds);
        this.aspectRatio = aspectRatio;
        float w = bounds.width();
        float h = bounds.height();
        if (aspectRatio > 0) {
            if (w / h > aspectRatio) {
                w = h * aspectRatio;
            } else {
                h = w / aspectRatio;
            }
        }
        cropRect.set(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() + w / 2, bounds.centerY() + h / 2);
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        showGrid = show;
        invalidate();
    }

    /**
     * The listener is only stored and handed back in this stub; nothing here calls
     * onCropRectUpdated, unlike uCrop, whose overlay tells the listener each time the crop frame
     * changes.
     */
    public void setOverlayViewChangeListener(OverlayViewChangeListener listener) {
        overlayViewChangeListener = listener;
    }

    public OverlayViewChangeListener getOverlayViewChangeListener() {
        return overlayViewChangeListener;
    }

    public RectF getCropViewRect() {
        return cropRect;
    }

    /**
     * In this stub, any drag that starts inside the frame moves it, whatever the settings. uCrop's
     * overlay ignores touches unless free-style cropping is turned on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return cropRect.contains(lastX, lastY);
            case MotionEvent.ACTION_MOVE:
                float dx = Math.max(bounds.left - cropRect.left, Math.min(event.getX() - lastX, bounds.right - cropRect.right));
                float dy = Math.max(bounds.top - cropRect.top, Math.min(event.getY() - lastY, bounds.bottom - cropRect.bottom));
                cropRect.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        outside.reset();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(cropRect, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x8C000000);
        canvas.drawPath(outside, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        canvas.drawRect(cropRect, paint);
        if (showGrid) {
            paint.setStrokeWidth(getResources().getDisplayMetrics().density / 2);
            for (int i = 1; i < 3; i++) {
                float x = cropRect.left + cropRect.width() * i / 3;
                float y = cropRect.top + cropRect.height() * i / 3;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, paint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, paint);
            }
        }
    }
}
