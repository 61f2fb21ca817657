package tech.renlefen.gip.core;

import android.app.Activity;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: what a game is loaded with.
 */
public class SudLoadMGParamModel {
    public Activity activity;
    public String userId;
    public String roomId;
    public String code;
    public long mgId;
    public String language;
}
