/*
 * Two names for the same room mic view model holder type.
 */
package base

typealias RoomMicViewModelHolder = eltadex.RoomMicViewModelHolder
typealias BaseViewModel = eltadex.RoomMicViewModelHolder
