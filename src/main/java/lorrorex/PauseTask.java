/*
 * Runnable that logs the pause to file, marks its LoadGameStatsManager paused, and then tells it
 * that the state changed.
 */
package lorrorex;

import tech.renlefen.logger.LogUtils;

public final class PauseTask implements Runnable {
    public final LoadGameStatsManager manager;

    public PauseTask(LoadGameStatsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        LogUtils.file("LoadGameStatsManager", "onPauseMG");
        LoadGameStatsManager managerVar = this.manager;
        // The flag is set before onStateChanged, so the callback sees the paused state.
        managerVar.paused = true;
        managerVar.onStateChanged(false);
    }
}
