package tech.renlefen.gip.core;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: the answer handle for an engine request.
 */
public interface ISudFSMStateHandle {
    void success(String dataJson);

    void failure(String dataJson);
}
