/*
 * Adapts one object to many callback interfaces. The constructor stores a target and an integer
 * tag. Each callback casts target to the type it needs and forwards to it, and where a method has
 * several cases the tag chooses one. If the tag does not match the target's real type, the cast
 * throws ClassCastException. The file-level suppression lets the class reach members Kotlin would
 * normally keep out of sight, such as the CameraX internals below.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.netease.nimlib.m

import android.util.Pair
import android.view.View

import androidx.concurrent.futures.CallbackToFutureAdapter

import callback.ValueConsumer
import androidx.camera.core.privateField
import androidx.camera.core.setPrivateField

import androidx.camera.core.processing.SurfaceOutputImpl as CameraSurfaceOutput
import androidx.camera.core.processing.SurfaceEdge as CameraSurfaceState
import java.util.concurrent.atomic.AtomicReference as SurfaceSource

import androidx.camera.camera2.internal.compat.workaround.RequestMonitor as CaptureTracker

import com.base.network.utils.ToastUtils as ToastHelper
import com.cheers.samer.R
import com.model.chat.widgets.ChatQuickReplyView
import com.model.main.ui.adapter.wall.BaseWallAdapter
import com.model.room.bean.msgattachments.UpdateRoomAttachment
import com.model.room.ui.adapter.lucky_bag.SendLuckyBagSelectCoinAdapter
import com.model.room.ui.adapter.lucky_bag.SendLuckyBagSelectGiftAdapter
import com.model.room.ui.adapter.lucky_bag.SendLuckyBagSelectNumAdapter
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.SessionAckInfo

import gameconfig.GameFlags

import gameinstall.InstallCheckCallback

import gameload.DecodeThreadHolder
import gameload.InstallCheckTask

import gamestate.GameState

import okhttp3.Call as RealCall
import okhttp3.EventListener

import androidx.camera.view.TextureViewImplementation as TexturePreview

import roominfo.RoomInfoViewModel as RoomInfoLoader

import tech.renlefen.gip.core.GameInfo
import tech.renlefen.gip.logger.SudLogger

import honorwall.WallItem

/**
 * Routes several callback interfaces to the object held in [target];
 * [tag] selects which handler applies.
 */
class CallbackRouter(
    @JvmField val target: Any?,
    @JvmField val tag: Int
) : com.netease.nimlib.o.f.a<Any?, Any?>, com.netease.nimlib.network.d,
    com.chad.library.adapter.base.listener.OnItemClickListener, CallbackToFutureAdapter.Resolver<Any?>,
    EventListener.Factory, com.netease.nimlib.net.a.d.b.a, ValueConsumer<Any?>, InstallCheckCallback {

    /**
     * Fixes tag at 11 and ignores spec, so attachCompleter on such an instance throws
     * NullPointerException.
     */
    constructor(target: SurfaceSource<*>, spec: String) : this(target, 11)

    /**
     * Ignores tag: any instance used as a ValueConsumer must hold a RoomInfoLoader, and each value
     * received replaces the loader's roomUpdate value.
     */
    override fun accept(value: Any?) {
        val detail = value as UpdateRoomAttachment.VoiceRoomInfoMsg.RoomInfo
        val lambda = target as RoomInfoLoader
        lambda.roomUpdate.value = detail
    }

    /**
     * Tag 2 casts the target to network.j and calls sagnbrlamer. Every other tag casts it to lbs.b
     * and calls saveibgomer. Both get the same flag.
     */
    override fun onNetworkCheckResult(networkAvailable: Boolean) {
        when (tag) {
            2 -> com.netease.nimlib.network.j.sagnbrlamer(target as com.netease.nimlib.network.j, networkAvailable)
            else -> com.netease.nimlib.push.a_2.saveibgomer(target as com.netease.nimlib.push.net.lbs.b, networkAvailable)
        }
    }

    /**
     * Ignores tag and passes data, code and error unchanged to saeqsudxmer along with the target.
     */
    override fun onResponse(data: String?, code: Int, error: Throwable?) {
        com.netease.nimlib.abtest.c.saeqsudxmer(target as com.netease.nimlib.abtest.c, data, code, error)
    }

    /**
     * Writes the result into the task's shared GameInfo, then calls onStep(1) whether or not the
     * game is installed.
     */
    override fun onInstallChecked(gamePath: String?, isInstalled: Boolean, resetAllowed: Boolean) {
        val task = target as InstallCheckTask
        SudLogger.d(DecodeThreadHolder.TAG, "isGameInstalled isInstalled=$isInstalled")
        val threadHolder = task.threadHolder
        // All three conditions force isInstalled to false and leave gamePath as it was. For
        // example, resetAllowed=true, enabled=true and state 4 store false even when
        // isInstalled=true.
        if (resetAllowed && GameFlags.enabled && GameState.current == 4) {
            threadHolder.gameInfo.isInstalled = false
        } else {
            val gameInfo: GameInfo = threadHolder.gameInfo
            gameInfo.gamePath = gamePath
            gameInfo.isInstalled = isInstalled
        }
        threadHolder.listener.onStep(1)
    }

    /**
     * Writes the completer into a private field chosen by tag, so the target can later complete
     * the future. The returned string is the description CallbackToFutureAdapter attaches to that
     * future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = when (tag) {
        11 -> throw NullPointerException()
        // CameraX keeps these holders private to its own packages, which only its own classes reach directly.
        12 -> {
            target!!.setPrivateField("mCompleter", completer)
            "SettableFuture hashCode: " + target.hashCode()
        }
        13 -> {
            target!!.setPrivateField("mCloseFutureCompleter", completer)
            "SurfaceOutputImpl close future complete"
        }
        14 -> {
            target!!.setPrivateField("mStartRequestCompleter", completer)
            "RequestCompleteListener[${target}]"
        }
        else -> {
            (target!!.privateField("mNextFrameCompleter") as SurfaceSource<Any?>).set(completer)
            "textureViewImpl_waitForNextFrame"
        }
    }

    /**
     * Returns the same target for every call, so all calls share one EventListener and any state
     * it keeps.
     */
    override fun create(call: RealCall): EventListener =
        target as EventListener

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (tag) {
            // Tags 8 and 10 move a single selection and redraw both the old row and the new one.
            // With old 2 and a click on 5, rows 2 and 5 refresh.
            8 -> {
                val adapter = target as SendLuckyBagSelectCoinAdapter
                val old = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(old)
                adapter.notifyItemChanged(position)
            }
            9 -> {
                val adapter = target as SendLuckyBagSelectGiftAdapter
                val old = adapter.selectedIndex
                adapter.selectedIndex = position
                adapter.notifyItemChanged(old)
                adapter.notifyItemChanged(position)
                // The gift callback runs only when the new index yields a gift.
                if (adapter.getSelectedGift() != null) {
                    val lambda = adapter.selectedGiftHolder
                    lambda?.invoke()
                }
            }
            10 -> {
                val adapter = target as SendLuckyBagSelectNumAdapter
                val old = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(old)
                adapter.notifyItemChanged(position)
            }
            16 -> {
                val adapter = target as BaseWallAdapter<WallItem, *>
                // Outside selection mode, the click is only forwarded as a position to
                // itemClickListener.
                if (adapter.selectionMode) {
                    val item = adapter.data[position]
                    val cvalue = item as WallItem
                    val id = cvalue.selectKey
                    val selectedList = adapter.selectedKeys

                    // A click toggles the item's selectKey, and the list is capped at viewType
                    // entries. With viewType 3 and three keys held, a new key shows
                    // text_select_max and returns before any redraw or listener call. Clicking an
                    // already selected key always removes it.
                    when {
                        selectedList.contains(id) -> selectedList.remove(id)
                        selectedList.size == adapter.viewType -> {
                            ToastHelper.show(R.string.text_select_max)
                            return
                        }
                        else -> selectedList.add(id)
                    }
                    // After any change the whole list is redrawn, and the listener then gets the
                    // new count and false.
                    adapter.notifyDataSetChanged()
                    val lambda = adapter.selectionChangeListener
                    lambda?.invoke(selectedList.size, false)
                } else {
                    val lambda = adapter.itemClickListener
                    lambda?.invoke(position)
                }
            }
            else -> {
                // Any other tag treats the target as ChatQuickReplyView. The item text comes from
                // the adapter passed into this call, and it is read only when a listener is set.
                val quickReplyView = target as ChatQuickReplyView
                val lambda = quickReplyView.onItemClickListener
                if (lambda != null) {
                    val item = adapter.getItem(position) as String
                    lambda.invoke(item)
                }
            }
        }
    }

    /**
     * The tag decides both the target's type and the input's type. Tag 4 returns whether the
     * string is in the target set. The other cases return whatever their helper returns, and tags
     * outside 0, 1, 4, 5 and 6 go to samswcjwmer.
     */
    override fun transform(o: Any?): Any? = when (tag) {
        0 -> b.sagnbrlamer(target as b, o as SessionAckInfo)
        1 -> j.sagnbrlamer(target as List<*>, o as IMMessage)
        4 -> (target as Set<String>).contains(o as String)
        5 -> com.netease.nimlib.session.a.c.saedvjrzmer(target as com.netease.nimlib.session.a.c, o as Pair<*, *>)
        6 -> com.netease.nimlib.session.j.safrclvymer(target as Pair<*, *>, o as IMMessage)
        else -> com.netease.nimlib.abtest.c.samswcjwmer(
            target as com.netease.nimlib.abtest.a.b,
            o as com.netease.nimlib.abtest.a.d
        )
    }
}
