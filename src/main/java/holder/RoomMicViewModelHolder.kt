/*
 * Makes eltadex's RoomMicViewModelHolder importable from the holder package under the same name.
 */
package holder

typealias RoomMicViewModelHolder = eltadex.RoomMicViewModelHolder
