package com.ss.bytertc.engine.data;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: where a media player's audio goes.
 */
public enum AudioMixingType { AUDIO_MIXING_TYPE_PLAYOUT, AUDIO_MIXING_TYPE_PUBLISH, AUDIO_MIXING_TYPE_PLAYOUT_AND_PUBLISH }
