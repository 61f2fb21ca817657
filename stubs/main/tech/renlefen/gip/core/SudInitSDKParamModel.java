package tech.renlefen.gip.core;

import android.content.Context;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: what the SDK is started with.
 */
public class SudInitSDKParamModel {
    public Context context;
    public String appId;
    public String appKey;
    public String userId;
    public boolean isTestEnv;
}
