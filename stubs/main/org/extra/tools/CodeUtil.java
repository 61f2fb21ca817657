package org.extra.tools;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for org.extra.tools.CodeUtil, written from the app's calls: turns a failed request's
 * exception into an error code by its kind, and builds the error report handed to a callback.
 */
public class CodeUtil {
    public static final int ERROR_UNKNOWN = -1000;
    public static final int ERROR_HOST = -1001;
    public static final int ERROR_CONNECT = -1002;
    public static final int ERROR_TIMEOUT = -1003;
    public static final int ERROR_SSL = -1004;
    public static final int ERROR_IO = -1005;

    public static int getErrorCode(Throwable e) {
        if (e instanceof UnknownHostException) {
            return ERROR_HOST;
        }
        if (e instanceof ConnectException) {
            return ERROR_CONNECT;
        }
        if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            return ERROR_TIMEOUT;
        }
        if (e instanceof SSLException) {
            return ERROR_SSL;
        }
        if (e instanceof IOException) {
            return ERROR_IO;
        }
        return ERROR_UNKNOWN;
    }

    /** The report as JSON text: {"code":…,"requestId":…,"msg":…}. */
    public static String buildError(int code, Object requestId, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("requestId", requestId);
            json.put("msg", msg);
        } catch (JSONException e) {
            // Only a non-finite number can fail here, and none is put.
        }
        return json.toString();
    }
}
