package com.tencent.aai.model;

/**
 * Part of the plain Tencent AAI speech recognition stand-in (an outside service, not to be had here),
 * written from the app's calls: how silence and volume are handled.
 */
public class AudioRecognizeConfiguration {
    public final boolean silentDetectTimeOut;
    public final int audioFlowSilenceTimeOut;
    public final int minVolumeCallbackTime;

    AudioRecognizeConfiguration(Builder builder) {
        silentDetectTimeOut = builder.silentDetectTimeOut;
        audioFlowSilenceTimeOut = builder.audioFlowSilenceTimeOut;
        minVolumeCallbackTime = builder.minVolumeCallbackTime;
    }

    public static class Builder {
        private boolean silentDetectTimeOut = true;
        private int audioFlowSilenceTimeOut = 5000;
        private int minVolumeCallbackTime = 80;

        public Builder setSilentDetectTimeOut(boolean value) {
            silentDetectTimeOut = value;
            return this;
        }

        public Builder audioFlowSilenceTimeOut(int millis) {
            audioFlowSilenceTimeOut = millis;
            return this;
        }

        public Builder minVolumeCallbackTime(int millis) {
            minVolumeCallbackTime = millis;
            return this;
        }

        public AudioRecognizeConfiguration build() {
            return new AudioRecognizeConfiguration(this);
        }
    }
}
