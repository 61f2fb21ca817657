package com.tencent.qgame.animplayer;

/**
 * Part of the plain VAP player stand-in (a renderer, not rebuilt), written from the app's calls: the
 * configuration of a video being played (its size and frames; the stand-in decodes none).
 */
public class AnimConfig {
    public int width;
    public int height;
    public int fps;
    public int totalFrames;
}
