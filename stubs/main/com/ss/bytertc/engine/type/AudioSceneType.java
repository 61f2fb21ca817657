package com.ss.bytertc.engine.type;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: the audio scene.
 */
public enum AudioSceneType { AUDIO_SCENE_MUSIC, AUDIO_SCENE_HIGH_QUALITY_COMMUNICATION, AUDIO_SCENE_COMMUNICATION, AUDIO_SCENE_MEDIA, AUDIO_SCENE_GAME_STREAMING, AUDIO_SCENE_HIGH_QUALITY_CHATROOM }
