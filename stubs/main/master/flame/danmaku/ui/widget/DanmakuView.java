package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import controller.DrawHandler;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import model.BaseDanmaku;

/**
 * Plain stand-in for DanmakuFlameMaster's barrage view (a renderer, not rebuilt), written from the
 * app's calls: it becomes prepared after {@link #prepare} (telling the callback on the main thread),
 * keeps its play state and time, and accepts items without drawing them.
 */
public class DanmakuView extends View {
    private DrawHandler.Callback callback;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private long startTime;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(Object parser, DanmakuContext context) {
        post(() -> {
            prepared = true;
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void start() {
        started = true;
        paused = false;
        startTime = SystemClock.uptimeMillis();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void release() {
        prepared = false;
        started = false;
    }

    /** Milliseconds since {@link #start()}, 0 before it. */
    public long getCurrentTime() {
        return started ? SystemClock.uptimeMillis() - startTime : 0L;
    }

    public void addDanmaku(BaseDanmaku item) {
    }
}
