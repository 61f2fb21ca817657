/*
 * Room-entry effect that plays a banner animation on the player's VAP view and renders the CP and
 * user nicknames into the animation's "text" image resource. fetchImage keeps one inflated layout
 * in the player's resourceCache under a fixed key, fills in the formatted string and renders it to
 * a bitmap of 208 by 20 dp. fetchText, and any resource other than "text", yield null.
 */
package welnonia

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import app.binding.ItemCpBinding as WelcomeTextBinding
import com.base.common.base.app.BaseApp
import com.base.common.utils.ScreenUtils
import com.base.common.utils.getStringById
import com.base.common.utils.resolveUrl
import com.base.common.widget.room_effect_one_by_one.RoomEffect
import com.base.common.widget.room_effect_one_by_one.RoomEffectPlayer
import com.cheers.samer.R
import com.tencent.qgame.animplayer.mix.Resource

/**
 * CP特效
 */
class CpEnterRoomEffect(
    val bannerUrl: String,//banner地址
    val userNickname: String,//用户昵称
    val cpNickname: String,//cp昵称
) : RoomEffect() {

    private val effectTag = "CpEnterRoomEffect"
    private val viewWidth = ScreenUtils.dp2px(208f)
    private val viewHeight = ScreenUtils.dp2px(20f)

    override fun fetchText(player: RoomEffectPlayer, resource: Resource, callback: (String?) -> Unit) {
        callback(null)
    }

    override fun play(player: RoomEffectPlayer) {
        player.vapView.startPlay(bannerUrl.resolveUrl())
    }

    override fun fetchImage(player: RoomEffectPlayer, resource: Resource, callback: (Bitmap?) -> Unit) {
        if (resource.tag == "text") {
            // The cached view is reused across plays, so its text is rewritten on every request.
            val view = player.resourceCache.getOrPut(effectTag) {
                LayoutInflater.from(BaseApp.getContext()).inflate(
                    R.layout.view_enter_room_welcome_text, null, false
                ).let { WelcomeTextBinding.bindNickname(it).root }
            } as View
            WelcomeTextBinding.bindNickname(view).apply {
                val text = getStringById(R.string.text_cp_in_room)
                descText.apply {
                    // Each nickname is ellipsized to half the width left after the format string,
                    // e.g. a 600 px view with a 200 px template gives each name 200 px.
                    this.text = String.format(
                        text,
                        RoomEffect.ellipsize(cpNickname, paint, ((viewWidth - paint.measureText(text)) / 2).toInt()),
                        RoomEffect.ellipsize(userNickname, paint, ((viewWidth - paint.measureText(text)) / 2).toInt()),
                    )
                }
                callback(renderToBitmap(player, viewWidth, viewHeight, root))
            }
        } else callback(null)
    }
}
