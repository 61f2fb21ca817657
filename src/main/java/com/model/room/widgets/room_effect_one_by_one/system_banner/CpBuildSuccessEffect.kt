/*
 * Plays the CP-success animation from screenUrl and fills its image slots with the two users'
 * avatars and a fixed description strip drawn from a layout at 383x35 dp. Text requests always get
 * null. onDetach compares inUserRoomId with the current room. On a match it shows a toast;
 * otherwise it enters that room and finishes this activity once entry calls back.
 */
package com.model.room.widgets.room_effect_one_by_one.system_banner

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import descbinding.ViewCpBuildSuccessDescBinding
import com.base.common.base.app.BaseApplication
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.common.utils.ScreenUtils
import com.base.common.utils.getStringById
import com.base.common.utils.resolveUrl
import com.base.common.widget.room_effect_one_by_one.RoomEffect
import com.base.common.widget.room_effect_one_by_one.RoomEffectPlayer
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.tencent.qgame.animplayer.mix.Resource
import java.lang.ref.WeakReference

class CpBuildSuccessEffect(private val context: WeakReference<RoomActivity>, private val currentRoomId: String, private val cpBuildSuccessEffect: CpBuildSuccessEffectBean) :
    RoomEffect() {

    private val tag = "CpBuildSuccessEffect"

    private val width: Int = ScreenUtils.dpToPx(383f)
    private val height: Int = ScreenUtils.dpToPx(35f)

    override fun fetchText(
        player: RoomEffectPlayer,
        resource: Resource,
        callback: (String?) -> Unit
    ) {
        callback(null)
    }

    override fun fetchImage(
        player: RoomEffectPlayer,
        resource: Resource,
        callback: (Bitmap?) -> Unit
    ) {
        // "Avatar" takes inUserAvatar and "accepterprofile1" takes beInUserAvatar. The text slot
        // is matched by lowercase "text", and any other tag gets null.
        when (resource.tag) {
            "Avatar" -> {
                // cp对象
                loadPic(cpBuildSuccessEffect.inUserAvatar, callback)
            }
            "accepterprofile1" -> {
                // cp对象
                loadPic(cpBuildSuccessEffect.beInUserAvatar, callback)
            }
            "text" -> {

                // The view is inflated once per key and then reused from resourceCache;
                // left-to-right direction keeps the layout unchanged in RTL locales.
                val view = player.resourceCache.getOrPut(tag) {
                    ViewCpBuildSuccessDescBinding.bind(
                        LayoutInflater.from(BaseApplication.instance.context()).inflate(R.layout.view_cp_build_success_desc, null, false)
                    ).root.also {
                        it.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    }
                } as View

                ViewCpBuildSuccessDescBinding.bind(view).apply {
                    // The description comes from a fixed string resource, so the rendered strip
                    // never depends on the bean's names.
                    tvDesc.text = getStringById(R.string.voiceroom_build_cp_success_desc)
                }
                callback(renderToBitmap(player, width, height, view))

            }

            else -> {
                callback(null)
            }
        }
    }

    override fun play(player: RoomEffectPlayer) {
        player.vapView.startPlay(resolveUrl(cpBuildSuccessEffect.screenUrl))
    }

    /**
     * Always returns true; it is a plain method, not an override of RoomEffect.
     */
    fun isClickable(): Boolean {
        return true
    }

    override fun onDetach() {
        val inUserRoomId = cpBuildSuccessEffect.inUserRoomId
        // inUserRoomId is a non-null String, so there is no early return; a match with the current
        // room only shows a toast.
        if (inUserRoomId == currentRoomId) {
            ToastUtils.showToast(R.string.text_follow_room_haved)
        } else {
            context.get()?.let { activity ->
                EnterVoiceRoomUtils.enterVoiceRoom(activity.supportFragmentManager, inUserRoomId, null, {
                    // Called back by enterVoiceRoom: exits the current room, then finishes the
                    // activity.
                    activity.viewModel.exitRoom(activity)
                    activity.finish()
                })
            }
        }
    }


    /**
     * Payload for this effect: animation URL, both users' avatars and names, and the room id read
     * by onDetach. The two names are not read in this class.
     */
    data class CpBuildSuccessEffectBean(
        val screenUrl: String,
        val beInUserAvatar: String,
        val inUserAvatar: String,
        val inUserName: String,
        val beInUserName: String,
        val inUserRoomId: String
    )

}
