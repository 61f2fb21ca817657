package download;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: told when a game package download starts.
 */
public interface DownloadListener {
    void onDownloadStart();
}
