package com.tencent.qgame.animplayer.util;

/**
 * Part of the plain VAP player stand-in, written from the app's calls: how a video fits the view.
 */
public enum ScaleType {
    FIT_XY,
    FIT_CENTER,
    CENTER_CROP
}
