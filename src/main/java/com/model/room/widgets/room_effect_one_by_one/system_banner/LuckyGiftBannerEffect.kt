/*
 * Builds a lucky-gift banner on the room's VAP view from a gift attachment and the LuckyScreens
 * data. play picks the banner animation by the room layout's direction. fetchImage fills image
 * slots by tag: the sender avatar, the gift icon, and a nickname-plus-description layout rendered
 * to a bitmap and cached in the player's resourceCache. The activity is held through a
 * WeakReference; once it is cleared, every image request gets null and onDetach does nothing.
 * isValid tells callers whether the attachment carries a room id.
 */
package com.model.room.widgets.room_effect_one_by_one.system_banner

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.room.data.LuckyScreensData as LuckyScreens
import app.ui.binding.FrameContainerBinding as ActivityRoomBinding
import valretec.GiftDialogBinding
import com.base.common.base.app.App
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.common.utils.dp
import com.base.common.utils.getStringById
import com.base.common.widget.room_effect_one_by_one.RoomEffect
import com.base.common.widget.room_effect_one_by_one.RoomEffectPlayer
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.bean.msgattachments.SendGiftLuckyGiftAttachment
import com.model.room.ui.activity.RoomActivity
import com.tencent.qgame.animplayer.mix.Resource
import java.lang.ref.WeakReference

class LuckyGiftBannerEffect(
    val context: WeakReference<RoomActivity>,
    val currentRoomId: String,
    val luckyGiftBannerEffect: SendGiftLuckyGiftAttachment.Data,
    val luckyScreens: LuckyScreens
) : RoomEffect() {
    /**
     * The key is a fixed string, so all instances of this class share one cached layout within a
     * given player.
     */
    val nameDescLayoutTag = "LuckyGiftBannerEffect_nameDescLayoutTag"
    /**
     * Both sizes are lazy, so dp is only computed when the text bitmap is first rendered.
     */
    val nameDescLayoutWidth by lazy { dp(173f) }
    val nameDescLayoutHeight by lazy { dp(32f) }
    override fun fetchImage(
        player: RoomEffectPlayer,
        resource: Resource,
        callback: (Bitmap?) -> Unit
    ) {
        // Checked once here for every tag. The "Text" branch reads context again and falls back to
        // App.instance when inflating.
        val activity = context.get()
        if (activity == null) {
            callback(null)
            return
        }

        when (resource.tag) {
            "Avatar" -> {
                loadPic(
                    luckyGiftBannerEffect.getAvatar().orEmpty(),
                    context = activity,
                    callback = callback
                )
            }

            "img" -> {
                loadPic(
                    luckyGiftBannerEffect.getGiftIconUrl().orEmpty(),
                    context = activity,
                    callback = callback
                )
            }

            "Text" -> {
                // The cached root is reused if present. Otherwise a new layout is inflated and its
                // root stored under nameDescLayoutTag. Either way it is bound again, so a cached
                // view keeps the previous banner's text until it is overwritten below.
                val viewBinding = GiftDialogBinding.bind(
                    (player.resourceCache[nameDescLayoutTag] as View?)
                        ?: let {
                            val context = this.context.get() ?: App.instance
                            GiftDialogBinding.inflate(
                                LayoutInflater.from(context)
                            ).apply {
                                player.resourceCache[nameDescLayoutTag] = root
                            }
                        }.root
                )
                // Any exception while setting direction or text is only logged. The bitmap is
                // still rendered afterwards, possibly with text left from an earlier banner.
                try {
                    // The banner follows the room layout's direction. It falls back to RTL when
                    // the activity or its binding is gone.
                    viewBinding.root.layoutDirection =
                        (context.get()?.getBinding<ViewBinding?>() as ActivityRoomBinding?)?.root?.layoutDirection
                            ?: View.LAYOUT_DIRECTION_RTL
                    // Isolate the nickname so its direction does not affect the surrounding text
                    val name = "\u2066${luckyGiftBannerEffect.getNickname()}\u2069"
                    // A null rewardNum is shown as "0".
                    val num = luckyScreens.rewardNum ?: "0"
                    // Private-use markers locate the number after HTML parsing so it can be styled
                    val descStr = String.format(
                        getStringById(R.string.text_desc_lucky_gift_banner),
                        "\uE000${num}\uE001"
                    )
                    val desc = SpannableStringBuilder(Html.fromHtml(descStr))
                    val spanSta = desc.indexOf("\uE000")
                    val spanEnd = desc.indexOf("\uE001")
                    // If either marker is missing or they are out of order, the description is
                    // shown without the number styling.
                    if (spanSta >= 0 && spanEnd > spanSta) {
                        desc.delete(spanEnd, spanEnd + 1)
                        desc.delete(spanSta, spanSta + 1)
                        // The colour, the 16 dip size (the true flag means dip) and the bold spans
                        // all cover exactly num.length characters starting at the old start-marker
                        // index.
                        desc.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FFDD39")),
                            spanSta,
                            spanSta + num.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        desc.setSpan(
                            AbsoluteSizeSpan(16, true),
                            spanSta,
                            spanSta + num.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        desc.setSpan(
                            StyleSpan(Typeface.BOLD),
                            spanSta,
                            spanSta + num.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // nikeView gets the isolated nickname, and description gets the styled
                    // sentence.
                    viewBinding.nikeView.text = name
                    viewBinding.description.text = desc
                } catch (e: Exception) {
                    Log.d(
                        "幸运礼物关键帧",
                        e.toString()
                    )
                }
                // Rendering runs after the try block, so a bitmap is always returned, even when
                // building the text failed.
                callback(
                    renderToBitmap(
                        player = player,
                        width = nameDescLayoutWidth,
                        height = nameDescLayoutHeight,
                        view = viewBinding.root
                    )
                )
            }

            else -> {
                callback(null)
            }
        }
    }

    /**
     * This effect supplies no text resources, so every text slot gets null.
     */
    override fun fetchText(
        player: RoomEffectPlayer,
        resource: Resource,
        callback: (String?) -> Unit
    ) {
        callback(null)
    }

    override fun play(player: RoomEffectPlayer) {
        val activity = context.get()
        // An LTR room gets otherLangBannerScreenUrl. Every other case gets arBannerScreenUrl,
        // including a cleared activity or a missing binding.
        player.vapView.startPlay(
            if ((activity?.getBinding<ViewBinding?>() as ActivityRoomBinding?)?.root
                    ?.layoutDirection == View.LAYOUT_DIRECTION_LTR
            ) {
                luckyScreens.otherLangBannerScreenUrl
            } else {
                luckyScreens.arBannerScreenUrl
            }
        )
    }

    /**
     * Tapping opens the banner's room. In the same room it only shows a toast. Once entering
     * succeeds, the current room is exited and this screen closes.
     */
    override fun onDetach() {
        // A null room id makes tapping do nothing.
        val id = luckyGiftBannerEffect.getRoomId()
        if (id != null) {
            if (id == currentRoomId) {
                ToastUtils.showToast(R.string.text_follow_room_haved)
                return
            }
            // The current room is exited and the activity finished only from onSuccess. If
            // entering fails, the user stays where they are.
            context.get()?.let { activity ->
                EnterVoiceRoomUtils.enterVoiceRoom(
                    fragmentManager = activity.supportFragmentManager,
                    roomId = id,
                    password = null,
                    onSuccess = {
                        activity.viewModel.exitRoom(activity)
                        activity.finish()
                    }
                )
            }
        }
    }

    /**
     * True only when the room id is neither null nor empty.
     */
    fun isValid(): Boolean {
        return !luckyGiftBannerEffect.getRoomId().isNullOrEmpty()
    }
}
