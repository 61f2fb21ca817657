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

    /** In order: dragged back in place (how far it was), released to close, dragged (how far). */
    public interface sagnbrlamer_2 {
        void safrclvymer(PhotoView2 view, float fraction);

        void sagnbrlamer(PhotoView2 view);

        void saveibgomer(PhotoView2 view, float fraction);
    }

    private sagnbrlamer_2 listener;
    private final DragToDismiss drag = new DragToDismiss(this, new DragToDismiss.Callback() {
        @Override
        public void onDrag(float fraction) {
            if (listener != null) {
                listener.saveibgomer(PhotoView2.this, fraction);
            }
        }

        @Override
        public void onRestore(float fraction) {
            if (listener != null) {
                listener.safrclvymer(PhotoView2.this, fraction);
            }
        }

        @Override
        public void onRelease() {
            if (listener != null) {
                listener.sagnbrlamer(PhotoView2.this);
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

    public void setListener(sagnbrlamer_2 listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        drag.onInterceptTouchEvent(event, true);
        // Taken even when nothing handles the press, so that the drag gets the following moves.
        return drag.onTouchEvent(event) || super.dispatchTouchEvent(event) || true;
    }
}
