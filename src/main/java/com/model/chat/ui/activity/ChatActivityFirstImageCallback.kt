package com.model.chat.ui.activity

import media.ImageItem
import picker.ImageSelectCallback

/**
 * Cancel does nothing, and selected images go straight to viewModel.sendImageMessages.
 */
class ChatActivityFirstImageCallback(
    private val activity: ChatActivity
) : ImageSelectCallback<ImageItem> {

    override fun onCancel() {
    }

    override fun onResult(items: ArrayList<ImageItem>) {
        activity.viewModel.sendImageMessages(items)
    }

}
