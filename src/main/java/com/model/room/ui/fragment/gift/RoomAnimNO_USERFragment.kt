/*
 * Plays full-screen gift banner animations in a voice room, one at a time, from a queue filled by
 * room-wide gift messages. initData turns each SendGiftAllRoomAttachment into one SystemAnimBean
 * per receiver and calls playNextAnim, which starts the next banner only when the isPlaying flag
 * allows it. The player's finish and stop callbacks set the flag back and post playNextAnim again,
 * so the queue drains in order. While a banner plays, the player asks the fetcher for its named
 * slots; currentAnim supplies the text, avatars and gift icon, so it must not change
 * mid-animation.
 */
package com.model.room.ui.fragment.gift

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import com.base.common.base.app.App
import com.base.common.base.base.BaseFragment
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.common.utils.ScreenUtils
import com.base.common.utils.SpannableTextBuilder
import com.base.common.utils.getStringById
import com.base.common.utils.resolveUrl
import com.base.common.utils.setVisibleOrGone
import com.base.common.view.videoPhotoView.throttleClick
import com.base.common.widget.svga.AnimListener
import com.base.network.utils.ToastUtils
import com.bumptech.glide.Glide
import com.cheers.samer.R
import com.google.gson.annotations.SerializedName
import com.model.room.bean.msgattachments.SendGiftAllRoomAttachment
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.utils.ResUtils
import com.tencent.qgame.animplayer.mix.Resource
import databinding.ItemSystemAnimTextBinding
import app.ui.binding.RoomAnimSystemBannerBinding
import sadvswpzmer.IFetchResource as ResourceFetcher
import target.SizedTarget

class RoomAnimNO_USERFragment : BaseFragment<RoomAnimSystemBannerBinding>() {
    // 共享语音房 ViewModel
    private val roomViewModel: RoomViewModel by activityViewModels()

    /**
     * Banners waiting to play, oldest first; items are added in the LiveData observer and removed
     * in playNextAnim, both on the main thread.
     */
    private val animQueue = ArrayList<SystemAnimBean>()

    /**
     * Despite its name, true means the player is idle and a new banner may start; playNextAnim
     * sets it to false and the player callbacks set it back to true.
     */
    @Volatile
    private var isPlaying = true

    /**
     * The banner now on screen; the resource fetcher and the click handler both read it.
     */
    private var currentAnim: SystemAnimBean? = null

    // 在类里声明懒加载的 Binding，只会被 inflate 一次
    private val textBinding: ItemSystemAnimTextBinding by lazy {
        val root = LayoutInflater.from(App.instance).inflate(R.layout.item_system_anim_text, null, false)
        ItemSystemAnimTextBinding.bind(root).also {
            // 强制从左到右布局
            it.root.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    /**
     * Fixed 413 by 100 pixel target for the rendered text slot, reused for every banner.
     */
    private val bitmap: Bitmap by lazy {
        Bitmap.createBitmap(413, 100, Bitmap.Config.ARGB_8888)
    }

    private val mCanvas: Canvas by lazy {
        Canvas(bitmap)
    }

    /**
     * The text layout is measured at exactly this size before being scaled onto the bitmap.
     */
    private val canvasWidth = ScreenUtils.dp(206f)
    private val canvasHeight = ScreenUtils.dp(50f)

    override fun createBinding(inflater: LayoutInflater) = RoomAnimSystemBannerBinding.inflate(inflater)

    override fun initView() {
    }

    override fun initListener() {
        binding.vapView.animListener = object : AnimListener {
            override fun onFinish() {
                isPlaying = true

                // Deferred to the view's message queue so the next banner starts after the player
                // has finished handling this callback.
                binding.clickView.post { playNextAnim() }

                binding.clickView.post(VisibilityRunnable(this@RoomAnimNO_USERFragment, 1))
            }

            override fun onStart() {
                binding.clickView.post(VisibilityRunnable(this@RoomAnimNO_USERFragment, 2))
            }

            override fun onStop() {
                isPlaying = true

                binding.clickView.post { playNextAnim() }

                binding.clickView.post(VisibilityRunnable(this@RoomAnimNO_USERFragment, 0))
            }
        }

        // Hidden until the player reports that a banner has started.
        binding.clickView.setVisibleOrGone(false)

        binding.clickView.throttleClick(500) {
            val roomId = currentAnim?.roomId ?: return@throttleClick
            val currentRoomId = roomViewModel.roomInfo.value?.roomId ?: return@throttleClick

            // The banner points at the room the user is already in, so the user gets a toast
            // instead of re-entering it.
            if (roomId == currentRoomId) return@throttleClick ToastUtils.showToast(R.string.text_follow_room_haved)

            // The callback leaves and closes the current room activity only when the host is a
            // RoomActivity.
            EnterVoiceRoomUtils.enterUserVoiceRoom(parentFragmentManager, roomId, "", {
                (activity as? RoomActivity)?.let {
                    roomViewModel.exitRoom(it)
                    it.finish()
                }
            })
        }

        // Fills the animation's named slots from currentAnim; slots with other tags get no
        // callback.
        binding.vapView.setFetchResource(object : ResourceFetcher {
            override fun fetchImage(source: Resource, callback: (Bitmap?) -> Unit) {
                when (source.tag) {
                    "text" -> {
                        textBinding.tvName.textDirection = View.TEXT_DIRECTION_LOCALE
                        textBinding.tvContent.textDirection = View.TEXT_DIRECTION_LOCALE
                        textBinding.tvName.text = " ${currentAnim?.sendUserNick} "

                        val spannable = SpannableTextBuilder()
                        val tipFormat = " ${getStringById(R.string.text_room_system_anim_gift_tip)} "
                        val tip = String.format(tipFormat, currentAnim?.toUserNick ?: "", currentAnim?.giftNum ?: "")
                        spannable.content.append(tip)
                        // 接收人昵称高亮
                        spannable.highlightLast(ResUtils.getColor(R.color.color_fffc47, App.instance), currentAnim?.toUserNick ?: "")
                        spannable.applyToView(textBinding.tvContent)

                        // 离屏测量布局后绘制到位图上
                        textBinding.root.requestLayout()
                        // The text view is never attached to a window, so it must be measured and
                        // laid out by hand before draw has anything to render.
                        textBinding.root.measure(
                            View.MeasureSpec.makeMeasureSpec(canvasWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(canvasHeight, View.MeasureSpec.EXACTLY)
                        )
                        textBinding.root.layout(0, 0, textBinding.root.measuredWidth, textBinding.root.measuredHeight)

                        val root = textBinding.root
                        // With the exact measure specs the root width equals canvasWidth, so if
                        // that comes out at 412 pixels the scale is 413 / 412, about 1.002, and
                        // the text fills the bitmap width.
                        val scale = bitmap.width.toFloat() / root.width
                        val matrix = Matrix()
                        matrix.setScale(scale, scale)
                        mCanvas.setMatrix(matrix)
                        // Clears the previous banner's text, because the bitmap is shared across
                        // banners.
                        mCanvas.drawColor(0, PorterDuff.Mode.CLEAR)
                        root.draw(mCanvas)
                        callback(bitmap)
                    }

                    "gifterprofile1" -> {
                        // Each image slot loads into a 150 by 150 target, and any failed or
                        // cleared load passes null to the callback.
                        Glide.with(requireActivity()).asBitmap().centerCrop().load(currentAnim?.weekStartUserAvatar.resolveUrl()).into(object : SizedTarget(150, 150) {
                            override fun onResourceReady(b: Any) = callback(b as Bitmap)

                            override fun onLoadFailed(e: Drawable?) = callback(null)

                            override fun onLoadCleared(p: Drawable?) = callback(null)
                        })
                    }

                    "gift1" -> {
                        Glide.with(requireActivity()).asBitmap().centerCrop().load(currentAnim?.giftIcon.resolveUrl()).into(object : SizedTarget(150, 150) {
                            override fun onResourceReady(b: Any) = callback(b as Bitmap)

                            override fun onLoadFailed(e: Drawable?) = callback(null)

                            override fun onLoadCleared(p: Drawable?) = callback(null)
                        })
                    }

                    "Avatar" -> {
                        Glide.with(requireActivity()).asBitmap().centerCrop().load(currentAnim?.sendUserAvatar.resolveUrl()).into(object : SizedTarget(150, 150) {
                            override fun onResourceReady(b: Any) = callback(b as Bitmap)

                            override fun onLoadFailed(e: Drawable?) = callback(null)

                            override fun onLoadCleared(p: Drawable?) = callback(null)
                        })
                    }
                }
            }

            override fun fetchText(source: Resource, callback: (String?) -> Unit) {

            }

            override fun releaseResource(errors: ArrayList<Resource>) {
            }
        })
    }

    override fun initData() {
        roomViewModel.giftList.observe(this) {
            val attachment = it
            // Gift messages are dropped while the mic state is not enabled; a null state counts as
            // disabled.
            if (roomViewModel.micState.value?.isMicEnabled() != true) return@observe
            if (attachment !is SendGiftAllRoomAttachment) return@observe

            attachment.data?.run {
                // One banner is queued per receiver, so a gift to three users plays three times
                // with the same sender and gift. A giftNum that is not numeric becomes null.
                this.recvUserInfo?.forEach { user ->
                    animQueue.add(
                        SystemAnimBean(
                            this.isWeekStartType,
                            this.weekStartUsername,
                            this.bannerUrl,
                            this.sendUserAvatar,
                            this.sendUserNick,
                            this.giftInfo?.giftIcon,
                            this.giftNum?.toIntOrNull(),
                            user?.avatar,
                            user?.nick,
                            this.weekStartUserAvatar,
                            this.roomId
                        )
                    )
                }
            }


            playNextAnim()
        }
    }

    private fun playNextAnim() {
        // Losing mic enablement discards every pending banner instead of keeping them for later.
        if (roomViewModel.micState.value?.isMicEnabled() != true) return animQueue.clear()

        if (animQueue.isEmpty()) return

        // A banner is already running, and its finish or stop callback will call this method
        // again.
        if (!isPlaying) return

        isPlaying = false

        // Set before playback starts, so the fetcher reads this banner's data when the player
        // requests slots.
        currentAnim = animQueue[0]
        animQueue.removeAt(0)
        binding.vapView.playFromUrl(currentAnim?.bannerUrl.resolveUrl())

    }

    /**
     * Field names follow the gift message JSON keys through SerializedName, so sendUserAvatar and
     * sendUserNick map to userAvatar and userNick.
     */
    data class SystemAnimBean(
        @SerializedName("isWeekStartType") val isWeekStartType: String?,
        @SerializedName("weekStartUsername") val weekStartUsername: String?,
        @SerializedName("bannerUrl") val bannerUrl: String?,
        @SerializedName("userAvatar") val sendUserAvatar: String?,
        @SerializedName("userNick") val sendUserNick: String?,
        @SerializedName("giftIcon") val giftIcon: String?,
        @SerializedName("giftNum") val giftNum: Int?,
        @SerializedName("toUserAvatar") val toUserAvatar: String?,
        @SerializedName("toUserNick") val toUserNick: String?,
        @SerializedName("weekStartUserAvatar") val weekStartUserAvatar: String?,
        @SerializedName("roomId") val roomId: String?
    )
}
