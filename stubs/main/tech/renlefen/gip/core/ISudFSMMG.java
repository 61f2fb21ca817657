package tech.renlefen.gip.core;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: what the game engine tells the app.
 */
public interface ISudFSMMG {
    void onGameLog(String log);

    void onGameLoadingProgress(int stage, int retCode, int progress);

    void onGameStarted();

    void onGameDestroyed();

    void onExpireCode(ISudFSMStateHandle handle, String gameId);

    void onGetGameViewInfo(ISudFSMStateHandle handle, String gameId);

    void onGetGameCfg(ISudFSMStateHandle handle, String gameId);

    void onGameStateChange(ISudFSMStateHandle handle, String gameId, String state);

    void onPlayerStateChange(ISudFSMStateHandle handle, String roomId, String userId, String state);
}
