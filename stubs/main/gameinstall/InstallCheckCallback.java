package gameinstall;

/**
 * Part of the plain game SDK stand-in (a game engine, not to be had here): the SDK's answer to
 * "is this game package installed", as the merged callback class implements it.
 */
public interface InstallCheckCallback {
    void onInstallChecked(String gamePath, boolean isInstalled, boolean resetAllowed);
}
