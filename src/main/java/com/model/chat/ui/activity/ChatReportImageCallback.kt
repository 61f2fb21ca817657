/*
 * Converts the image picker's result into ChatReportActivity adapter items, and leaves the list
 * unchanged on a null result or on cancel.
 */
package com.model.chat.ui.activity

import com.model.chat.ui.adapter.ChatReportImageSelectAdapter
import imageselect.ImageSelectCallback
import media.MediaFile

/** [ChatReportActivity] 相关回调 */
class ChatReportImageCallback(val activity: ChatReportActivity) :
  ImageSelectCallback<MediaFile> {
  override fun onResult(images: ArrayList<MediaFile>?) {
    if (images == null) return
    val items = images.map { ChatReportImageSelectAdapter.SelectPicItemBean(it, null) }
    with(activity) {
      imageAdapter.run {
        setList(items)
        // 未达到上限时显示添加按钮
        if (items.size < maxImageCount) addData(placeholder)
      }
    }
  }

  override fun onCancel() = Unit
}
