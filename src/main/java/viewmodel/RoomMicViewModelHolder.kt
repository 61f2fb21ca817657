/*
 * Makes eltadex.RoomMicViewModelHolder importable from this package under four names, all the same
 * type.
 */
package viewmodel

typealias RoomMicViewModelHolder = eltadex.RoomMicViewModelHolder
typealias BinderHolder = eltadex.RoomMicViewModelHolder
typealias Holder = eltadex.RoomMicViewModelHolder
typealias RoomMicViewModel = eltadex.RoomMicViewModelHolder
