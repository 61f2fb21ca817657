package com.tencent.aai.model;

import com.tencent.aai.audio.data.PcmAudioDataSource;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the plain Tencent AAI speech recognition stand-in (an outside service, not to be had here),
 * written from the app's calls: what to recognise: the audio source, the model and its options.
 */
public class AudioRecognizeRequest {
    public final PcmAudioDataSource dataSource;
    public final String engineModelType;
    public final Map<String, String> apiParams;

    AudioRecognizeRequest(Builder builder) {
        dataSource = builder.dataSource;
        engineModelType = builder.engineModelType;
        apiParams = new HashMap<>(builder.apiParams);
    }

    public static class Builder {
        private PcmAudioDataSource dataSource;
        private String engineModelType;
        private final Map<String, String> apiParams = new HashMap<>();

        public Builder pcmAudioDataSource(PcmAudioDataSource source) {
            dataSource = source;
            return this;
        }

        public Builder setEngineModelType(String type) {
            engineModelType = type;
            return this;
        }

        public Builder setApiParam(String key, String value) {
            apiParams.put(key, value);
            return this;
        }

        public Builder setHotWordId(String id) {
            return setApiParam("hotword_id", id);
        }

        public Builder setFilterDirty(int value) {
            return setApiParam("filter_dirty", String.valueOf(value));
        }

        public Builder setFilterModal(int value) {
            return setApiParam("filter_modal", String.valueOf(value));
        }

        public Builder setFilterPunc(int value) {
            return setApiParam("filter_punc", String.valueOf(value));
        }

        public Builder setConvert_num_mode(int value) {
            return setApiParam("convert_num_mode", String.valueOf(value));
        }

        public Builder setNeedvad(int value) {
            return setApiParam("needvad", String.valueOf(value));
        }

        public AudioRecognizeRequest build() {
            return new AudioRecognizeRequest(this);
        }
    }
}
