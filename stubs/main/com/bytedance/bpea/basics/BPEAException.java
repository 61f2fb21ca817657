package com.bytedance.bpea.basics;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: the SDK's privacy-check exception.
 */
public class BPEAException extends Exception {
    public BPEAException(String message) {
        super(message);
    }
}
