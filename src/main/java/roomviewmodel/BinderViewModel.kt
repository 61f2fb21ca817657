/*
 * Names eltadex.RoomMicViewModelHolder BinderViewModel for roomviewmodel callers.
 */
package roomviewmodel

typealias BinderViewModel = eltadex.RoomMicViewModelHolder
