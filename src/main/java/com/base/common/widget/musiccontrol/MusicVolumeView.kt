package com.base.common.widget.musiccontrol

/** The volume popup the music preview shows under this name. */
typealias MusicVolumeView = VolumeControlView
