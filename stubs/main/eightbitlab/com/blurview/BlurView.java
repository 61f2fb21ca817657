package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for BlurView, written from the app's calls: after {@link #setupWith}, each draw copies
 * the part of the root view behind this view into a bitmap scaled down 8 times, blurs it, draws it
 * under the children, then the overlay colour on top.
 */
public class BlurView extends FrameLayout {
    private static final float SCALE = 8f;

    private ViewGroup root;
    private BlurAlgorithm algorithm;
    private Drawable frameClearDrawable;
    private float blurRadius = 16f;
    private int overlayColor = Color.TRANSPARENT;
    private boolean drawingRoot;
    private boolean blurEnabled = true;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /** Blurs what root shows behind this view; the returned facade sets the rest. */
    public BlurViewFacade setupWith(ViewGroup root, BlurAlgorithm algorithm) {
        this.root = root;
        this.algorithm = algorithm;
        invalidate();
        return new BlurViewFacade();
    }

    /** Turns the blur on or off; while off only the overlay colour and the children are drawn. */
    public BlurViewFacade setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        invalidate();
        return new BlurViewFacade();
    }

    public BlurViewFacade setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
        return new BlurViewFacade();
    }

    @Override
    public void draw(Canvas canvas) {
        // The root draws this view too: skip the nested call while capturing.
        if (drawingRoot) {
            return;
        }
        Bitmap blurred = captureBehind();
        if (blurred != null) {
            canvas.save();
            canvas.scale(SCALE, SCALE);
            canvas.drawBitmap(blurred, 0, 0, null);
            canvas.restore();
            blurred.recycle();
        }
        canvas.drawColor(overlayColor);
        super.draw(canvas);
    }

    private Bitmap captureBehind() {
        int w = (int) Math.ceil(getWidth() / SCALE);
        int h = (int) Math.ceil(getHeight() / SCALE);
        if (!blurEnabled || root == null || algorithm == null || w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas capture = new Canvas(bitmap);
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, w, h);
            frameClearDrawable.draw(capture);
        }
        int[] rootLocation = new int[2];
        int[] ownLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        getLocationInWindow(ownLocation);
        capture.scale(1 / SCALE, 1 / SCALE);
        capture.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
        drawingRoot = true;
        try {
            root.draw(capture);
        } finally {
            drawingRoot = false;
        }
        return algorithm.blur(bitmap, blurRadius / SCALE);
    }

    /** Settings of a set-up BlurView, each returning the facade for chaining. */
    public class BlurViewFacade {
        public BlurViewFacade setFrameClearDrawable(Drawable drawable) {
            frameClearDrawable = drawable;
            invalidate();
            return this;
        }

        public BlurViewFacade setBlurRadius(float radius) {
            blurRadius = radius;
            invalidate();
            return this;
        }

        public BlurViewFacade setOverlayColor(int color) {
            return BlurView.this.setOverlayColor(color);
        }
    }
}
