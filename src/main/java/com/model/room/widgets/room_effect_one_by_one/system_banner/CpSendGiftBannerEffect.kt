/*
 * Plays a VAP banner animation for a CP gift and fills its image slots from one gift bean. play
 * starts the animation from the resolved banner URL. The player then asks fetchImage for each
 * resource tag: avatars and the gift icon are loaded as pictures, and the "text" slot is a
 * description view rendered to a bitmap. fetchText supplies no text. onDetach shows a toast when
 * the gift's room is the current room; otherwise it enters that room and, on success, exits and
 * finishes this activity. The activity is held weakly, so the room jump is skipped once it has
 * been collected.
 */
package com.model.room.widgets.room_effect_one_by_one.system_banner

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import app.binding.ItemCpBinding as CpSendGiftDescBinding
import com.base.common.base.app.App
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.common.utils.ScreenUtils
import com.base.common.utils.SpanUtils.Which
import com.base.common.utils.SpannableTextBuilder
import com.base.common.utils.getStringById
import com.base.common.utils.resolveUrl
import com.base.common.widget.room_effect_one_by_one.RoomEffect
import com.base.common.widget.room_effect_one_by_one.RoomEffectPlayer
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.bean.AllRoomGiftSystemBannerAnimBean as RoomGiftBean
import com.model.room.ui.activity.RoomActivity
import com.model.room.utils.ColorUtils
import com.tencent.qgame.animplayer.mix.Resource
import java.lang.ref.WeakReference

class CpSendGiftBannerEffect(
    private val context: WeakReference<RoomActivity>,
    /**banner图片url*/
    private val cpBannerUrl: String,
    /**当前房间id*/
    private val currentRoomId: String,
    private val cpSendGiftEffect: RoomGiftBean,
) : RoomEffect() {
    private val TAG: String = "CpSendGiftBannerEffect"
    /**
     * The 314dp width is both the bitmap size for the "text" slot and the budget that the two
     * nicknames are ellipsized to fit.
     */
    private val width = ScreenUtils.dpToPx(314F)
    private val height = ScreenUtils.dpToPx(18F)

    override fun fetchImage(
        player: RoomEffectPlayer,
        resource: Resource,
        callback: (Bitmap?) -> Unit
    ) {
        // Any tag not handled here is answered with callback(null).
        when (resource.tag) {
            /**给谁送礼，显示他的头像*/
            "accepterprofile1" -> {
                loadPic(cpSendGiftEffect.toUserAvatar.orEmpty(), callback = callback)
            }
            /**显示文字*/
            "text" -> {
                // The inflated description view is cached in the player's resourceCache under TAG,
                // so it is inflated once per player and rebound with new text on every later
                // banner.
                var constraintLayout = player.resourceCache[TAG] as View?
                if (constraintLayout == null) {
                    constraintLayout  = CpSendGiftDescBinding.bindSendCpGiftDesc(
                        LayoutInflater.from(App.appContext.context).inflate(R.layout.view_cp_send_gift_desc, null, false)
                    ).root
                    // The view is laid out left-to-right whatever the app's locale, so the
                    // rendered sentence keeps one fixed direction.
                    constraintLayout.layoutDirection=View.LAYOUT_DIRECTION_LTR
                    player.resourceCache[TAG] = constraintLayout
                }
                val binding = CpSendGiftDescBinding.bindSendCpGiftDesc(constraintLayout)

                val paint = binding.descText.paint

                val originDesc = getStringById(R.string.text_cp_send_gift_banner_desc)

                val originDescLen = paint.measureText(originDesc)

                val originGiftNumLen = paint.measureText(cpSendGiftEffect.giftNum ?: "")

                // Each name gets half of the width left after the format text and the gift count.
                // For example, 900px width minus 500px description minus 40px count gives (900 -
                // 500 - 40) / 2 = 180px per name.
                val maxNameWidth = (((width) - originDescLen - originGiftNumLen) / 2).toInt()

                val sender = ellipsize(cpSendGiftEffect.sendUserNick ?: "", paint, maxNameWidth)
                val receiver = ellipsize(cpSendGiftEffect.toUserNick ?: "", paint, maxNameWidth)

                SpannableTextBuilder().apply {
                    content.append(String.format(originDesc, sender, receiver,cpSendGiftEffect.giftNum ?: ""))
                    // The sender is matched at its first occurrence and the receiver at its last,
                    // so two equal nicknames are each highlighted once.
                    highlightMatches(sender, ColorUtils.getColor(R.color.color_ffe138, App.appContext.context), false, Which.FIRST)
                    highlightMatches(receiver, ColorUtils.getColor(R.color.color_ffe138, App.appContext.context), false, Which.LAST)
                    applyToView(binding.descText)
                }

                // The view is rendered at the fixed width × height, not its measured content size.
                val image = renderToBitmap(player, width, height, binding.root)
                callback(image)
            }
            /**显示礼物*/
            "gift1" -> {
                loadPic(cpSendGiftEffect.giftIcon.orEmpty(), callback = callback)
            }
            /**显示送礼人背景框*/
            "gifterprofile1" -> {
                // The frame slot prefers the week-star avatar, then the customized-gift avatar. If
                // neither flag is set, it gets null.
                if (cpSendGiftEffect.isWeekStart) loadPic(cpSendGiftEffect.weekStartUserAvatar.orEmpty(), callback = callback)
                else if (cpSendGiftEffect.isCustomizedGift) loadPic(cpSendGiftEffect.customizedAvatar.orEmpty(), callback = callback)
                else callback(null)
            }
            /**显示送礼人头像*/
            "Avatar" -> {
                loadPic(cpSendGiftEffect.sendUserAvatar.orEmpty(), callback = callback)
            }
            else -> callback(null)
        }
    }

    override fun onDetach() {
        // A null roomId makes detaching do nothing.
        if (cpSendGiftEffect.roomId != null) {
            if (cpSendGiftEffect.roomId == currentRoomId) {
                ToastUtils.showToast(R.string.text_follow_room_haved)
            } else {
                context.get()?.let { activity ->
                    EnterVoiceRoomUtils.enterVoiceRoom(
                        fragmentManager = activity.supportFragmentManager,
                        roomId = cpSendGiftEffect.roomId?:"",
                        password = null,
                        onSuccess = {
                            activity.viewModel.exitRoom(activity)
                            activity.finish()
                        }
                    )
                }
            }

        }
    }

    override fun fetchText(
        player: RoomEffectPlayer,
        resource: Resource,
        callback: (String?) -> Unit
    ) {
        // This banner has no text slots; all wording is drawn into the "text" bitmap.
        callback(null)
    }

    override fun play(player: RoomEffectPlayer) {
        val url = cpBannerUrl.resolveUrl()
        player.vapView.startPlay(url)
    }

    /**
     * Always true; this is a plain method, not an override.
     */
    fun isInterruptible() = true
}
