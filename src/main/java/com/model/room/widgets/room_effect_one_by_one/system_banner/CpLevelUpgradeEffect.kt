/*
 * Shows a CP level-upgrade animation on the player's VAP view, with the two users' avatars and a
 * rendered description line mixed into its tagged slots. play starts the animation from the bean's
 * screenUrl after resolveUrl. fetchImage answers each image request by the resource tag. The
 * description layout is inflated once and kept in the player's resourceCache, so later requests
 * rebind and redraw the same view. Text requests always get null.
 */
package com.model.room.widgets.room_effect_one_by_one.system_banner

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import cpbinding.CpBuildSuccessDescBinding
import com.base.common.base.app.App
import com.base.common.utils.dp
import com.base.common.utils.getStringById
import com.base.common.utils.resolveUrl
import com.base.common.widget.room_effect_one_by_one.RoomEffect
import com.base.common.widget.room_effect_one_by_one.RoomEffectPlayer
import com.cheers.samer.R
import com.tencent.qgame.animplayer.mix.Resource

class CpLevelUpgradeEffect(
    val cpBuildSuccessEffect: CpUpgradeEffectBean
) : RoomEffect() {
    /**
     * The key is a fixed string, so every instance of this class shares one cached view within a
     * given player's resourceCache.
     */
    val cacheKey = "CpLevelUpgradeEffect"
    /**
     * The description view is rendered at 383 by 35 dp, whatever size the inflated layout asks
     * for.
     */
    private val viewWidth = dp(383f)
    private val viewHeight = dp(35f)
    override fun fetchImage(
        player: RoomEffectPlayer,
        resource: Resource,
        callback: (Bitmap?) -> Unit
    ) {
        when (resource.tag) {
            "Avatar" -> {
                loadPic(
                    url = cpBuildSuccessEffect.inUserAvatar,
                    callback = callback
                )
            }

            "text" -> {
                // On a cache miss the layout is inflated with the application context, forced
                // left-to-right and stored under cacheKey. On a hit the cached root is bound
                // again, and its text is overwritten below.
                val view = ((player.resourceCache[cacheKey] as View?) ?: let {
                        val view =
                            CpBuildSuccessDescBinding.inflate(LayoutInflater.from(App.instance)).root
                        view.layoutDirection = View.LAYOUT_DIRECTION_LTR
                        player.resourceCache[cacheKey] = view
                        view
                    })
                    .let { CpBuildSuccessDescBinding.bind(it) }
                // The text is a fixed string resource. The bean's inUserName and beInUserName are
                // not used anywhere in this class.
                view.textView.text = getStringById(R.string.voiceroom_cp_upgrade_desc)
                callback(
                    renderToBitmap(
                        player = player,
                        width = viewWidth,
                        height = viewHeight,
                        view = view.root
                    )
                )
            }

            "accepterprofile1" -> {
                // The "accepterprofile1" slot gets beInUserAvatar, while "Avatar" gets
                // inUserAvatar.
                loadPic(
                    url = cpBuildSuccessEffect.beInUserAvatar,
                    callback = callback
                )
            }

            else -> {
                // Tags other than the three above get no image.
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
        player.vapView.startPlay(cpBuildSuccessEffect.screenUrl.resolveUrl())
    }

    data class CpUpgradeEffectBean(
        val screenUrl: String,
        val beInUserAvatar: String,
        val inUserAvatar: String,
        val inUserName: String,
        val beInUserName: String
    )
}
