/*
 * Both names point at the same room mic view model holder type.
 */
package binder

typealias BaseBinderViewModel = eltadex.RoomMicViewModelHolder
typealias BinderHolder = eltadex.RoomMicViewModelHolder
