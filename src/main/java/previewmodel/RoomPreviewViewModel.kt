/*
 * Names viewmodel.FormViewModel RoomPreviewViewModel; it is the same class.
 */
package previewmodel

typealias RoomPreviewViewModel = viewmodel.FormViewModel
