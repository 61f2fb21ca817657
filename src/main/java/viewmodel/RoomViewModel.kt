/*
 * Re-exports com.model.room.ui.viewmodel.RoomViewModel under the same name in this package.
 */
package viewmodel

typealias RoomViewModel = com.model.room.ui.viewmodel.RoomViewModel
