package com.github.iielse.imageviewer.widgets;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.iielse.imageviewer.utils.Config;

/**
 * Part of the image viewer stand-in: the vertical drag-to-close gesture of an item view. A vertical
 * drag moves and shrinks the view and reports how far it is (0 to 1 of a quarter of its height); on
 * release the view either counts as closed (past the threshold) or springs back.
 */
public final class DragToDismiss {
    public interface Callback {
        void onDrag(float fraction);

        void onRestore(float fraction);

        void onRelease();
    }

    private final View view;
    private final Callback callback;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragToDismiss(View view, Callback callback) {
        this.view = view;
        this.callback = callback;
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    /** Whether a drag starts at this event (taking the gesture from the view's own handling). */
    public boolean onInterceptTouchEvent(MotionEvent event, boolean canDrag) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (canDrag && !dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    /** Handles the event while dragging; false when not dragging. */
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return false;
        }
        float dy = event.getRawY() - downY;
        float dx = event.getRawX() - downX;
        float fraction = Math.min(1f, Math.abs(dy) / Math.max(1f, view.getHeight() / 4f));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                view.setTranslationX(dx);
                view.setTranslationY(dy);
                view.setScaleX(1f - fraction * 0.3f);
                view.setScaleY(1f - fraction * 0.3f);
                callback.onDrag(fraction);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (fraction >= 1f && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    callback.onRelease();
                } else {
                    view.animate().translationX(0).translationY(0).scaleX(1).scaleY(1)
                            .setDuration(Config.DURATION_BG).start();
                    callback.onRestore(fraction);
                }
                return true;
            default:
                return true;
        }
    }
}
