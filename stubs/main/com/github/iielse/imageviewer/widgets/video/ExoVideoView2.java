package com.github.iielse.imageviewer.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.iielse.imageviewer.widgets.DragToDismiss;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image viewer's draggable video view, written from the app's calls: the video view
 * that can also be dragged down to close, telling the listeners in {@link #listeners}.
 */
public class ExoVideoView2 extends ExoVideoView {

    /** In order: dragged (how far), dragged back in place (how far it was), released to close. */
    public interface Listener {
        void onDrag(ExoVideoView2 view, float fraction);

        void onRestore(ExoVideoView2 view, float fraction);

        void onRelease(ExoVideoView2 view);
    }

    /** The drag listeners. */
    public final List<Listener> listeners = new ArrayList<>();

    private final DragToDismiss drag = new DragToDismiss(this, new DragToDismiss.Callback() {
        @Override
        public void onDrag(float fraction) {
            for (Listener l : new ArrayList<>(listeners)) {
                l.onDrag(ExoVideoView2.this, fraction);
            }
        }

        @Override
        public void onRestore(float fraction) {
            for (Listener l : new ArrayList<>(listeners)) {
                l.onRestore(ExoVideoView2.this, fraction);
            }
        }

        @Override
        public void onRelease() {
            for (Listener l : new ArrayList<>(listeners)) {
                l.onRelease(ExoVideoView2.this);
            }
        }
    });

    public ExoVideoView2(Context context) {
        this(context, null);
    }

    public ExoVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return drag.onInterceptTouchEvent(event, true) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drag.onInterceptTouchEvent(event, true);
        // Taken even when nothing handles the press, so that the drag gets the following moves.
        return drag.onTouchEvent(event) || super.onTouchEvent(event) || true;
    }
}
