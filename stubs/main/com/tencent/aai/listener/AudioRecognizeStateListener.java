package com.tencent.aai.listener;

import com.tencent.aai.model.AudioRecognizeRequest;

/**
 * Part of the plain Tencent AAI speech recognition stand-in (an outside service, not to be had here),
 * written from the app's calls: told the recogniser's states; each does nothing unless overridden.
 */
public interface AudioRecognizeStateListener {
    default void onStartRecord(AudioRecognizeRequest request) {
    }

    default void onStopRecord(AudioRecognizeRequest request) {
    }
}
