/*
 * Image view that clips its drawing to a rectangle with four separately sized rounded corners and
 * can force a square size. Radii and the square flag come from XML attributes read in init;
 * onLayout caches the size that onDraw uses to build the clip path.
 */
package com.base.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.base.common.R;

/**
 * Description：圆角ImageView
 */
public class RoundImageView extends AppCompatImageView {

    /** 统一设置四个角的默认半径值 */
    public int defaultRadius = 5;
    /** 四个角的半径值 */
    public int topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;

    /**
     * Set in onLayout and 0 before the first layout; a height of 0 can never exceed a radius sum
     * of 0 or more, so onDraw skips clipping until then.
     */
    public float width, height;

    public RoundImageView(Context context) {
        // Every constructor in the chain calls init, so the attributes are read more than once,
        // each read assigning the same fields from the same values.
        this(context, null);
        init(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int leftRadius = Math.max(topLeftRadius, bottomLeftRadius);
        int widthRadius = leftRadius + Math.max(topRightRadius, bottomRightRadius);

        int topRadius = Math.max(topLeftRadius, topRightRadius);
        int heightRadius = topRadius + Math.max(bottomLeftRadius, bottomRightRadius);

        // With topLeft 10, topRight 20 and bottom radii 0, widthRadius is 10 + 20 = 30, so a
        // 25-pixel-wide view is drawn unclipped; width may equal its sum, height must exceed its
        // own.
        if (width >= widthRadius && height > heightRadius) {

            Path path = new Path();
            path.moveTo(topLeftRadius, 0);//开始的位置为左上角x轴的位置
            path.lineTo(width - topRightRadius, 0);

            // Each corner is a quadratic curve with the corner point as control, joining straight
            // edges that stop one radius short of it.
            path.quadTo(width, 0, width, topRightRadius);
            path.lineTo(width, height - bottomRightRadius);

            path.quadTo(width, height, width - bottomRightRadius, height);
            path.lineTo(bottomLeftRadius, height);

            path.quadTo(0, height, 0, height - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);

            path.quadTo(0, 0, topLeftRadius, 0);
            canvas.clipPath(path); //裁剪绘制区域
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square mode uses the measured width for both sides; a measured width of 0 keeps super's
        // result.
        if (square) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);//调用系统大小
            int measuredWidth = getMeasuredWidth();
            if (measuredWidth > 0) {
                setMeasuredDimension(measuredWidth, measuredWidth);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public boolean square = false;

    public final void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // attribute indices within the RoundImageView styleable
        defaultRadius = array.getDimensionPixelOffset(3, 0);
        topLeftRadius = array.getDimensionPixelOffset(2, 0);
        topRightRadius = array.getDimensionPixelOffset(5, 0);
        bottomRightRadius = array.getDimensionPixelOffset(4, 0);
        bottomLeftRadius = array.getDimensionPixelOffset(1, 0);
        square = array.getBoolean(0, square);
        array.recycle();
        // A corner radius of 0, set or absent, falls back to defaultRadius: default 8 with only
        // bottomLeft 4 gives corners 8, 8, 8, 4.
        if (topLeftRadius == 0) {
            topLeftRadius = defaultRadius;
        }
        if (topRightRadius == 0) {
            topRightRadius = defaultRadius;
        }
        if (bottomRightRadius == 0) {
            bottomRightRadius = defaultRadius;
        }
        if (bottomLeftRadius == 0) {
            bottomLeftRadius = defaultRadius;
        }
    }

}
