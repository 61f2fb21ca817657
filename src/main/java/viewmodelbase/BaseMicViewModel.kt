/*
 * Names eltadex.RoomMicViewModelHolder BaseMicViewModel for code that imports from this package.
 */
package viewmodelbase

typealias BaseMicViewModel = eltadex.RoomMicViewModelHolder
