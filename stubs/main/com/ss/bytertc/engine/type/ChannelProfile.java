package com.ss.bytertc.engine.type;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: the room profile.
 */
public enum ChannelProfile { CHANNEL_PROFILE_COMMUNICATION, CHANNEL_PROFILE_GAME, CHANNEL_PROFILE_CHAT_ROOM }
