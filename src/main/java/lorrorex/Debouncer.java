/*
 * Coalesces bursts of schedule() calls into one delayed run of a DebounceTask on the main-thread
 * Handler. The delay is fixed at 100 ms whatever interval is passed in; the interval and view
 * model are only stored alongside it.
 */
package lorrorex;

import android.os.Handler;
import android.os.Looper;

import viewmodel.GameViewModel;

public final class Debouncer {

    /**
     * Bound to the main looper, so the task always runs on the UI thread, whichever thread calls
     * schedule().
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long delayMs;
    public final DebounceTask task;
    public final long intervalMs;
    public final GameViewModel viewModel;

    public boolean pending;

    public long lastPostedMs;

    public Debouncer(long intervalMs, GameViewModel viewModel) {
        this.delayMs = 100L;
        // One task instance is created for the object's lifetime, because removeCallbacks only
        // cancels a post when it is given that same Runnable.
        this.task = new DebounceTask(this);
        this.intervalMs = intervalMs;
        this.viewModel = viewModel;
    }

    // Restarts the delay, so repeated calls run the task only once
    public final synchronized void schedule() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMs);
    }
}
