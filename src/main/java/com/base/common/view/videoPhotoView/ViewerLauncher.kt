/*
 * Builds a viewer for a clicked media item. The list is split around the clicked index into before
 * and after items for the data source. One customizer acts as binder, view provider and container
 * factory, and it observes the activity lifecycle.
 */
package com.base.common.view.videoPhotoView

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.github.iielse.imageviewer.utils.Config

object ViewerLauncher {
    /**
     * Convenience function. Create an image viewer and prepare start info
     *
     * @param view         The view clicked
     * @param clickedData  The clicked item
     * @param list         All items, including the clicked one
     */
    fun create(
        view: View, clickedData: MediaViewBean, list: List<MediaViewBean>
    ): ViewerBuilder {
        // These global timings apply to every viewer created after this call.
        Config.DURATION_TRANSITION = 400L
        Config.DURATION_BG = 350L

        val context = view.context
        // indexOf uses equals, so for [a,b,c] with b clicked, before is [a] and after is [c]; a
        // missing item gives -1, so after holds the whole list.
        val index = list.indexOf(clickedData)
        val before = list.filterIndexed { idx, _ -> idx < index }.toList()
        val after = list.filterIndexed { idx, _ -> idx > index }.toList()
        val provider = PhotoDataSource(listOf(clickedData), before, after)
        val builder = ViewerBuilder(context, VideoPhotoView(), provider, ViewLocator(view))
        val customizer = DefaultImageViewerCustomizer()
        // The cast throws unless findActivity yields a FragmentActivity.
        val activity = view.findActivity() as FragmentActivity

        customizer.activity = activity
        customizer.imageViewer =
            ViewModelProvider(activity).get(com.github.iielse.imageviewer.ImageViewerActionViewModel::class.java)
        activity.lifecycle.addObserver(customizer)
        builder.itemBinder = customizer
        builder.viewProvider = customizer
        builder.containerFactory = customizer
        return builder
    }
}
