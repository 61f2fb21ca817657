/*
 * Names viewmodel.FormViewModel RoomPreviewViewModel inside roompreview as well.
 */
package roompreview

typealias RoomPreviewViewModel = viewmodel.FormViewModel
