package gamedialog

// The room's game dialogs opened by game type, under the name the banner listeners import.
typealias GameDialogHelper = roomdialog.RoomDialogNavigator
