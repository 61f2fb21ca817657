/*
 * Names eltadex.RoomMicViewModelHolder within roombinding under its own name.
 */
package roombinding

typealias RoomMicViewModelHolder = eltadex.RoomMicViewModelHolder
