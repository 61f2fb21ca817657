/*
 * Names eltadex.RoomMicViewModelHolder BaseRoomViewModel for code in the voiceroom package.
 */
package voiceroom

typealias BaseRoomViewModel = eltadex.RoomMicViewModelHolder
