package tech.renlefen.gip.core;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: what is known of a game's package.
 */
public class GameInfo {
    public String gamePath;
    public boolean isInstalled;
}
