package tech.renlefen.gip.core;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: told the result of a state sent to the game.
 */
public interface ISudListenerNotifyStateChange {
    void onSuccess(String result);

    void onFailure(int code, String message);
}
