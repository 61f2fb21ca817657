package com.model.me.ui.activity

import com.luck.picture.lib.entity.LocalMedia
import com.model.me.ui.adapter.FeedbackImageSelectAdapter
import picker.ImageSelectCallback

/** The feedback picker's answer: the whole selection replaces the pictures, with the add slot behind them while there is room. */
class PictureResultCallback(private val activity: FeedbackActivity) : ImageSelectCallback<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        val items = result.orEmpty().take(activity.maxImageCount)
            .mapTo(ArrayList()) { FeedbackImageSelectAdapter.SelectPicItemBean(it, null) }
        if (items.size < activity.maxImageCount) items.add(activity.addItem)
        activity.imageAdapter.setList(items)
    }

    override fun onCancel() {}
}
