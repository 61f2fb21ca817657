/*
 * Pairs an SVGA video entity with room state and a buffer of sprite entries, each holding an
 * optional key, text and report view model.
 */
package svga

import com.opensource.svgaplayer.SVGAVideoEntity
import report.ChatReportViewModel
import holder.EntryBuffer
import holder.RoomStateHolder

open class SvgaEntityHolder(
    val videoItem: SVGAVideoEntity
) {
    inner class SpriteEntry(
        var key: String? = null,
        var text: String? = null,
        var report: ChatReportViewModel? = null,
    )

    val roomState = RoomStateHolder()

    val spriteEntries = EntryBuffer<SpriteEntry>(
        // 容量按精灵数量，至少为 1
        maxOf(1, videoItem.spriteList.size)
    )
}
