package com.tencent.qgame.animplayer.util;

/** Part of the plain VAP player stand-in: the frame-pacing clock (the last frame's presentation and wall-clock times). */
public class SpeedControlUtil {
    public long prevPresentUsec;
    public long prevMonoUsec;
}
