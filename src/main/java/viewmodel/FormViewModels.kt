package viewmodel

// The room preview activity and its fragments share one form model under these names.
typealias RoomPreviewViewModel = FormViewModel
typealias TopBarViewModel = FormViewModel
typealias RoomCustomBgPreviewViewModel = FormViewModel
