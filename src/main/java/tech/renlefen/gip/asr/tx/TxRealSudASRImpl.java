/*
 * Streams PCM audio pushed by the caller into a cloud speech recognizer, and passes partial and
 * segment text to the base class on the UI thread. When audio arrives while recognition is wanted
 * but not running, pushAudio posts startASR to the UI thread, and startASR queues
 * startAudioRecognize on a single-thread executor. stopASR queues stopAudioRecognize on the same
 * executor, so the client's start and stop calls never overlap. The flags isRunning, isHavePcmData
 * and isErrorStop link these paths: a failure callback stops recognition and marks the error, and
 * the next audio push then retries after a delay.
 */
package tech.renlefen.gip.asr.tx;

import android.text.TextUtils;

import com.tencent.aai.AAIClient;
import com.tencent.aai.audio.data.PcmAudioDataSource;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tech.renlefen.gip.asr.base.BaseRealSudASRImpl;
import tech.renlefen.gip.asr.base.model.InitASRParamModel;
import tech.renlefen.gip.base.ThreadUtils;
import tech.renlefen.gip.core.TccRtssCfg;
import tech.renlefen.gip.logger.SudLogger;
import tech.renlefen.logger.LogUtils;

public class TxRealSudASRImpl extends BaseRealSudASRImpl {

    private final String _TAG = "SudGIP " + this.getClass().getSimpleName();

    private static final String FILE_TAG = "TxRealSudASRImpl";

    /**
     * Supplies the credentials, app id, hotwords and a per-language engine model map; if it is
     * null, paramsAvailable refuses every start.
     */
    private final TccRtssCfg mTccRtssCfg;
    /**
     * Start and stop run on this single thread, one at a time, in the order they are submitted.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Replaced on each start and cleared by stopAudioRecognize; this class calls both of those
     * only through the executor.
     */
    private AAIClient mAAIClient;

    /**
     * Null whenever no recognition source is open, and pushAudio then drops incoming audio.
     */
    private TxPcmAudioDataSource mTxPcmAudioDataSource;

    /**
     * Set by pushAudio and cleared by stopASR; startASR does nothing until audio has arrived since
     * the last stop.
     */
    private boolean isHavePcmData;
    private boolean isRunning;
    /**
     * Set by onFailure before it stops, so the next push-triggered restart is delayed instead of
     * immediate.
     */
    private boolean isErrorStop;

    /**
     * Non-null while a scheduled start has not yet run, so repeated pushes schedule only one
     * start; the task clears itself after calling startASR.
     */
    private Runnable pcmTriggerStartAsrTask;

    public TxRealSudASRImpl(InitASRParamModel paramModel, TccRtssCfg tccRtssCfg) {
        super(paramModel);
        mTccRtssCfg = tccRtssCfg;

        LogUtils.file(FILE_TAG, "tcc asr init:");
        SudLogger.d(_TAG, "tcc asr init:");
        LogUtils.file(FILE_TAG, "SudASRVersion.kVersionAlias:v1.6.7.1286");
    }

    /**
     * Releases any previous source first, so only one source ever receives pushed bytes.
     */
    private PcmAudioDataSource createPcmAudioDataSource() {
        releasePcmAudioDataSource();
        mTxPcmAudioDataSource = new TxPcmAudioDataSource();
        return mTxPcmAudioDataSource;
    }

    /**
     * Falls back to "16k_zh" when the language is null, the config or map is missing, or the entry
     * is empty; for example, "en" with no "en" key gives "16k_zh".
     */
    private String getEngineModelType(String language) {
        String engineModelType = null;
        if (language != null && mTccRtssCfg != null && mTccRtssCfg.engine_model_type != null) {
            engineModelType = mTccRtssCfg.engine_model_type.get(language);
        }
        if (TextUtils.isEmpty(engineModelType)) {
            // 中文
            engineModelType = "16k_zh";
        }

        LogUtils.file(FILE_TAG, "engineModelType:" + engineModelType);
        SudLogger.d(_TAG, "engineModelType:" + engineModelType);
        return engineModelType;
    }

    /**
     * Does nothing when no client exists, so a repeated stop is harmless after the first.
     */
    public void stopAudioRecognize() {
        if (mAAIClient != null) {
            mAAIClient.cancelAudioRecognize();
            releasePcmAudioDataSource();
            // Cleared so that a later stop skips the cancel.
            mAAIClient = null;
            LogUtils.file(FILE_TAG, "Continuous recognition stopped.");
            SudLogger.d(_TAG, "Continuous recognition stopped.");
        }
    }

    /**
     * Both the secret id and the secret key must be non-empty before a client is built.
     */
    private boolean paramsAvailable() {
        if (mTccRtssCfg == null) {
            SudLogger.d(_TAG, "mTccRtssCfg can not be empty");
            LogUtils.file(FILE_TAG, "mTccRtssCfg can not be empty");
            return false;
        }
        if (TextUtils.isEmpty(mTccRtssCfg.secret_id) || TextUtils.isEmpty(mTccRtssCfg.secret_key)) {
            SudLogger.d(_TAG, "secret_id and secret_key can not be empty");
            LogUtils.file(FILE_TAG, "secret_id and secret_key can not be empty");
            return false;
        }
        return true;
    }

    private void releasePcmAudioDataSource() {
        if (mTxPcmAudioDataSource != null) {
            mTxPcmAudioDataSource.stop();
            mTxPcmAudioDataSource = null;
        }
    }

    private void startAudioRecognize(final String language) {
        if (!paramsAvailable()) {
            return;
        }
        // Cancels the previous client's session before the client is replaced.
        if (mAAIClient != null) {
            mAAIClient.cancelAudioRecognize();
        }
        mAAIClient = new AAIClient(_paramModel.context, mTccRtssCfg.app_id, 0, mTccRtssCfg.secret_id, new LocalCredentialProvider(mTccRtssCfg.secret_key));

        AudioRecognizeRequest.Builder builder = new AudioRecognizeRequest.Builder();
        // The hotword list is sent as a raw API parameter and the hotword id through its own
        // setter, each only when non-empty.
        if (!TextUtils.isEmpty(mTccRtssCfg.hotword_list)) {
            builder.setApiParam("hotword_list", mTccRtssCfg.hotword_list);
        }
        if (!TextUtils.isEmpty(mTccRtssCfg.hotword_id)) {
            builder.setHotWordId(mTccRtssCfg.hotword_id);
        }
        // Creating the data source here lets pushAudio start writing bytes into it from this point
        // on.
        AudioRecognizeRequest audioRecognizeRequest = builder.pcmAudioDataSource(createPcmAudioDataSource())
                .setEngineModelType(getEngineModelType(language))
                .setFilterDirty(0) //0 ：默认状态 不过滤脏词 1：过滤脏词 2：将脏词替换为 *
                .setFilterModal(0) //0 ：默认状态 不过滤语气词  1：部分过滤 2：严格过滤
                .setFilterPunc(0) //0 ：默认状态 不过滤句末的句号 1：滤句末的句号
                .setConvert_num_mode(1) //1：默认状态 根据场景智能转换为阿拉伯数字；0：全部转为中文数字。
                .setNeedvad(1) //0：关闭 vad，1：默认状态 开启 vad
                .build();


        SimpleAudioRecognizeStateListener simpleAudioRecognizeStateListener = new SimpleAudioRecognizeStateListener();
        AudioRecognizeResultListener audioRecognizeResultListener = new AudioRecognizeResultListener() {

            @Override
            public void onSliceSuccess(AudioRecognizeRequest request, final AudioRecognizeResult result, int seq) {
                if (result != null && result.getText() != null) {
                    String text = result.getText();
                    ThreadUtils.postUITask(() -> {
                        LogUtils.file(FILE_TAG, "onSliceSuccess:" + text);
                        SudLogger.d(_TAG, "onSliceSuccess: " + text);
                        onRecognizingResult(text);
                    });
                }
            }

            @Override
            public void onSuccess(AudioRecognizeRequest request, String msg) {
            }

            @Override
            public void onSegmentSuccess(AudioRecognizeRequest request, final AudioRecognizeResult result, int seq) {
                if (result != null && result.getText() != null) {
                    String text = result.getText();
                    ThreadUtils.postUITask(() -> {
                        LogUtils.file(FILE_TAG, "onSegmentSuccess:" + text);
                        SudLogger.d(_TAG, "onSegmentSuccess: " + text);
                        onRecognizingResult(text);
                    });
                }
            }

            @Override
            public void onFailure(AudioRecognizeRequest request, ClientException clientException, ServerException serverException, String response) {
                ThreadUtils.postUITask(() -> {
                    LogUtils.file(FILE_TAG, "tcc asr onFailure");
                    SudLogger.d(_TAG, "tcc asr onFailure");
                    isErrorStop = true;
                    stopASR(false);
                    if (clientException != null) {
                        LogUtils.file(FILE_TAG, "tcc asr onFailure clientException：" + clientException);
                        SudLogger.d(_TAG, "tcc asr onFailure clientException：" + clientException);
                    }
                    if (serverException != null) {
                        LogUtils.file(FILE_TAG, "tcc asr onFailure serverException：" + serverException);
                        SudLogger.d(_TAG, "tcc asr onFailure serverException：" + serverException);
                    }
                    if (response != null) {
                        LogUtils.file(FILE_TAG, "tcc asr onFailure response：" + response);
                        SudLogger.d(_TAG, "tcc asr onFailure response：" + response);
                    }
                });
            }
        };
        // Disables silent-detect timeout and passes the flow-silence and volume-callback values as
        // they stand.
        AudioRecognizeConfiguration audioRecognizeConfiguration = new AudioRecognizeConfiguration.Builder()
                .setSilentDetectTimeOut(false)
                .audioFlowSilenceTimeOut(5000)
                .minVolumeCallbackTime(80)
                .build();
        // Registers both listeners; the log line below only records that this call returned.
        mAAIClient.startAudioRecognize(audioRecognizeRequest, audioRecognizeResultListener, simpleAudioRecognizeStateListener, audioRecognizeConfiguration);
        LogUtils.file(FILE_TAG, "recognize success ");
        SudLogger.d(_TAG, "recognize success ");
    }

    @Override
    public void pushAudio(ByteBuffer buffer, int length) {
        // A null buffer or a non-positive length is ignored entirely.
        if (buffer != null && length > 0) {
            // Restarts only while the base class still intends to run but no session is active,
            // for example after stopASR on failure.
            if (!isRunning && isIntentRunning) {
                isHavePcmData = true;
                if (pcmTriggerStartAsrTask == null) {
                    pcmTriggerStartAsrTask = () -> {
                        startASR(mLanguage);
                        pcmTriggerStartAsrTask = null;
                    };

                    // Consumes the error flag, so only the first restart after a failure waits
                    // 5000 ms and later ones are posted at once.
                    if (isErrorStop) {
                        isErrorStop = false;

                        // 出错后延迟重试，避免短时间内多次重试
                        ThreadUtils.postDelayedUITask(pcmTriggerStartAsrTask, 5000L);
                    } else {
                        ThreadUtils.postUITask(pcmTriggerStartAsrTask);
                    }
                }
            }

            // Copies exactly length bytes; if fewer remain, buffer.get throws and the exception is
            // swallowed, so that chunk is lost.
            if (mTxPcmAudioDataSource != null) {
                try {
                    byte[] data = new byte[length];
                    buffer.get(data, 0, length);
                    mTxPcmAudioDataSource.write(data);
                } catch (Exception ignore) {
                }
            }
        }
    }

    @Override
    public void startASR(String language) {
        super.startASR(language);

        LogUtils.file(FILE_TAG, "startASR:" + language + " currentIsRunning:" + isRunning + " isHavePcmData:" + isHavePcmData);
        SudLogger.d(_TAG, "startASR:" + language + " currentIsRunning:" + isRunning + " isHavePcmData:" + isHavePcmData);
        // Calling startASR before any audio only runs super.startASR; the first pushAudio then
        // sets isHavePcmData and posts startASR again, which queues the session. isRunning also
        // stops a second queueing.
        if (!isRunning && isHavePcmData) {
            isRunning = true;
            try {
                mExecutorService.execute(() -> startAudioRecognize(language));
            } catch (Exception e) {
                displayException(e);
            }
        }
    }

    @Override
    public void stopASR(boolean isCallbackFail) {
        super.stopASR(isCallbackFail);
        // Cleared so that a later startASR waits for fresh audio before it opens a session.
        isHavePcmData = false;
        LogUtils.file(FILE_TAG, "stopASR currentIsRunning:" + isRunning);
        SudLogger.d(_TAG, "stopASR currentIsRunning:" + isRunning);
        if (isRunning) {
            isRunning = false;
            // Released right away on the caller's thread so pushAudio stops writing, while
            // cancelling the client waits its turn on the executor behind any pending start.
            releasePcmAudioDataSource();
            mExecutorService.execute(this::stopAudioRecognize);
        }
    }
}
