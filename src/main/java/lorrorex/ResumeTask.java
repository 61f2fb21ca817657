/*
 * Runnable that logs the resume to file, clears the manager's paused flag, and then tells it that
 * the state changed.
 */
package lorrorex;

import tech.renlefen.logger.LogUtils;

public final class ResumeTask implements Runnable {
    public final LoadGameStatsManager manager;

    public ResumeTask(LoadGameStatsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        LogUtils.file("LoadGameStatsManager", "onResumeMG");
        LoadGameStatsManager managerVar = this.manager;
        // The flag is cleared before onStateChanged, so the callback already sees the manager as
        // running.
        managerVar.paused = false;
        managerVar.onStateChanged(false);
    }
}
