package com.tencent.aai.exception;

/**
 * Part of the plain Tencent AAI speech recognition stand-in (an outside service, not to be had here),
 * written from the app's calls: a failure on this side.
 */
public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
