package com.ss.bytertc.engine.data;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: which stream.
 */
public enum StreamIndex { STREAM_INDEX_MAIN, STREAM_INDEX_SCREEN }
