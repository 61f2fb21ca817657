package com.model.chat.ui.adapter.viewholder.chatMessage

import android.graphics.BitmapFactory
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.model.chat.response.ChatMsgBean
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import valretec.ChatMessageBinding
import java.io.File

/**
 * Image messages reuse the thumbnail holder, adding an upload indicator and size lookup for local
 * image files.
 */
class ImageMessageViewHolder(parent: ChatMessageBinding, viewType: Int) :
    ThumbnailMsgViewHolder(parent, viewType) {

    override fun bindData(data: ChatMsgBean) {
        loadThumbnail()
        thumbBinding.firstTextView.visibility = View.GONE
    }


    /**
     * Image paths need no translation, so the path is used unchanged.
     */
    override fun resolveLocalPath(path: String?): String? {
        return path
    }

    override fun bind(message: ChatMsgBean, lastBean: ChatMsgBean?) {
        super.bind(message, lastBean)
        thumbBinding.animationView.visibility = View.GONE
        thumbBinding.backgroundView.visibility = View.GONE
        // A message still sending or an attachment still transferring shows the indicator as an
        // indeterminate spinner; the cast assumes firstTextView is a CircularProgressIndicator.
        if (data!!.message.imMessage.status == MsgStatusEnum.sending || data!!.message.imMessage.attachStatus == AttachStatusEnum.transferring) {
            thumbBinding.firstTextView.visibility = View.VISIBLE
            (thumbBinding.firstTextView as CircularProgressIndicator).isIndeterminate = true
        } else {
            thumbBinding.firstTextView.visibility = View.GONE
        }
    }

    override fun getImageSize(path: String?): IntArray {

        var result: IntArray? = null
        // A blank path such as "  " gives no file and a size of {0, 0}, which the fallback below
        // replaces.
        if (null != path) {
            val file =
                if (!StringUtils.isSpace(path)) File(path)
                else null
            if (file == null) {
                result = intArrayOf(0, 0)
            } else {
                result = IntArray(2)
                val options = BitmapFactory.Options()
                // Only the image header is read, so no pixel memory is allocated; if decoding
                // fails, outWidth is -1 and the attachment's size is used instead.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(file.absolutePath, options)
                result[0] = options.outWidth
                result[1] = options.outHeight
            }
        }

        // A null path or a zero or negative width uses the dimensions carried in the ImageAttachment.
        if (result == null || result[0] <= 0) {
            result =
                IntArray(2).apply {
                    this[0] = (data!!.message.imMessage.attachment as ImageAttachment).width
                    this[1] = (data!!.message.imMessage.attachment as ImageAttachment).height
                }
        }
        // result is never null here, because the fallback assigns it whenever it was null.
        return result!!
    }
}
