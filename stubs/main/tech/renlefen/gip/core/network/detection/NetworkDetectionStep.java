package tech.renlefen.gip.core.network.detection;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: one step of a network check, copied whole by {@link #deepCopy()}.
 */
public class NetworkDetectionStep {
    public NetworkDetectionStatus status = NetworkDetectionStatus.WAITING;
    public NetworkDetectionStepResult result;
    public List<NetworkDetectionDetail> detailList = new ArrayList<>();

    public NetworkDetectionStep deepCopy() {
        NetworkDetectionStep copy = new NetworkDetectionStep();
        copy.status = status;
        if (result != null) {
            copy.result = new NetworkDetectionStepResult();
            copy.result.code = result.code;
            copy.result.msg = result.msg;
        }
        for (NetworkDetectionDetail detail : detailList) {
            NetworkDetectionDetail d = new NetworkDetectionDetail();
            d.timestamp = detail.timestamp;
            d.type = detail.type;
            copy.detailList.add(d);
        }
        return copy;
    }
}
