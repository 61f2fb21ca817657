package com.tencent.aai;

import android.content.Context;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

/**
 * Part of the plain Tencent AAI speech recognition stand-in (an outside service, not to be had here),
 * written from the app's calls: the recognition client. The service cannot be reached from here: a started recognition
 * opens its audio source and recognises nothing (no text is told); cancelling stops the source.
 */
public class AAIClient {
    private final Context context;
    private AudioRecognizeRequest current;

    public AAIClient(Context context, int appId, int projectId, String secretId, LocalCredentialProvider credentialProvider) {
        this.context = context;
    }

    public void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                                    AudioRecognizeStateListener stateListener, AudioRecognizeConfiguration configuration) {
        current = request;
        if (request != null && request.dataSource != null) {
            request.dataSource.start();
        }
        if (stateListener != null) {
            stateListener.onStartRecord(request);
        }
    }

    public boolean cancelAudioRecognize() {
        AudioRecognizeRequest request = current;
        current = null;
        if (request != null && request.dataSource != null) {
            request.dataSource.stop();
        }
        return request != null;
    }
}
