/*
 * Plays a VIP room-entry banner on the player's VAP view and renders the user's nickname into the
 * animation's "text" image resource. The overrides are final, so subclasses keep this behaviour
 * unchanged. The inflated layout is cached in the player's resourceCache and refilled on each
 * request, then rendered into a bitmap of 208 by 20 dp. fetchText, and any resource other than
 * "text", yield null.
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
 * VIP进房
 */
open class VipEnterRoomEffect(
    val bannerUrl: String,//banner地址
    val userNickname: String,//用户昵称
) : RoomEffect() {

    private val effectTag = "VipEnterRoomEffect"
    private val viewWidth = ScreenUtils.dp2px(208f)
    private val viewHeight = ScreenUtils.dp2px(20f)

    final override fun fetchText(player: RoomEffectPlayer, resource: Resource, callback: (String?) -> Unit) {
        callback(null)
    }

    final override fun play(player: RoomEffectPlayer) {
        player.vapView.startPlay(bannerUrl.resolveUrl())
    }

    final override fun fetchImage(player: RoomEffectPlayer, resource: Resource, callback: (Bitmap?) -> Unit) {
        if (resource.tag == "text") {
            // This key differs from the CP effect's, so the two effects keep separate cached views
            // in one player.
            val view = player.resourceCache.getOrPut(effectTag) {
                LayoutInflater.from(BaseApp.getContext()).inflate(
                    R.layout.view_enter_room_welcome_text, null, false
                ).let { WelcomeTextBinding.bindNickname(it).root }
            } as View
            WelcomeTextBinding.bindNickname(view).apply {
                val text = getStringById(R.string.text_enter_the_room)
                descText.apply {
                    // The single nickname may use the whole width left after the format string,
                    // e.g. 600 px minus a 200 px template leaves 400 px.
                    this.text = String.format(
                        text,
                        RoomEffect.ellipsize(userNickname, paint, (viewWidth - paint.measureText(text)).toInt()),
                    )
                }
                callback(renderToBitmap(player, viewWidth, viewHeight, root))
            }
        } else callback(null)
    }
}
