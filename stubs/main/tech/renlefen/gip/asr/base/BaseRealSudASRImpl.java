package tech.renlefen.gip.asr.base;

import java.nio.ByteBuffer;
import tech.renlefen.gip.asr.base.model.InitASRParamModel;
import tech.renlefen.gip.logger.SudLogger;
import tech.renlefen.logger.LogUtils;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: the base of the game's speech recognition: keeps whether recognition is wanted and
 * in which language; recognised text and errors go to the SDK's log.
 */
public abstract class BaseRealSudASRImpl {
    protected final InitASRParamModel _paramModel;
    protected boolean isIntentRunning;
    protected String mLanguage;

    public BaseRealSudASRImpl(InitASRParamModel paramModel) {
        _paramModel = paramModel;
    }

    public abstract void pushAudio(ByteBuffer buffer, int length);

    public void startASR(String language) {
        isIntentRunning = true;
        mLanguage = language;
    }

    public void stopASR(boolean isCallbackFail) {
        isIntentRunning = false;
    }

    protected void onRecognizingResult(String text) {
        SudLogger.d("SudASR", "recognized: " + text);
    }

    protected void displayException(Exception e) {
        LogUtils.file("SudASR", LogUtils.getErrorInfo(e));
    }
}
