package com.tencent.qgame.animplayer;

/** Part of the plain VAP player stand-in: the decoder's follow-up after a release, ending its decode thread. */
public class saecomwvmer_2 implements Runnable {
    private final HardDecoder decoder;

    public saecomwvmer_2(HardDecoder decoder, int kind) {
        this.decoder = decoder;
    }

    @Override
    public void run() {
        decoder.saywvofnmer.saveibgomer = null;
    }
}
