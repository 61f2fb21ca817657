package tech.renlefen.gip.core;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: told the result of the SDK's start.
 */
public interface ISudListenerInitSDK {
    void onSuccess();

    void onFailure(int code, String msg);
}
