package com.ss.bytertc.engine.utils;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: the engine's log levels.
 */
public class LogUtil {
    public enum LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR }
}
