/*
 * A wheel that jumps straight to the nearest row when the finger lifts, unlike the library's
 * WheelPicker, which flings with the release velocity and then scrolls into alignment before
 * reporting the selection.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WheelPicker's wheel view, written from the app's calls: a vertical list of items with
 * the selected one in the middle of {@link #getVisibleItemCount()} rows. Dragging scrolls the list;
 * on release it settles on the nearest item and tells the listeners.
 */
public class WheelPicker extends View {

    /** Told with the picker, the selected item's data and its position. */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /** Told when the wheel settles on an item; set with {@link #setOnWheelChangeListener}. */
    public interface OnWheelChangeListener {
        void onWheelSelected();
    }

    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int visibleItemCount = 7;
    private int selectedPosition;
    private float scrollOffset;
    private float lastY;
    private OnItemSelectedListener itemSelectedListener;
    private OnWheelChangeListener wheelChangeListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        if (selectedPosition >= data.size()) {
            selectedPosition = Math.max(0, data.size() - 1);
        }
        scrollOffset = 0;
        invalidate();
    }

    public List<Object> getData() {
        return data;
    }

    /** Shows the given position without telling the listeners. */
    public void setSelectedItemPosition(int position) {
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public Object getCurrentItem() {
        return selectedPosition < data.size() ? data.get(selectedPosition) : null;
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        wheelChangeListener = listener;
    }

    /** The text shown for an item. */
    protected String format(Object item) {
        return String.valueOf(item);
    }

    private float itemHeight() {
        return Math.max(1f, getHeight() / (float) visibleItemCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int lineHeight = (int) (paint.getFontSpacing() * 1.6f);
        int width = resolveSize(lineHeight * 3, widthMeasureSpec);
        int height = resolveSize(lineHeight * visibleItemCount, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = selectedPosition + i;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            paint.setColor(i == 0 && scrollOffset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(format(data.get(position)), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Whole rows scrolled past move the selection, bounded by the first and last item.
                float itemHeight = itemHeight();
                while (scrollOffset <= -itemHeight / 2 && selectedPosition < data.size() - 1) {
                    selectedPosition++;
                    scrollOffset += itemHeight;
                }
                while (scrollOffset >= itemHeight / 2 && selectedPosition > 0) {
                    selectedPosition--;
                    scrollOffset -= itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at once with no fling, so a quick swipe moves only as many rows as the
                // finger dragged past.
                scrollOffset = 0;
                invalidate();
                notifySelected();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Tells the listeners that the wheel settled on the current item. */
    protected void notifySelected() {
        if (itemSelectedListener != null && selectedPosition < data.size()) {
            itemSelectedListener.onItemSelected(this, data.get(selectedPosition), selectedPosition);
        }
        if (wheelChangeListener != null) {
            wheelChangeListener.onWheelSelected();
        }
    }
}
