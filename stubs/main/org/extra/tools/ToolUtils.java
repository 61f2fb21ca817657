package org.extra.tools;

/**
 * Stand-in for org.extra.tools.ToolUtils, written from the app's calls: the error code of a failed
 * request, by the exception's kind (see {@link CodeUtil}).
 */
public class ToolUtils {
    public static int getErrorCode(Throwable e) {
        return CodeUtil.getErrorCode(e);
    }
}
