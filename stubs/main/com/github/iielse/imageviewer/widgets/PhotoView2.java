package com.github.iielse.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import android.widget.ImageView;

/**
 * Stand-in for the image viewer's photo view, written from the app's calls: an image that can be
 * dragged down to close (see the listener's members).
 */
public class PhotoView2 extends ImageView {

    /** Told when the view is dragged (how far), dragged back in place (how far it was), or released to close. */
    public interface Listener {
        void onDrag(PhotoView2 view, float fraction);

        void onRestore(PhotoView2 view, float fraction);

        void onRelease(PhotoView2 view);
    }

    private Listener listener;
    private final DragToDismiss drag = new DragToDismiss(this, new DragToDismiss.Callback() {
        @Override
        public void onDrag(float fraction) {
            if (listener != null) {
                listener.onDrag(PhotoView2.this, fraction);
            }
        }

        @Override
        public void onRestore(float fraction) {
            if (listener != null) {
                listener.onRestore(PhotoView2.this, fraction);
            }
        }

        @Override
        public void onRelease() {
            if (listener != null) {
                listener.onRelease(PhotoView2.this);
            }
        }
    });

    public PhotoView2(Context context) {
        this(context, null);
    }

    public PhotoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        drag.onInterceptTouchEvent(event, true);
        // Taken even when nothing handles the press, so that the drag gets the following moves.
        return drag.onTouchEvent(event) || super.dispatchTouchEvent(event) || true;
    }
}
