package service

/** The room view models' binder holder, under the name the gift dialog's observers use. */
typealias ServiceBinderCallback = eltadex.RoomMicViewModelHolder
