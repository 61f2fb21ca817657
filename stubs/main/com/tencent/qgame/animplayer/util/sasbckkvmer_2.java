package com.tencent.qgame.animplayer.util;

/** Part of the plain VAP player stand-in: the frame-pacing clock (its start and last frame times). */
public class sasbckkvmer_2 {
    public long sagnbrlamer;
    public long saveibgomer;
}
