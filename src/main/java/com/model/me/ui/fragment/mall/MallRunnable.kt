/*
 * Bundles many small deferred UI and library actions into one Runnable, so a single class can be
 * posted to handlers. The integer type, fixed at construction, decides which branch run takes and
 * what target is cast to. Every branch casts target to the type it expects, so a mismatched pair
 * fails with a cast error when run rather than when posted. Any type outside 0 to 28 reaches the
 * else branch, which treats target as an AnimView.
 */
package com.model.me.ui.fragment.mall

import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import anim.AnimCallback

import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.playSvga
import com.base.network.utils.DeviceInfo2
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.model.room.ui.activity.voiceroomPreview.RoomCustomBgPreviewActivity
import com.model.room.ui.dialog.InviteRulesDialog
import com.model.room.ui.dialog.giftDialog.RoomGiftDialog
import com.model.room.ui.dialog.lucky_bag.OpenLuckBagDialog
import com.model.room.ui.dialog.music.RoomFloatingMusicPlayerDialog
import com.model.room.ui.fragment.pk.RoomPkMicLayoutFragment
import com.model.room.ui.fragment.voiceroomAc.RoomAnimRocketActFragment
import com.model.room.ui.fragment.voiceroomFloating.RoomExpandedFloatingButtonFragment
import com.model.room.ui.fragment.voiceroomFloating.RoomFloatingButtonFragment
import com.model.room.widgets.BaseRoomMicAvatar
import com.model.room.widgets.BaseRoomMsgAvatar
import com.model.room.widgets.HomeRoom_NO_USER_MemberView
import com.netease.nimlib.chatroom.a.a
import com.netease.nimlib.m.d
import com.netease.nimlib.push.websocket.c
import com.netease.nimlib.push.net.a_2
import com.opensource.svgaplayer.SVGAParser
import com.ss.bytertc.audio.device.hwearback.ovm.OVMAuthManager
import com.ss.bytertc.engine.handler.RTCVideoProcessor
import com.ss.bytertc.engine.utils.TextureHelper
import com.ss.bytertc.engine.video.impl.NativeBufferVideoFrame
import com.ss.bytertc.engine.video.impl.WebrtcWrapperVideoFrame
import com.tencent.qgame.animplayer.AnimView

import databinding.ExpandedFloatingButtonBinding
import databinding.LuckyBagFloatBinding

import com.just.agentweb.JsAccessEntrace as JsBridgeImpl

import router.BundleUtils


import jsbridge.LangCode as LangBody

/**
 * Runnable shared by several posted tasks; [type] selects which task runs on [target].
 */
class MallRunnable(val target: Any?, val type: Int) : Runnable {

    /**
     * Pairs the callback with type 28, whose branch simply invokes it.
     */
    constructor(callback: AnimCallback) : this(callback, 28)

    override fun run() {
        when (type) {
            0 -> {
                val fragment = target as ShopGoodsFragment
                // Copies the measured height of the top layout onto the spacer so the content
                // below starts under it; before layout that height is still 0, so this must be
                // posted to run after layout.
                fragment.binding.spaceView.layoutParams.height =
                    fragment.binding.topLayout.height
                // Changing layoutParams alone does not trigger a new layout pass; requestLayout
                // applies the new height.
                fragment.binding.spaceView.requestLayout()
            }
            1 -> (target as RoomCustomBgPreviewActivity).showExitDialog()
            2 -> {
                val dialog = target as InviteRulesDialog
                val langCode = DeviceInfo2.getLanguage()
                // The language code is wrapped in a LangBody and serialised to JSON, which becomes
                // the single argument of the JavaScript function getLangCode.
                val json = Gson().toJson(LangBody(langCode)).toString()
                LogUtils.dTag(dialog.logTag, "callJsmethod=getLangCode  pairs=$json")
                val bridge = dialog.agentWeb?.jsAccessEntrace
                // If the web view has no bridge yet, the call is dropped without retry.
                if (bridge != null) {
                    bridge.callJs("getLangCode", *arrayOf(json))
                }
            }
            3 -> {
                val dialog = target as RoomGiftDialog
                if (!dialog.viewDestroyed && dialog.isAdded && dialog.isAdded) {
                    dialog.context
                }
            }
            4 -> {
                val holder = target as ViewBindingHolder
                // The holder's binding must be a LuckyBagFloatBinding; any other binding type
                // throws here.
                val svgaLuckyBagFloat = (holder.binding as LuckyBagFloatBinding).svgaLuckyBagFloat
                svgaLuckyBagFloat.playSvga("room_lucky_bag.svga")
            }
            5 -> {
                val dialog = target as OpenLuckBagDialog
                dialog.mBinding.svgaOpenLuckBag.playSvga("room_lucky_bag.svga")
            }
            6 -> {
                val dialog = target as RoomFloatingMusicPlayerDialog
                // Skips repositioning once the dialog is detached or while the user is dragging,
                // so a pending post cannot move the control under the finger.
                if (dialog.isAdded && !dialog.isDragging) {
                    // offsetY is scaled by screen density before use; for example, 100 at density
                    // 3.0 gives 300 px.
                    dialog.mBinding.musicMoveControlView
                        .updatePosition((dialog.offsetY * dialog.resources.displayMetrics.density).toInt(), true)
                }
            }
            7 -> {
                val fragmentManager = target as FragmentManager
                val existing = fragmentManager.findFragmentByTag("/model_room/RoomFloatingMusicPlayerDialog")
                // Shows the dialog only if no fragment with this tag is already added and state is
                // not yet saved, because showing after onSaveInstanceState throws.
                if (!fragmentManager.isStateSaved && (existing == null || !existing.isAdded)) {
                    // The router result is shown only if it is a DialogFragment; null or any other
                    // type is ignored.
                    val result = BundleUtils.getInstance().build("/model_room/RoomFloatingMusicPlayerDialog")
                        .navigation()
                    (result as? DialogFragment)?.show(fragmentManager, "/model_room/RoomFloatingMusicPlayerDialog")
                }
            }
            8 -> {
                val fragment = target as RoomPkMicLayoutFragment
                // Acts only while the fragment is bound: it clears the countdown flag and then
                // plays the PK background.
                if (fragment.isBinded) {
                    fragment.countdownActive = false
                    fragment.playPkBackground(fragment)
                }
            }
            9 -> {
                val fragment = target as RoomAnimRocketActFragment
                // Stopping first means that when the queue is empty, the running effect simply
                // ends and nothing is rescheduled.
                fragment.binding.vapBorderEffects.stop()
                val animQueue = fragment.animBeans
                if (!animQueue.isEmpty() && fragment.isAdded) {
                    // pop removes the bean, so each queued item plays once.
                    val bean = animQueue.pop()
                    fragment.binding.vapBorderEffects.setLoop(Int.MAX_VALUE)
                    val binding = fragment.binding
                    val animUrl = bean.borderAnimUrl
                    binding.vapBorderEffects.playFromUrl(animUrl)
                    // The new animation loops until it is stopped. This same step is scheduled 30000
                    // ms later for the next item, so each item plays for 30 s.
                    fragment.handler.postDelayed(this, 30000L)
                }
            }
            10 -> {
                val fragment = target as RoomExpandedFloatingButtonFragment
                // startAnimation runs only while the view exists, is attached and its root is visible.
                // Otherwise a late post does nothing.
                if (fragment.isAdded && fragment.view != null
                    && (fragment.binding as ExpandedFloatingButtonBinding).svgaLuckyBagFloat.isAttachedToWindow
                    && fragment.binding.root.visibility == View.VISIBLE
                ) {
                    (fragment.binding as ExpandedFloatingButtonBinding).svgaLuckyBagFloat.startAnimation()
                }
            }
            11 -> {
                val fragment = target as RoomFloatingButtonFragment
                // Same guards as type 10, applied to this fragment's svg view and rootView.
                if (fragment.isAdded && fragment.view != null
                    && fragment.binding.svg.isAttachedToWindow
                    && fragment.binding.rootView.visibility == View.VISIBLE
                ) {
                    fragment.binding.svg.startAnimation()
                }
            }
            12 -> {
                val avatar = target as BaseRoomMicAvatar
                val binding = avatar.mBinding
                // The font size is 44% of the name view's pixel height; for example, a 50 px view
                // gets 22 px text. The height is 0 before layout, so this must run after it.
                val textSize = binding.name.height * 0.44f
                val tvName = binding.name
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                // A TextView that uses marquee ellipsizing scrolls only while it is selected.
                tvName.isSelected = true
            }
            13 -> {
                val avatar = target as BaseRoomMsgAvatar
                val binding = avatar.binding
                // Same 0.44 ratio as type 12, applied to the message avatar's name.
                val textSize = binding.name.height * 0.44f
                val nameText = binding.name
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                nameText.isSelected = true
            }
            14 -> (target as HomeRoom_NO_USER_MemberView).scrollMembers()
            // Types 15 to 27 pass target to a method of the class it is cast to; each target must
            // be an instance of the class named in its branch.
            15 -> a.safrclvymer(target as a)
            16 -> d.sagnbrlamer(target as d)
            17 -> (target as com.netease.nimlib.n.d).e()
            18 -> com.netease.nimlib.push.e.d.sagnbrlamer(target as c)
            19 -> a_2.sagnbrlamer(target as a_2)
            20 -> com.netease.nimlib.push.net.lbs.c.safrclvymer(target as com.netease.nimlib.push.net.lbs.c)
            21 -> com.netease.nimlib.session.a.c.saeqsudxmer(target as com.netease.nimlib.session.a.c)
            // Nullable cast, so a null target skips onError; the other casts here are non-null and
            // throw on null.
            22 -> (target as SVGAParser.ParseCompletion?)?.onError()
            23 -> OVMAuthManager.sagnbrlamer(target as OVMAuthManager)
            24 -> RTCVideoProcessor.safrclvymer(target as RTCVideoProcessor)
            25 -> TextureHelper.saeqsudxmer(target as TextureHelper)
            26 -> NativeBufferVideoFrame.saveibgomer(target as NativeBufferVideoFrame)
            27 -> WebrtcWrapperVideoFrame.saveibgomer(target as WebrtcWrapperVideoFrame)
            28 -> (target as AnimCallback).invoke()
            else -> {
                // Fallback for every other type value: it clears the texture listener, drops the
                // inner TextureView reference and removes all child views, in that order, while
                // the reference is still available.
                val view = target as AnimView
                val textureView = view.innerTextureView
                textureView?.setSurfaceTextureListener(null)
                view.innerTextureView = null
                view.removeAllViews()
            }
        }
    }
}
