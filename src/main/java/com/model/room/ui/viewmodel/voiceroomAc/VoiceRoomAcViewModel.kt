package com.model.room.ui.viewmodel.voiceroomAc

// The rocket animation screen and the merged callback handler name the level-up model so.
typealias VoiceRoomAcViewModel = RoomRocketLevelUpViewModel
typealias VoiceRoomActViewModel = RoomRocketLevelUpViewModel
