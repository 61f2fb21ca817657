/*
 * Plays a gift banner animation from bannerUrl and answers its image requests by resource tag with
 * the sender avatar, a week-star or customized avatar, the gift icon, or a text strip drawn from
 * an inflated layout. Text requests always get null, so all wording reaches the animation as a
 * bitmap. The activity is held weakly. Once it is gone, image requests get null and no room switch
 * happens. onDetach either shows a toast when the banner's room is the current one, or enters that
 * room and then exits and finishes this activity.
 */
package com.model.room.widgets.room_effect_one_by_one.system_banner

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import itembinding.ItemSystemAnimTextBinding
import com.base.common.base.app.BaseApplication
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.common.utils.ScreenUtils
import com.base.common.utils.SpannableTextBuilder
import com.base.common.utils.getStringById
import com.base.common.utils.resolveUrl
import com.base.common.widget.room_effect_one_by_one.RoomEffect
import com.base.common.widget.room_effect_one_by_one.RoomEffectPlayer
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.bean.AllRoomGiftSystemBannerAnimBean as GiftBannerEffect
import com.model.room.ui.activity.RoomActivity
import com.model.room.utils.ColorUtils
import com.tencent.qgame.animplayer.mix.Resource
import java.lang.ref.WeakReference

internal class AllRoomGiftEffect(
    private val context: WeakReference<RoomActivity>,
    private val currentRoomId: String,
    private val giftBannerEffect: GiftBannerEffect
) :
    RoomEffect() {
    /**
     * Key for the inflated text view in the player's resourceCache, so later Text requests through
     * the same player reuse it instead of inflating again.
     */
    val tag = "AllRoomGiftEffect"
    /**
     * Fixed pixel size of the rendered text bitmap; the width also bounds the space left for the
     * receiver nickname.
     */
    private val width: Int = ScreenUtils.dpToPx(166f)
    private val height: Int = ScreenUtils.dpToPx(32f)

    override fun play(player: RoomEffectPlayer) {
        player.vapView.startPlay(resolveUrl(giftBannerEffect.bannerUrl))
    }

    override fun fetchText(player: RoomEffectPlayer, resource: Resource, callback: (String?) -> Unit) {
        callback(null)
    }

    override fun fetchImage(player: RoomEffectPlayer, resource: Resource, callback: (Bitmap?) -> Unit) {
        // A collected activity answers the request with null at once; every other branch also ends
        // in callback or loadPic.
        val activity = context.get() ?: return callback(null)
        when (resource.tag) {
            "Avatar" -> {
                loadPic(giftBannerEffect.sendUserAvatar.orEmpty(), callback, activity)
            }

            "gifterprofile1" -> {
                // Week-star banners take priority over customized gifts; when neither applies,
                // this slot gets no image.
                if (giftBannerEffect.isWeekStart) {
                    loadPic(giftBannerEffect.weekStartUserAvatar.orEmpty(), callback, activity)
                } else {
                    if (giftBannerEffect.isCustomizedGift) {
                        //个性化礼物，显示用户头像
                        loadPic(giftBannerEffect.customizedAvatar.orEmpty(), callback, activity)
                    } else {
                        callback(null)
                    }
                }
            }
            "Gift" -> {
                loadPic(giftBannerEffect.giftIcon.orEmpty(), callback, activity)
            }
            "Text" -> {

                val view = player.resourceCache.getOrPut(tag) {
                    ItemSystemAnimTextBinding.bind(
                        LayoutInflater.from(BaseApplication.instance.context()).inflate(R.layout.item_system_anim_text, null, false)
                    ).root.also {
                        // Forced left-to-right so the strip lays out the same under RTL locales.
                        it.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    }
                } as View

                // The cached view is rebound on every request, so text left from an earlier effect
                // is overwritten before rendering.
                ItemSystemAnimTextBinding.bind(view).apply {
                    tvSystemAnimText.text = giftBannerEffect.sendUserNick
                    val giftTip = getStringById(R.string.text_room_system_anim_gift_tip)
                    // 昵称可用宽度
                    val surplusW: Int = this.tvVoiceRoomItemSystemAnimGift.run {
                        val textSize = this.paint.measureText(giftTip)
                        val numSize = this.paint.measureText(giftBannerEffect.giftNum ?: "")
                        (this@AllRoomGiftEffect.width - textSize - numSize).toInt()
                    }
                    SpannableTextBuilder().apply {
                        builder.append(
                            String.format(
                                giftTip,
                                ellipsize(giftBannerEffect.toUserNick ?: "", tvVoiceRoomItemSystemAnimGift.paint, surplusW),
                                giftBannerEffect.giftNum ?: ""
                            )
                        )
                        // highlightLast gets the color resource and the full receiver nickname,
                        // and the built text is then applied to the gift text view.
                        highlightLast(ColorUtils.getColor(R.color.color_fffc47, BaseApplication.instance.context()), giftBannerEffect.toUserNick ?: "")
                    }.applyToView(tvVoiceRoomItemSystemAnimGift)
                }
                // The bound view is drawn into a bitmap of the fixed banner size and handed to the
                // animation.
                callback(renderToBitmap(player, width, height, view))

            }

            else -> {
                callback(null)
            }
        }
    }

    override fun onDetach() {
        // Without a target room id, detaching does nothing.
        val toRoomId = giftBannerEffect.roomId ?: return
        if (toRoomId == currentRoomId) {
            ToastUtils.showToast(R.string.text_follow_room_haved)
        } else {
            context.get()?.let { activity ->
                EnterVoiceRoomUtils.enterVoiceRoom(
                    activity.supportFragmentManager,
                    toRoomId,
                    null,
                    {
                        // Runs as the enterVoiceRoom callback: leaves the current room through the
                        // view model, then closes this activity.
                        activity.viewModel.exitRoom(activity)
                        activity.finish()
                    }
                )
            }
        }
    }
}
