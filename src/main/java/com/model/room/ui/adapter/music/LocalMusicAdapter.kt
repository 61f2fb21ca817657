/*
 * Builds and fills the rows of a local music list. createBinding inflates item_local_music and
 * checks four child views before wrapping them in a MarqueeItemBinding. convert writes one
 * non-null LocalMusicBean into that binding: the file name, a formatted duration, a checked or
 * unchecked box taken from isChecked, and a divider that is hidden on the last row.
 */
package com.model.room.ui.adapter.music

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.DateUtils2
import com.base.common.utils.getStringById
import com.base.common.widget.MarqueeTextView
import com.cheers.samer.R
import app.ui.binding.MarqueeItemBinding
import media.LocalMedia as LocalMusicBean
import views.ViewFinder

class LocalMusicAdapter : BaseBindingAdapter<LocalMusicBean?, MarqueeItemBinding>() {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): MarqueeItemBinding {
        val view = layoutInflater.inflate(R.layout.item_local_music, parent, false)
        // 逐个查找必需控件，缺失时按资源名报错
        var missingId = R.id.divider
        val divider = ViewFinder.findChildViewById<View>(R.id.divider, view)
        if (divider != null) {
            missingId = R.id.ivCheckbox
            val ivCheckbox = ViewFinder.findChildViewById<ImageView>(R.id.ivCheckbox, view)
            if (ivCheckbox != null) {
                missingId = R.id.tvMusicDuring
                val tvMusicDuring = ViewFinder.findChildViewById<TextView>(R.id.tvMusicDuring, view)
                if (tvMusicDuring != null) {
                    missingId = R.id.tvMusicName
                    val tvMusicName = ViewFinder.findChildViewById<MarqueeTextView>(R.id.tvMusicName, view)
                    if (tvMusicName != null) {
                        return MarqueeItemBinding(
                            view as ConstraintLayout,
                            divider,
                            ivCheckbox,
                            tvMusicDuring,
                            tvMusicName
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun convert(helper: ViewBindingHolder, item: LocalMusicBean?) {
        // A null item returns before the binding is touched, so the row keeps whatever its views
        // last showed.
        val item = item ?: return
        (helper.binding as MarqueeItemBinding).run {
            marqueeText.text = item.fileName
            // The duration is divided by 1000 before formatting; for example, 185000 becomes 185,
            // and the formatted result is inserted into the voiceroom_text_music_during string.
            nameText.text = String.format(
                getStringById(R.string.voiceroom_text_music_during),
                DateUtils2.formatElapsedHms(item.duration / 1000)
            )
            ivCheckbox.setImageResource(if (item.isChecked) R.mipmap.ic_check_box_check else R.mipmap.ic_check_box_uncheck)
            // INVISIBLE, unlike GONE, keeps the divider's space. Only the row whose layoutPosition
            // equals data.size - 1 hides it.
            divider.visibility =
                if (helper.layoutPosition == data.size - 1) View.INVISIBLE else View.VISIBLE
        }
    }
}
