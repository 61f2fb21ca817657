/*
 * Handles taps in the video grid, where a null item marks an empty slot. Tapping the delete icon
 * shows loading and sends the video id to viewModel.deleteVideo, with DeleteVideoCallback to
 * handle the result. Tapping an empty slot starts video picking, and the same PickVideoCallback
 * receives the result on both routes. On Android 13 and later, a selection model is configured and
 * PhotoPickerFragment is launched directly. On older versions, permissions are requested first and
 * PermissionScrollCallback carries on from there. Tapping a filled slot opens a preview of all
 * videos, each flagged as video.
 */
package com.model.me.ui.fragment.edUserInfo

import android.os.Build
import android.view.View
import androidx.camera.core.PermissionScrollCallback
import androidx.fragment.app.FragmentActivity
import com.base.common.utils.AppUtils
import com.base.common.utils.pictureSelector.PhotoPickerFragment
import com.base.common.utils.pictureSelector.SelectorImageEngine
import com.base.common.view.videoPhotoView.MediaViewBean
import com.base.common.view.videoPhotoView.ViewerLauncher
import com.base.network.bean.AppImageInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cheers.samer.R
import language.LanguageConfig
import media.ListFactory
import permission.RequestBuilder
import selector.PictureSelectorFactory
import selector.SelectionModel
import storage.MmkvHelper

class VideoAdapterListener(val fragment: EditUserInfoVideoFragment) : OnItemChildClickListener,
    OnItemClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ivEdUserInfoDel) {
            (fragment.adapter.getItem(position) as AppImageInfoBean?)?.id?.toLong()?.let {
                fragment.showLoading(true)
                fragment.viewModel.deleteVideo(it.toString(), DeleteVideoCallback(fragment))
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val adapter = fragment.adapter
        // An empty slot opens the video picker, a filled one opens the preview
        if (adapter.getItem(position) == null) {
            val activity: FragmentActivity = fragment.requireActivity()
            PickVideoCallback(fragment).let { listener ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // When appendStage returns false the whole click handler returns, so no picker
                    // is configured or launched.
                    if (!PhotoPickerFragment.appendStage(activity)) {
                        return
                    }
                    val selector = PictureSelectorFactory(activity)
                    val model = SelectionModel(selector, 2)
                    val engine = SelectorImageEngine()
                    val config = model.config
                    config.imageEngine = engine
                    // Map the saved app language to the picker's language code
                    val language = when (MmkvHelper.getInt(-2, "LANGUAFE")) {
                        6 -> 9
                        7 -> 8
                        5 -> 10
                        1 -> 2
                        0 -> 0
                        else -> {
                            LanguageConfig.defaultLanguage
                            2
                        }
                    }
                    config.language = language
                    model.setSelectionMode(1)
                    // Both the overall cap and the video cap are 1, so only one video can be
                    // chosen per pick.
                    config.maxCount = 1
                    config.maxVideoCount = 1
                    // The picker is launched only after the model's config has been filled in
                    // above.
                    PhotoPickerFragment.launch(activity, listener)
                } else {
                    AppUtils.requestPermissions(
                        RequestBuilder(activity).build(ListFactory.create(2).toList()),
                        PermissionScrollCallback(5, activity, listener)
                    )
                }
            }
        } else {
            // This is built like the album preview, but it uses resourcePath and passes true. Null
            // slots are dropped first, so positions line up only while filled items come first.
            val bean = adapter.data.filterNotNull().map {
                MediaViewBean(
                    it.id?.toLong() ?: 0L,
                    it.resourcePath,
                    true
                )
            }
            ViewerLauncher.create(view, bean[position], bean).show()
        }
    }
}
