package com.github.iielse.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Stand-in for the image viewer's large-image view, written from the app's calls: the served
 * subsampling image view, which can also be dragged down to close while not zoomed in.
 */
public class SubsamplingScaleImageView2 extends SubsamplingScaleImageView {

    /** In order: dragged (how far), dragged back in place (how far it was), released to close. */
    public interface safrclvymer_2 {
        void safrclvymer(SubsamplingScaleImageView2 view, float fraction);

        void sagnbrlamer(SubsamplingScaleImageView2 view, float fraction);

        void saveibgomer(SubsamplingScaleImageView2 view);
    }

    private safrclvymer_2 listener;
    private final DragToDismiss drag = new DragToDismiss(this, new DragToDismiss.Callback() {
        @Override
        public void onDrag(float fraction) {
            if (listener != null) {
                listener.safrclvymer(SubsamplingScaleImageView2.this, fraction);
            }
        }

        @Override
        public void onRestore(float fraction) {
            if (listener != null) {
                listener.sagnbrlamer(SubsamplingScaleImageView2.this, fraction);
            }
        }

        @Override
        public void onRelease() {
            if (listener != null) {
                listener.saveibgomer(SubsamplingScaleImageView2.this);
            }
        }
    });

    public SubsamplingScaleImageView2(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(safrclvymer_2 listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean notZoomed = !isReady() || getScale() <= getMinScale();
        drag.onInterceptTouchEvent(event, notZoomed);
        return drag.onTouchEvent(event) || super.dispatchTouchEvent(event);
    }
}
