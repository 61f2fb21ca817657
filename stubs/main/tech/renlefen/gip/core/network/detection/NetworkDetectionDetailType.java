package tech.renlefen.gip.core.network.detection;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: the kind of a network check detail.
 */
public enum NetworkDetectionDetailType {
    START,
    SUCCESS,
    FAILURE
}
