/*
 * Binds each notification row to one of the registered layouts, picked by the item's itemType, and
 * fills whichever of the possible views that layout actually contains, because every lookup in
 * convert is nullable. convert first resets shared state: it hides the translate toggle and puts
 * placeholders into every avatar slot. It then loads real avatars according to how many users the
 * item carries. Next it chooses the main text by type: a two-colour line for single-user multi
 * types, a translation-aware text for the default type, and plain content for the rest. Time,
 * picture and post text are filled last.
 */
package com.model.chat.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.common.base.app.App
import com.base.common.utils.EnglishDateUtils
import com.base.common.utils.ImageLoader
import com.base.common.utils.SpannableTextBuilder
import com.base.common.utils.dp2px
import com.base.common.widget.textview.CircleImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.cheers.samer.R
import drarotia.UserNotificationListBean as NotificationItemType
import drarotia.UserNotificationListBean.NotificationListBean as NotificationItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder as QuickViewHolder

/**
 * Starts with an empty list; rows come later from whatever data the caller sets on the adapter.
 */
class ChatNotificationListAdapter : BaseMultiItemQuickAdapter<NotificationItem, QuickViewHolder>(ArrayList()) {

    init {
        // Each itemType needs a registered layout before it is bound. The default type and types 8
        // to 11 share the notice layout, so they bind the same views.
        addItemType(NotificationItemType.ITEM_TYPE_SYSTEM_TEXT, R.layout.item_interaction_follow)
        addItemType(NotificationItemType.ITEM_TYPE_ONE_USER_IMAGE, R.layout.item_interaction_dynamic)
        addItemType(NotificationItemType.ITEM_TYPE_ONE_USER_TEXT, R.layout.item_interaction_dynamic_text)
        addItemType(NotificationItemType.ITEM_TYPE_MULTI_USER_IMAGE, R.layout.item_interaction_dynamic_more)
        addItemType(NotificationItemType.ITEM_TYPE_MULTI_USER_TEXT, R.layout.item_interaction_dynamic_more_text)
        addItemType(NotificationItemType.ITEM_TYPE_RESERVED_6, R.layout.item_interaction_gift)
        addItemType(NotificationItemType.ITEM_TYPE_DEFAULT, R.layout.item_interaction_notice)
        addItemType(NotificationItemType.ITEM_TYPE_RESERVED_8, R.layout.item_interaction_notice)
        addItemType(NotificationItemType.ITEM_TYPE_RESERVED_9, R.layout.item_interaction_notice)
        addItemType(NotificationItemType.ITEM_TYPE_RESERVED_10, R.layout.item_interaction_notice)
        addItemType(NotificationItemType.ITEM_TYPE_RESERVED_11, R.layout.item_interaction_notice)
        // Clicks on these views go to the item-child listener; a layout without one ignores it.
        addChildClickViewIds(R.id.civAvatar, R.id.tvNoticeTran, R.id.rllThread, R.id.tvName)
    }

    /**
     * Runs on every bind, including recycled holders, so anything set here for one item type can
     * carry over to another unless it is reset first.
     */
    override fun convert(helper: QuickViewHolder, item: NotificationItem) {
        val ivAvatar: CircleImageView? = helper.getViewOrNull(R.id.civAvatar)
        val ivLeftAvatar: CircleImageView? = helper.getViewOrNull(R.id.civLeftAvatar)
        val ivRightAvatar: CircleImageView? = helper.getViewOrNull(R.id.civRightAvatar)
        val tvName: TextView? = helper.getViewOrNull(R.id.tvName)
        val tvTime: TextView? = helper.getViewOrNull(R.id.tvTime)
        val tvDynamic: TextView? = helper.getViewOrNull(R.id.tvDynamic)
        val ivDynamicPicture: ImageView? = helper.getViewOrNull(R.id.ivDynamicPicture)
        val tvNoticeTran: TextView? = helper.getViewOrNull(R.id.tvNoticeTran)
        // Hidden up front because only the default type shows the toggle again further down.
        // Without this, a recycled notice row would leave the toggle on other rows.
        tvNoticeTran?.visibility = View.GONE
        // Placeholders go in before any real avatar is loaded, so a null or too-short users list
        // never shows a previous row's faces.
        ivLeftAvatar?.let { ImageLoader.loadImageWithPlaceholder(it, null, 33f.dp2px(), 33f.dp2px(), 0) }
        ivRightAvatar?.let { ImageLoader.loadImageWithPlaceholder(it, null, 33f.dp2px(), 33f.dp2px(), 0) }
        // System-text rows use a 56dp avatar and all others 44dp. The same sizes are repeated in
        // the single-user load below, so change both together.
        ivAvatar?.let {
            ImageLoader.loadImageWithPlaceholder(
                it,
                null,
                if (item.itemType == NotificationItemType.ITEM_TYPE_SYSTEM_TEXT) 56f.dp2px() else 44f.dp2px(),
                if (item.itemType == NotificationItemType.ITEM_TYPE_SYSTEM_TEXT) 56f.dp2px() else 44f.dp2px(),
                0
            )
        }
        val users = item.users
        users?.apply {
            // Two or more users fill only the left and right slots from users[0] and users[1], and
            // any further users are ignored. Exactly one user fills the main avatar. An empty list
            // keeps the placeholders.
            if (size > 1) {
                ivLeftAvatar?.let { cv -> ImageLoader.loadImageWithSize(cv, get(0).avatar, 33f.dp2px(), 33f.dp2px()) }
                ivRightAvatar?.let { cv -> ImageLoader.loadImageWithSize(cv, get(1).avatar, 33f.dp2px(), 33f.dp2px()) }
            } else if (size == 1) {
                ivAvatar?.let { cv ->
                    ImageLoader.loadImageWithSize(
                        cv,
                        get(0).avatar,
                        if (item.itemType == NotificationItemType.ITEM_TYPE_SYSTEM_TEXT) 56f.dp2px() else 44f.dp2px(),
                        if (item.itemType == NotificationItemType.ITEM_TYPE_SYSTEM_TEXT) 56f.dp2px() else 44f.dp2px()

                    )
                }
            }
        }
        item.itemType.let {
            // Multi-user layouts get a composed line only when users has exactly one entry. For
            // example, one user yields nickname plus the comment label in one colour, followed by
            // the content in another.
            if (it == NotificationItemType.ITEM_TYPE_MULTI_USER_IMAGE) {
                item.users?.apply {
                    if (size == 1) {
                        val builder = SpannableTextBuilder()
                        builder.highlightLast(
                            R.color.color_white_a20,
                            "${item.users!![0].nickname}${context.getString(R.string.text_interaction_comment)}"
                        )
                        builder.highlightLast(R.color.color_FFFFFF, item.content)
                        builder.applyToView(tvName)
                    }
                }
            } else if (it == NotificationItemType.ITEM_TYPE_MULTI_USER_TEXT) {
                item.users?.apply {
                    if (size == 1) {
                        val builder = SpannableTextBuilder()
                        builder.highlightLast(
                            R.color.color_white_a20,
                            "${item.users!![0].nickname}${context.getString(R.string.text_interaction_reply)}"
                        )
                        builder.highlightLast(R.color.color_FFFFFF, item.content)
                        builder.applyToView(tvName)
                    }
                }
            } else {
                // Only the default type shows the translate toggle, and its label reflects
                // translateStatus.
                if (item.itemType == NotificationItemType.ITEM_TYPE_DEFAULT) {
                    tvNoticeTran?.visibility = View.VISIBLE
                    // 2: translation finished, 1: translation in progress
                    val status = item.translateStatus
                    // When translation is finished, isShowTranslateText picks the text. If true,
                    // the row shows tranContent and the toggle offers the original. If false, it
                    // shows content and the toggle offers translation.
                    if (status == 2) {
                        if (item.isShowTranslateText) {
                            tvName?.text = item.tranContent
                            tvNoticeTran?.text = App.instance.getString(R.string.text_tran_original)
                        } else {
                            tvName?.text = item.content
                            tvNoticeTran?.text = App.instance.getString(R.string.text_chat_text_translate)
                        }
                    } else if (status == 1) {
                        tvName?.text = item.content
                        tvNoticeTran?.text = App.instance.getString(R.string.text_translate_ing)
                    } else {
                        tvName?.text = item.content
                        tvNoticeTran?.text = App.instance.getString(R.string.text_chat_text_translate)
                    }
                } else {
                    tvName?.text = item.content
                }
            }
        }
        // updatedAt is formatted by the shared English date formatter instance.
        tvTime?.text = EnglishDateUtils.getInstance().format(item.updatedAt)
        // The dynamic thumbnail is loaded at 53dp square, only in layouts that have it.
        ivDynamicPicture?.let { IV ->
            ImageLoader.loadImageWithPlaceholder(
                IV,
                item.image,
                53f.dp2px(),
                53f.dp2px(),
                0
            )
        }
        tvDynamic?.text = item.postContent
    }
}
