package com.tencent.aai.task;

import com.tencent.aai.exception.ClientException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.model.AudioRecognizeRequest;

import java.util.concurrent.Future;

/**
 * Part of the plain Tencent AAI speech recognition stand-in: the SDK's step that waits for a
 * recognition task and tells its listener. Nothing is recognised here, so a finished task is told
 * as a failure.
 */
public class e {
    public static void a(Future<?> task, AudioRecognizeResultListener listener, AudioRecognizeRequest request) {
        if (listener != null) {
            listener.onFailure(request, null, null, task != null && task.isCancelled() ? "cancelled" : "not recognised");
        }
    }
}
