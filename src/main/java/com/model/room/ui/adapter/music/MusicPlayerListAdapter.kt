/*
 * Builds and fills the rows of the music player's list, marking the track that matches the
 * player's current music. createBinding requires five child views, and onCreateDefViewHolder
 * registers the delete, take-to-top and row views for child clicks. convert reads musicPlayerInfo
 * and isPlaying on every call to decide the name gradient and the playing animation. Both
 * properties are mutable, so new values affect a row only the next time it is converted.
 */
package com.model.room.ui.adapter.music

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.DateUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.getStringById
import com.base.common.widget.GradientTextView
import com.cheers.samer.R
import com.model.room.bean.MusicMediaPlayerState
import com.model.room.bean.MusicPlayerStatusBean
import app.ui.binding.RoomGradientBinding as MusicPlayerItemBinding
import music.MusicInfo as MusicItemBean
import views.ViewFinder

class MusicPlayerListAdapter(
    var musicPlayerInfo: MusicPlayerStatusBean?,
    var isPlaying: Boolean = false,
) :
    BaseBindingAdapter<MusicItemBean?, MusicPlayerItemBinding>() {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): MusicPlayerItemBinding {
        val view = layoutInflater.inflate(R.layout.item_music_player_list, parent, false)
        // 逐个查找必需控件，缺失时按资源名报错
        var missingId = R.id.ivDelete
        if (ViewFinder.findChildViewById<ImageView>(R.id.ivDelete, view) != null) {
            missingId = R.id.ivPlayingAnim
            val ivPlayingAnim = ViewFinder.findChildViewById<ImageView>(R.id.ivPlayingAnim, view)
            if (ivPlayingAnim != null) {
                missingId = R.id.ivTakeToTop
                val ivTakeToTop = ViewFinder.findChildViewById<ImageView>(R.id.ivTakeToTop, view)
                if (ivTakeToTop != null) {
                    val layout = view as ConstraintLayout
                    missingId = R.id.tvMusicDuring
                    val tvMusicDuring = ViewFinder.findChildViewById<TextView>(R.id.tvMusicDuring, view)
                    if (tvMusicDuring != null) {
                        missingId = R.id.tvMusicName
                        val tvMusicName = ViewFinder.findChildViewById<GradientTextView>(R.id.tvMusicName, view)
                        if (tvMusicName != null) {
                            return MusicPlayerItemBinding(
                                layout,
                                ivPlayingAnim,
                                ivTakeToTop,
                                tvMusicDuring,
                                tvMusicName
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder {
        return super.onCreateDefViewHolder(parent, viewType).apply {
            // These three ids are registered as child-click ids on each newly created holder.
            addChildClickViewIds(R.id.ivDelete, R.id.ivTakeToTop, R.id.musicItemView)
        }
    }

    override fun convert(helper: ViewBindingHolder, item: MusicItemBean?) {
        // The row counts as the current track only when its id equals currentMusic's id and
        // isPlaying is true. If both ids are null, for example with no player info and a null
        // item, they still compare equal.
        val isSameAsPlayItem =
            musicPlayerInfo?.currentMusic?.id == item?.id && isPlaying

        // The animation adds a stricter condition: the player state must be PLAYING. A matching,
        // playing track in any other state gets the gradient but no animation.
        val showMusicPlayAnim =
            musicPlayerInfo?.state == MusicMediaPlayerState.PLAYING && isSameAsPlayItem

        (helper.binding as MusicPlayerItemBinding).run {
            // Take-to-top is gone at position 0 and visible on every other row.
            ViewUtils.setVisibleOrGone(ivTakeToTop, helper.layoutPosition != 0)

            gradientText.text = item?.musicName
            gradientText.showGradient = isSameAsPlayItem

            ImageViewUtils.loadResourceImage(
                ivPlayingAnim,
                if (showMusicPlayAnim) {
                    R.mipmap.ic_room_music_playing_anim
                } else {
                    0
                }
            )

            // A null item shows a zero duration. Otherwise durationMs is divided by 1000; for
            // example, 245000 gives 245 for formatElapsedHms.
            val durationSeconds = if (item != null) item.durationMs / 1000 else 0L
            textView.text = String.format(
                getStringById(R.string.voiceroom_text_music_during),
                DateUtils2.formatElapsedHms(durationSeconds)
            )
        }
    }
}
