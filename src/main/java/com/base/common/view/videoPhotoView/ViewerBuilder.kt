package com.base.common.view.videoPhotoView

import android.content.Context
import androidx.fragment.app.FragmentActivity
import telrimex.ContainerFactory
import telrimex.ImageDataSource
import telrimex.ItemBinder
import telrimex.ViewProvider
import viewer.ItemLifecycleListener

/** The view the viewer opens from. */
internal typealias ViewLocator = StartViewProvider

/**
 * Opens the full-screen image viewer over the activity of [context]: the data source's items,
 * loaded by [loader], growing out of the view [startView] gives. The optional parts customize the
 * pages, follow them, and add to the viewer's layout.
 */
class ViewerBuilder(
    val context: Context,
    val loader: VideoPhotoView,
    val dataSource: ImageDataSource,
    val startView: ViewProvider
) {
    var itemBinder: ItemBinder? = null
    var viewProvider: ItemLifecycleListener? = null
    var containerFactory: ContainerFactory? = null

    fun show() {
        val activity = VideoPhotoUtils.getActivity(context) as FragmentActivity
        val fragment = FullScreenImageViewerDialogFragment()
        fragment.builder = this
        fragment.show(activity.supportFragmentManager, "FullScreenImageViewerDialogFragment")
    }
}
