/*
 * Plays a room rocket animation by passing topBannerAnimUrl straight to the VAP view, without
 * resolveUrl. The only image slot it fills is "Avatar", loaded from the bean's avatar. Every other
 * image tag and every text request gets null.
 */
package com.model.room.widgets.room_effect_one_by_one.system_banner

import android.graphics.Bitmap
import com.base.common.widget.room_effect_one_by_one.RoomEffect
import com.base.common.widget.room_effect_one_by_one.RoomEffectPlayer
import com.model.room.bean.RoomRocketActAnimBean
import com.tencent.qgame.animplayer.mix.Resource

class RoomRocketEffect(
    val roomEffect: RoomRocketActAnimBean
) : RoomEffect() {
    override fun fetchImage(
        player: RoomEffectPlayer,
        resource: Resource,
        callback: (Bitmap?) -> Unit
    ) {
        when (resource.tag) {
            "Avatar" -> {
                loadPic(
                    url = roomEffect.avatar,
                    callback = callback
                )
            }

            else -> {
                callback(null)
            }
        }
    }

    override fun fetchText(
        player: RoomEffectPlayer,
        resource: Resource,
        callback: (String?) -> Unit
    ) {
        callback(null)
    }

    override fun play(player: RoomEffectPlayer) {
        // The URL is used exactly as the bean holds it.
        player.vapView.startPlay(roomEffect.topBannerAnimUrl)
    }
}
