/*
 * Plays a lucky bag banner and fills its "Avatar" and "Text" image slots from a user push payload.
 * play chooses the LTR or RTL animation URL from the room's layout direction. fetchImage loads the
 * avatar through the activity, or renders a cached nickname-plus-description view at 160×36dp into
 * a bitmap; fetchText supplies nothing. onDetach shows a toast for the current room; otherwise it
 * enters the pushed room, then exits and finishes this activity. All activity access goes through
 * a weak reference, so a collected activity yields null images and no room jump.
 */
package com.model.room.widgets.room_effect_one_by_one.system_banner

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import app.room.data.UserInfoPush
import valretec.GiftDialogBinding
import com.base.common.base.app.App
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.common.utils.ScreenUtils
import com.base.common.utils.resolveUrl
import com.base.common.widget.room_effect_one_by_one.RoomEffect
import com.base.common.widget.room_effect_one_by_one.RoomEffectPlayer
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.tencent.qgame.animplayer.mix.Resource
import java.lang.ref.WeakReference

class LuckyBagBannerEffect(
    private val context: WeakReference<RoomActivity>,
    /**当前房间id*/
    private val currentRoomId: String,
    private val luckyBagBannerEffect: UserInfoPush.Data,
) : RoomEffect() {

    private val tag = "LuckyBagBannerEffect"
    private val width = ScreenUtils.dpToPx(160.0f)
    private val height = ScreenUtils.dpToPx(36.0f)

    override fun fetchImage(
        player: RoomEffectPlayer,
        resource: Resource,
        callback: (Bitmap?) -> Unit,
    ) {

        // Once the activity is gone, every tag, including "Text", gets null before the when is
        // reached.
        val activity = context.get() ?: let {
            callback(null)
            return
        }

        when (resource.tag) {
            /** Avatar */
            "Avatar" -> {
                val url = luckyBagBannerEffect.avatar.resolveUrl()
                loadPic(url ,  callback = callback , context = activity)
            }

            /** Text */
            "Text" -> {
                // The text view is cached in the player's resourceCache under tag, so it is
                // inflated only once per player.
                var textView = player.resourceCache[tag] as View?
                if (textView == null) {
                    textView = GiftDialogBinding.bindDescription(LayoutInflater.from(App.appContext.context)
                            .inflate(R.layout.view_lucky_bag_banner_text, null, false)
                    ).root
                    player.resourceCache[tag] = textView
                }

                val binding = GiftDialogBinding.bindDescription(textView)

                // follows the room's layout direction, RTL when it is unknown
                val roomLayoutDir = context.get()?.let {
                    it.binding.root?.layoutDirection
                } ?: View.LAYOUT_DIRECTION_RTL

                // The direction is set on every render, so the cached view follows the room it is
                // currently drawn for.
                binding.root.layoutDirection = roomLayoutDir

                binding.nikeView.text = luckyBagBannerEffect.nickname

                binding.descView.setText(R.string.text_send_lucky_bag_banner)

                // The view is rendered at the fixed 160×36dp size.
                val image = renderToBitmap(player, width, height, binding.root)
                callback(image)
            }

            else -> callback(null)
        }
    }

    override fun fetchText(
        player: RoomEffectPlayer,
        resource: Resource,
        callback: (String?) -> Unit,
    ) {
        // No text slots; the nickname and description are drawn into the "Text" bitmap.
        callback(null)
    }

    override fun onDetach() {
        // The local copy lets the null check smart-cast, so roomId can be passed without a
        // fallback.
        val _roomId = luckyBagBannerEffect.roomId
        if (_roomId != null) {
            if (_roomId == currentRoomId) {
                ToastUtils.showToast(R.string.text_follow_room_haved)
            } else {
                context.get()?.let { activity ->
                    EnterVoiceRoomUtils.enterVoiceRoom(
                        fragmentManager = activity.supportFragmentManager,
                        roomId = _roomId,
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

    override fun play(player: RoomEffectPlayer) {
        // Any direction other than LTR, or a collected activity, selects bannerRTL. This matches
        // the RTL default used for the text view.
        val ltr = context.get()?.let {
            it.binding.root?.layoutDirection == View.LAYOUT_DIRECTION_LTR
        } ?: false

        player.vapView.startPlay(
            if (ltr) luckyBagBannerEffect.bannerLTR else luckyBagBannerEffect.bannerRTL)
    }

    /**
     * Always true, like the CP banner.
     */
    fun isInterruptible() = true
}
