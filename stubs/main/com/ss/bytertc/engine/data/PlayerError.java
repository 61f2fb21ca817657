package com.ss.bytertc.engine.data;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a media player's error.
 */
public enum PlayerError { OK, FORMAT_NOT_SUPPORT, INVALID_PATH, INVALID_STATE }
