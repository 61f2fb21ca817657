package tech.renlefen.gip.asr.tx;

import com.tencent.aai.listener.AudioRecognizeStateListener;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: the recogniser state listener the game's speech recognition passes; it needs none of
 * the states.
 */
public class SimpleAudioRecognizeStateListener implements AudioRecognizeStateListener {
}
