/*
 * Names eltadex.RoomMicViewModelHolder BaseViewModel for code that imports from this package.
 */
package viewmodelholder

typealias BaseViewModel = eltadex.RoomMicViewModelHolder
