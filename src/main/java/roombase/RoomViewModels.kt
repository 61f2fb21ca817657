/*
 * Three names for one class, eltadex.RoomMicViewModelHolder, for roombase callers.
 */
package roombase

typealias BaseRoomViewModel = eltadex.RoomMicViewModelHolder
typealias Base = eltadex.RoomMicViewModelHolder
typealias BaseViewModel = eltadex.RoomMicViewModelHolder
