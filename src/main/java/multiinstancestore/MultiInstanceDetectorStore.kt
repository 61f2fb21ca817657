package multiinstancestore

import detection.BaseDetector

/** Holds the detector of the check that is running. */
object MultiInstanceDetectorStore {
    var detector: BaseDetector? = null
}
