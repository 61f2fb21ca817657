package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import android.widget.ImageView;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the SVGA player's view (a renderer, not rebuilt), written from the app's calls.
 * It holds an {@link SVGADrawable} and plays it: an entity has no frames, so a play of a set number
 * of {@link #getLoops() loops} ends at once (the callback is told on the main thread), while an
 * endless one (loops 0 or less) stays playing until stopped. PAG sources, which the app's player
 * also takes, cannot be played here (libpag is not to be had): such a load shows the given error
 * image and reports the failure.
 */
public class SVGAImageView extends ImageView {

    public enum FillMode {
        Backward,
        Forward,
        Clear
    }

    private int loops;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private boolean animating;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = false;
    private String pagSource;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether url (its path, any case) names a PAG file. */
    public static boolean isPagUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        return (path != null ? path : url).toLowerCase(Locale.ROOT).endsWith(".pag");
    }

    /** Whether url (its path, any case) names an SVGA file. */
    public static boolean isSvgaUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        return (path != null ? path : url).toLowerCase(Locale.ROOT).endsWith(".svga");
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean isClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public boolean isAnimating() {
        return animating;
    }

    public boolean isPlaying() {
        return animating;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        ((SVGADrawable) drawable).cleared = false;
        animating = true;
        if (loops > 0) {
            post(() -> {
                if (animating && getDrawable() == drawable) {
                    animating = false;
                    if (fillMode == FillMode.Clear) {
                        ((SVGADrawable) drawable).cleared = true;
                    }
                    notifyFinished();
                }
            });
        }
    }

    /** Steps to a frame and plays on from it: an entity has no frames, so the play starts again. */
    public void stepToFrame(int frame) {
        startAnimation();
    }

    public void pauseAnimation() {
        animating = false;
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        animating = false;
        Drawable drawable = getDrawable();
        if (clear && drawable instanceof SVGADrawable) {
            ((SVGADrawable) drawable).cleared = true;
        }
    }

    /** Stops and clears. */
    public void clear() {
        stopAnimation(true);
    }

    /** Whether the view holds a PAG source. */
    public boolean hasPagSource() {
        return pagSource != null;
    }

    /** Drops the PAG source. */
    public void releasePag() {
        pagSource = null;
    }

    /** Loads a PAG source into the view: it cannot play here, so the error image is shown. */
    public void loadPag(String url, int placeholderRes, int errorRes) {
        pagSource = url;
        setImageDrawable(null);
        if (errorRes != 0) {
            setImageResource(errorRes);
        } else if (placeholderRes != 0) {
            setImageResource(placeholderRes);
        }
    }

    /** Loads a PAG source with a frame size and loop flag: it cannot play here, so nothing shows. */
    public void loadPag(String url, int width, int height, boolean loop) {
        pagSource = url;
        setImageDrawable(null);
    }

    /**
     * Plays url here if it names a PAG file, returning true; as it cannot play, onError is told on
     * the main thread. Returns false, doing nothing, for any other url.
     */
    public boolean playIfPag(String url, Function0<Unit> onError) {
        if (!isPagUrl(url)) {
            return false;
        }
        pagSource = url;
        setImageDrawable(null);
        post(onError::invoke);
        return true;
    }

    private void notifyFinished() {
        SVGACallback cb = callback;
        if (cb != null) {
            cb.onFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animating = false;
        if (clearsAfterDetached) {
            setImageDrawable(null);
        }
    }
}
