package com.tencent.aai.audio.data;

/**
 * Part of the plain Tencent AAI speech recognition stand-in (an outside service, not to be had here),
 * written from the app's calls: a source of 16-bit PCM samples.
 */
public interface PcmAudioDataSource {
    void start();

    void stop();

    /** Reads up to length samples; returns how many were read. */
    int read(short[] buffer, int length);
}
