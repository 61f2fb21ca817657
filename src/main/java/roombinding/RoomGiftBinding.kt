package roombinding

/** The room gift dialog, built by RoomGiftDialog. */
typealias RoomGiftBinding = app.ui.binding.LargeScreenBinding
