package tech.renlefen.gip.asr.base.model;

import android.content.Context;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: what speech recognition is started with.
 */
public class InitASRParamModel {
    public Context context;
}
