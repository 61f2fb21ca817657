package tech.renlefen.gip.core.network.detection;

import java.util.List;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: the result of a network check.
 */
public class NetworkDetectionResult {
    public int code;
    public String msg;
    public List<NetworkDetectionStep> stepList;
}
