/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.o;

/**
 * An internal part of the SDK that the app names only in shared callback classes, in branches that
 * the SDK's own code takes. The stand-in has no such code, so nothing here does work.
 */
public class f {
    /** A function from one value to another. */
    public interface a<T, R> {
        R transform(T t);
    }

    public static Object sagnbrlamer(Object value) {
        return value;
    }
}
