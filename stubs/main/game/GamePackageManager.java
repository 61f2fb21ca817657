package game;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: the log tag of the SDK's game package manager.
 */
public final class GamePackageManager {
    public static final String TAG = "GamePackageManager";

    private GamePackageManager() {
    }
}
