package com.tencent.qgame.animplayer.mix;

/**
 * Part of the plain VAP player stand-in, written from the app's calls: a mixed-in resource (text or
 * image) of a video, named by its tag.
 */
public class Resource {
    public String id = "";
    public String type = "";
    public String tag = "";
}
