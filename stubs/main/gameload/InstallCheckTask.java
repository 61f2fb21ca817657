package gameload;

/**
 * Part of the plain game SDK stand-in: a load step that checks whether a game package is
 * installed for the loading thread it belongs to.
 */
public class InstallCheckTask {
    public final DecodeThreadHolder threadHolder;

    public InstallCheckTask(DecodeThreadHolder threadHolder) {
        this.threadHolder = threadHolder;
    }
}
