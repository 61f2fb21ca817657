package com.model.room.widgets

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.ui.binding.MicSeatBinding as ViewBaseRoomMicAvatarBinding
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.loadSvga
import com.base.common.utils.playSvgaAsset
import com.base.common.utils.playSvgaUrl
import com.base.common.utils.resolveUrl
import com.base.common.widget.MySvgaImageView
import com.base.common.widget.RoomMicDiffuseView
import com.base.network.bean.RoomInfoBean
import com.cheers.samer.R
import com.lib.pag.PagImageHost
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView

/**
 * Mic seat view that builds its own binding from an inflated layout and shows either a seated user
 * (avatar, nickname, head frame, voice wave) or an empty or locked seat image, driven by
 * setMicInfo and then by setMicSoundLevel.
 */
class BaseRoomMicAvatar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val defaultValue = 0
    }
    /**
     * Assembled by hand in init from views found by id, so every field of the binding is non-null
     * once construction finishes.
     */
    val mBinding: ViewBaseRoomMicAvatarBinding

    @JvmField
    var emptyMicSeatImgId: Int = 0
    @JvmField
    var emptyMicSeatImgLockId: Int = 0
    @JvmField
    var avatarForegroundId: Int = 0
    @JvmField
    var micInfo: RoomInfoBean.MicInfo? = null

    init {
        // Inflated with attachToRoot false and then added explicitly, so the view is attached
        // exactly once and is still available as a value for the binding.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.view_base_room_mic_avatar, this, false)
        addView(view)
        val bottomGuideline: Guideline? = view.findViewById(R.id.bottomGuideline)
        // Each lookup below fails fast with the resource name of the missing id, so a layout
        // without one of these ids fails in the constructor rather than later on first use.
        bottomGuideline ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bottomGuideline)}")
        val civVoiceRoomMicBaseAvatar: ImageView? = view.findViewById(R.id.civVoiceRoomMicBaseAvatar)
        civVoiceRoomMicBaseAvatar ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.civVoiceRoomMicBaseAvatar)}")
        val ivAvatarForeground: ImageView? = view.findViewById(R.id.ivAvatarForeground)
        ivAvatarForeground ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivAvatarForeground)}")
        val ivAvatarStatus: ImageView? = view.findViewById(R.id.ivAvatarStatus)
        ivAvatarStatus ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivAvatarStatus)}")
        val ivVoiceRoomMicBaseAvatarBan: ImageView? = view.findViewById(R.id.ivVoiceRoomMicBaseAvatarBan)
        ivVoiceRoomMicBaseAvatarBan ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivVoiceRoomMicBaseAvatarBan)}")
        val name: TextView? = view.findViewById(R.id.name)
        name ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.name)}")
        val pagView: PagImageHost? = view.findViewById(R.id.pagVoiceRoomMicBaseAvatar)
        pagView ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.pagVoiceRoomMicBaseAvatar)}")
        val svgaView: MySvgaImageView? = view.findViewById(R.id.svgaVoiceRoomMicBaseAvatar)
        svgaView ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.svgaVoiceRoomMicBaseAvatar)}")
        val diffuseView: RoomMicDiffuseView? = view.findViewById(R.id.voiceWave)
        diffuseView ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.voiceWave)}")
        val ivGameReady: ImageView? = view.findViewById(R.id.ivGameReady)
        ivGameReady ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivGameReady)}")
        // The layout root must be a SquareConstraintLayout; any other root type throws
        // ClassCastException here.
        mBinding = ViewBaseRoomMicAvatarBinding(
            view as SquareConstraintLayout,
            civVoiceRoomMicBaseAvatar,
            ivAvatarForeground,
            ivAvatarStatus,
            ivVoiceRoomMicBaseAvatarBan,
            name,
            pagView,
            svgaView,
            diffuseView,
            ivGameReady
        )

        // Defaults used by setMicInfoForLock; callers may replace them before binding seat data.
        emptyMicSeatImgId = R.mipmap.ic_room_icon_voice_room_mic_empty
        emptyMicSeatImgLockId = R.mipmap.ic_room_icon_voice_room_mic_lock

        // Posted to the view's queue, so the square flag is set after the constructor returns
        // rather than during inflation.
        name.post { mBinding.rootView.isSquare = true }
    }

    // The seat adapters choose a seat's empty and locked images through these before setMicInfo.
    fun setEmptyMicSeatImgId(id: Int) { emptyMicSeatImgId = id }

    fun setEmptyMicSeatImgLockId(id: Int) { emptyMicSeatImgLockId = id }

    fun setAvatarForegroundId(id: Int) { avatarForegroundId = id }

    /**
     * Stores micInfo, which setMicSoundLevel reads later, so this must be called before sound
     * levels arrive. A seated user gets avatar, status and wave; a seat without a user stops the
     * wave and shows the lock or empty image.
     */
    fun setMicInfo(micInfo: RoomInfoBean.MicInfo?) {
        // Clears the foreground first so a recycled seat that became empty does not keep the
        // previous user's overlay; setMicInfoForAvatar reloads it for a seated user.
        ImageViewUtils.loadImageWithPlaceholder(
            mBinding.ivAvatarForeground,
            null,
            0,
            0,
            0
        )
        this.micInfo = micInfo
        if (micInfo != null) {
            val user = micInfo.user
            if (user != null) {
                val rawAvatar = user.avatar
                val avatar = resolveUrl(rawAvatar)
                setMicInfoForAvatar(avatar)
                setMicInfoForStatus(micInfo.status)
                val rawWave = user.micWearUrl
                val waveUrl = resolveUrl(rawWave)
                // The wave counts as a custom animation when it is a PAG url or contains ".svga"
                // in any case, so "wave.SVGA" plays the user's file, while null or "wave.png"
                // falls back to the bundled default asset.
                val isSvga = SVGAImageView.isPagUrl(waveUrl) ||
                    (waveUrl != null && waveUrl.contains(".svga", true))
                if (isSvga) {
                    // The url and default flag are kept on the wave view so setMicSoundLevel can
                    // replay the same animation after its drawable is gone.
                    mBinding.diffuseView.svgaUrl = waveUrl
                    mBinding.diffuseView.useDefaultWave = false
                    playSvgaUrl(mBinding.diffuseView, waveUrl)
                } else {
                    mBinding.diffuseView.svgaUrl = "room_mic_wave_default.svga"
                    mBinding.diffuseView.useDefaultWave = true
                    playSvgaAsset(mBinding.diffuseView, "room_mic_wave_default.svga")
                }
            } else {
                mBinding.diffuseView.stop()
                // Only the exact string "LOCK" selects the lock image; a null seat passes null and
                // gets the empty image.
                setMicInfoForLock(micInfo.lock)
            }
        } else {
            mBinding.diffuseView.stop()
            setMicInfoForLock(null)
        }
        // The nickname appears only when it is non-empty and headCustomized is true; every other
        // case writes an empty string so a reused view never keeps an old name.
        if (micInfo?.user?.nickname.isNullOrEmpty().not()) {
            val isShowNickname = micInfo?.user?.headCustomized == true
            if (isShowNickname) {
                mBinding.name.text = micInfo?.user?.nickname
            } else {
                mBinding.name.text = ""
            }
        } else {
            mBinding.name.text = ""
        }

        val head = micInfo?.user?.head
        val headResourceType = micInfo?.user?.headResourceType
        // Runs for empty seats too, where head and type are null, so a previous user's frame is
        // cleared.
        setMicInfoForHead(head, headResourceType)
        // Runs after setMicInfoForStatus, so the status icon's final visibility comes from isOpen
        // here.
        ViewUtils.setVisible(mBinding.ivAvatarStatus, micInfo != null && micInfo.isOpen)
    }

    /**
     * A head is shown by exactly one of the two players: PAG urls go to the PAG host and all
     * others to the SVGA view, and each branch clears or hides the other player.
     */
    fun setMicInfoForHead(head: String?, type: String?) {
        val pagView = mBinding.pagVoiceRoomMicBaseAvatar
        val svgaView = mBinding.svgaVoiceRoomMicBaseAvatar
        if (SVGAImageView.isPagUrl(head)) {
            val isPagVisible = pagView.visibility == VISIBLE
            // On switching into PAG mode the SVGA frame is cleared and the PAG host shown; when it
            // is already visible, both are left alone.
            if (!isPagVisible) {
                loadSvga(svgaView, null)
                pagView.visibility = VISIBLE
            }
            val sourceUrl = resolveUrl(head)
            val source = PagImageHost.Source(sourceUrl, false)
            // Sources are compared with !=, so binding an equal source again leaves the running
            // animation untouched instead of restarting it.
            val isDiffSource = pagView.source != source
            if (isDiffSource) {
                // The old animation is removed before the new one is checked, so a source that
                // fails the .pag test leaves the host empty.
                pagView.source = null
                pagView.clearPag()
                // Only load sources whose asset name or URI path ends with .pag
                val path = source.url.trim()
                var isPagSource = false
                if (path.isNotEmpty()) {
                    isPagSource = if (path.startsWith("assets://")) {
                        path.removePrefix("assets://")
                            .substringBefore('?')
                            .substringBefore('#')
                            .endsWith(".pag", true)
                    } else {
                        Uri.parse(path).path?.endsWith(".pag", true) == true
                    }
                }
                if (isPagSource) {
                    pagView.source = source
                    pagView.startLoad()
                }
            }
        } else {
            // Clears and hides the PAG host, then hands head and type to the SVGA loader.
            pagView.source = null
            pagView.clearPag()
            pagView.visibility = GONE
            loadSvga(svgaView, head, type)
        }
    }

    fun setMicInfoForAvatar(avatar: String?) {
        val url = resolveUrl(avatar)
        // Loaded at a fixed 66 dp by 66 dp size.
        ImageViewUtils.loadImageWithSize(
            mBinding.civVoiceRoomMicBaseAvatar,
            url,
            DensityUtils.dpToPx(66f),
            DensityUtils.dpToPx(66f)
        )
        ImageViewUtils.loadResourceImage(
            mBinding.ivAvatarForeground,
            avatarForegroundId
        )
    }

    fun setMicInfoForStatus(status: String?) {
        // Only the exact string "OPEN" hides the icon; null or any other value shows it.
        if (status == "OPEN") {
            mBinding.ivAvatarStatus.visibility = INVISIBLE
        } else {
            mBinding.ivAvatarStatus.visibility = VISIBLE
        }
    }

    fun setMicInfoForLock(lockType: String?, ) {
        // Cleared first so the previous user's avatar cannot remain behind the seat image.
        ImageViewUtils.clearImage(mBinding.civVoiceRoomMicBaseAvatar)
        if (lockType == "LOCK") {
            ImageViewUtils.loadResourceImage(
                mBinding.civVoiceRoomMicBaseAvatar,
                emptyMicSeatImgLockId
            )
        } else {
            ImageViewUtils.loadResourceImage(
                mBinding.civVoiceRoomMicBaseAvatar,
                emptyMicSeatImgId
            )
        }
    }

    /**
     * No user on the seat stops the wave. Levels of 2 or below change nothing, so the wave is
     * never stopped here for silence.
     */
    fun setMicSoundLevel(level: Float) {
        val user = micInfo?.user
        if (user == null) {
            mBinding.diffuseView.stop()
            return
        }
        if (level > 2f) {
            // Records the time of the last level above the threshold on the wave view.
            mBinding.diffuseView.lastDrawTime = System.currentTimeMillis()
            val noDrawable = mBinding.diffuseView.drawable == null
            val hasSvgaUrl = !mBinding.diffuseView.svgaUrl.isNullOrEmpty()
            when {
                // Order matters: a missing drawable is restored from the bundled asset when the
                // default wave is set, otherwise from the stored url; only a view that still holds
                // an animation reaches the last branch.
                noDrawable && hasSvgaUrl && mBinding.diffuseView.useDefaultWave -> {
                    playSvgaAsset(mBinding.diffuseView, "room_mic_wave_default.svga")
                }

                noDrawable && hasSvgaUrl -> {
                    val svgaUrl = mBinding.diffuseView.svgaUrl
                    if (svgaUrl != null) {
                        playSvgaUrl(mBinding.diffuseView, svgaUrl)
                    }
                }

                else -> {
                    // Restarts the diffuse effect only when the view cannot draw but still has an
                    // SVGA drawable or is playing; for example level 5 with canDraw false and an
                    // SVGADrawable loaded calls startDiffuse(0).
                    if (!mBinding.diffuseView.canDraw &&
                        (mBinding.diffuseView.drawable is SVGADrawable || mBinding.diffuseView.isPlaying)
                    ) {
                        mBinding.diffuseView.startDiffuse(0)
                    }
                }
            }
        }
    }
}
