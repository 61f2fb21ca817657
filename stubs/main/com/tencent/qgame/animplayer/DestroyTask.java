package com.tencent.qgame.animplayer;

/** Part of the plain VAP player stand-in: the decoder's follow-up after a release, ending its decode thread. */
public class DestroyTask implements Runnable {
    private final HardDecoder decoder;

    public DestroyTask(HardDecoder decoder, int kind) {
        this.decoder = decoder;
    }

    @Override
    public void run() {
        decoder.decodeThread.handler = null;
    }
}
