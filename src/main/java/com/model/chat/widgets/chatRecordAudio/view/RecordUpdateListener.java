/*
 * Declares one callback that hands four float values to whoever implements it.
 */
package com.model.chat.widgets.chatRecordAudio.view;

public interface RecordUpdateListener {
    void onRecordUpdate(float first, float second, float third, float fourth);
}
