package com.model.room.ui.viewmodel

/** The wallet screens share the picked date and tab through the date dialog's view model. */
typealias WalletSharedViewModel = RoomPlayerStateViewModel
