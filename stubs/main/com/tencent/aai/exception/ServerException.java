package com.tencent.aai.exception;

/**
 * Part of the plain Tencent AAI speech recognition stand-in (an outside service, not to be had here),
 * written from the app's calls: a failure reported by the service.
 */
public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
