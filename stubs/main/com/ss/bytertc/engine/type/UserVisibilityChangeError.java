package com.ss.bytertc.engine.type;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: why a visibility change failed.
 */
public enum UserVisibilityChangeError { OK, UNKNOWN, TOO_MANY_VISIBLE_USER }
