/*
 * Shows a file attachment as a thumbnail inside a chat message bubble, sized from the image's
 * pixel size to fit bounds taken from the screen width. Subclasses supply how a local path is
 * resolved and how its size is read, while this class picks the path, computes the box, sets the
 * layout params and loads the image with Glide. initView inflates the thumbnail layout and creates
 * thumbBinding, so it must have run before bind or bindData, which both reload the thumbnail.
 */
package com.model.chat.ui.adapter.viewholder.chatMessage

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import valretec.ChatMessageBinding
import valretec.RecordStatusBinding
import com.base.common.widget.RoundImageView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.cheers.samer.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.model.chat.response.ChatMsgBean
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import views.ViewFinder
/**
 * Fraction of the ScreenUtils.getScreenWidth() width used as the smallest side; with 1080 it gives
 * 172.
 */
private const val JEPACK_PASS = 1.0 / 6.25

/**
 * Upper bound for either side as a fraction of screen width; with 1080 it gives 403.
 */
private const val HEIGHT_MAX_PERCENT = 0.37333333333333335

abstract class ThumbnailMsgViewHolder(parent: ChatMessageBinding, viewType: Int) :
    BaseChatViewHolder(parent, viewType) {

    lateinit var thumbBinding: RecordStatusBinding

    override fun bindData(data: ChatMsgBean) {
        loadThumbnail()
    }

    /**
     * Sets the image bubble background after the base binding, then reloads; loadThumbnail unwraps
     * data, so it must be set by then.
     */
    override fun bind(message: ChatMsgBean, bean: ChatMsgBean?) {
        super.bind(message, bean)
        binding.run {
            bodyLayout?.setBackgroundResource(R.drawable.draw_chat_message_img)
            loadThumbnail()
        }
    }

    fun loadThumbnail() {
        // The attachment must be a FileAttachment; any other type throws ClassCastException.
        val foAttachment = data!!.message.imMessage.attachment as FileAttachment
        val path = foAttachment.path
        val thumbPath = foAttachment.thumbPath
        // The full local file wins over the thumbnail; if neither is set, applyImage(null) still
        // sizes the box and clears the view.
        when {
            !TextUtils.isEmpty(path) -> applyImage(resolveLocalPath(path))
            !TextUtils.isEmpty(thumbPath) -> applyImage(thumbPath)
            else -> applyImage(null)
        }
    }

    // Keeps both sides between the minimum and maximum share of the screen width
    fun applyImage(path: String?) {
        val size = getImageSize(path)
        val minWidth = JEPACK_PASS.times(ScreenUtils.getScreenWidth()).toInt()
        var finalWidth: Int = size[0]
        var finalHeight: Int = size[1]

        if (finalWidth < minWidth) {
            // Scales the height in proportion when widening; a zero width gives height 0, which
            // the minimum check below raises, so 0x0 on a 1080 screen ends as 172x172.
            finalHeight = if (finalWidth != 0) finalHeight * minWidth / finalWidth else 0
            finalWidth = minWidth
        }

        val maxWidth = HEIGHT_MAX_PERCENT.times(ScreenUtils.getScreenWidth()).toInt()
        if (finalWidth > maxWidth) {
            // size[0] is non-zero here, since a zero width was already raised to the minimum,
            // which is below the maximum; 2000x1000 on 1080 becomes 403x201.
            finalHeight = size[1] * maxWidth / size[0]
            finalWidth = maxWidth
        }

        if (finalHeight < minWidth) {
            finalHeight = minWidth
        } else if (finalHeight > maxWidth) {
            // Too tall: the height is capped, the width is rescaled from the original size and
            // then lifted back to the minimum; 100x400 on 1080 goes 172x688, then 100x403, then
            // 172x403.
            finalWidth = if (size[1] != 0) size[0] * maxWidth / size[1] else 0
            finalHeight = maxWidth

            finalWidth =
                if (finalWidth < JEPACK_PASS.times(ScreenUtils.getScreenWidth()).toInt()) {
                    JEPACK_PASS.times(
                        ScreenUtils.getScreenWidth()
                    ).toInt()
                } else {
                    finalWidth
                }
        }

        // The root's layout params must be FrameLayout.LayoutParams, or the cast throws.
        thumbBinding.root.apply {
            (layoutParams as FrameLayout.LayoutParams).apply {
                width = finalWidth
                height = finalHeight
            }.also { lp ->
                layoutParams = lp
            }
        }

        val activity = thumbBinding.secondTextView.context as? Activity
        // The box is already sized when this returns, so a finishing activity keeps the layout but
        // gets no image load.
        if (activity == null || activity.isFinishing) {
            return
        }

        // With no path, any pending load is cancelled and the view is emptied.
        if (path != null) {
            // Decodes at the computed box size and center-crops to fill it.
            Glide.with(activity.applicationContext)
                .load(path)
                .override(finalWidth, finalHeight)
                .centerCrop()
                .into(thumbBinding.secondTextView as ImageView)
        } else {
            Glide.with(activity.applicationContext).clear(thumbBinding.secondTextView as ImageView)
            (thumbBinding.secondTextView as ImageView).setImageDrawable(null)
        }
    }

    /**
     * Maps the attachment's local path to the path to load; returning null clears the image.
     */
    abstract fun resolveLocalPath(path: String?): String?
    abstract fun getImageSize(path: String?): IntArray

    /**
     * Inflates the thumbnail layout into the message container, looks up each required child by ID
     * and throws NullPointerException naming the first missing one, then builds thumbBinding from
     * the found views.
     */
    final override fun initView() {

        val v = LayoutInflater.from(itemView.context)
        val container = binding.messageContainer!!
        val root = v.inflate(R.layout.item_chat_thumbnail_msg, container, false)
        container.addView(root)
        val duration = ViewFinder.findViewByIdRecursive(
            R.id.duration, root
        ) as TextView?
        if (duration == null) {
            val name = root.resources.getResourceName(R.id.duration)
            throw NullPointerException("Missing required view with ID: $name")
        } else {
            val findViewByIdRecursive = ViewFinder.findViewByIdRecursive(
                R.id.playIcon, root
            )
            if (findViewByIdRecursive == null) {
                val name = root.resources.getResourceName(R.id.playIcon)
                throw NullPointerException("Missing required view with ID: $name")
            } else {
                val findViewByIdRecursive1 = ViewFinder.findViewByIdRecursive(
                    R.id.progressBar, root
                )
                if (findViewByIdRecursive1 == null) {
                    val name = root.resources.getResourceName(R.id.progressBar)
                    throw NullPointerException("Missing required view with ID: $name")
                } else {
                    val findViewByIdRecursive2 = ViewFinder.findViewByIdRecursive(
                        R.id.progressBarInsideIcon, root
                    )
                    if (findViewByIdRecursive2 == null) {
                        val name = root.resources.getResourceName(R.id.progressBarInsideIcon)
                        throw NullPointerException("Missing required view with ID: $name")
                    } else {
                        val findViewByIdRecursive3 = ViewFinder.findViewByIdRecursive(
                            R.id.thumbnail, root
                        )
                        if (findViewByIdRecursive3 == null) {
                            val name = root.resources.getResourceName(R.id.thumbnail)
                            throw NullPointerException("Missing required view with ID: $name")
                        } else {
                            thumbBinding = RecordStatusBinding(
                                (root as ConstraintLayout),
                                (findViewByIdRecursive as AppCompatImageView),
                                (findViewByIdRecursive1 as CircularProgressIndicator),
                                (findViewByIdRecursive2 as AppCompatImageView),
                                (findViewByIdRecursive3 as RoundImageView)
                            )
                        }
                    }
                }
            }
        }
    }
}
