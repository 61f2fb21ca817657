package com.model.room.ui.viewmodel.voiceRoomGiftDialog

// The valentine banner screen names its model so.
typealias VoiceRoomGiftDialogViewModel = GiftTopBannerValentinesViewModel
