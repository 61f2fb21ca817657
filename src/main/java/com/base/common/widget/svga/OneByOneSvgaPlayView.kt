/*
 * Plays one SVGA clip at a time, decoded through SVGAParser from a resolved URL, and reports the
 * outcome to an AnimListener. play replaces anything queued and hands the path to playNext, which
 * first offers it to playIfPag and decodes through the parser only when that returns false. Every
 * playNext and stopAndRecycle bumps playId, and each async callback compares the id it captured
 * with the current one, so results of superseded requests are dropped or freed. The init callback
 * ties the end of a clip to stopAndRecycle, then playNext, then onFinish.
 */
package com.base.common.widget.svga

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.base.common.base.app.App
import com.base.common.utils.resolveUrl
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.net.URL
import java.util.LinkedList

class OneByOneSvgaPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    private val downloader: SVGAParser = SVGAParser(App.instance)
    /**
     * Request generation counter: starting at 0, play("a") makes it 1, and a stopAndRecycle before
     * the parse returns makes it 2, so the PlayCallback holding 1 frees the decoded bitmaps
     * instead of showing them.
     */
    var playId = 0


    /**
     * True only while a parser decode for the current id is outstanding; it is cleared on that
     * decode's result, on stop, and when playIfPag takes the path.
     */
    var downloading = false
    private val pendingPaths = LinkedList<String>()
    /**
     * The renamed setter keeps the property's JVM setter from clashing with setAnimListener, which
     * has the same signature.
     */
    @set:JvmName("assignAnimListener")
    var animListener: AnimListener? = null

    fun setAnimListener(listener: AnimListener?) {
        animListener = listener
    }

    init {
        loops = 1
        callback = object : SVGACallback {
            override fun onFinished() {
                stopAndRecycle()
                playNext()
                animListener?.onFinish()
            }

            override fun onStep() {
            }
        }
    }


    fun play(path: String) = resolveUrl(path).let {
        pendingPaths.clear()
        releasePag()
        pendingPaths.add(it)
        playNext()
    }

    fun playNext() {
        if (pendingPaths.isNotEmpty()) {
            val nextPath = pendingPaths.pop()
            val currentPlayId = ++playId
            val progress = playIfPag(nextPath) {
                if (playId == currentPlayId){
                    playNext()
                    animListener?.onError()
                }
            }
            if (progress) {
                downloading = false
            } else {
                downloading = true
                downloader.decodeFromURL(URL(nextPath), PlayCallback(this, currentPlayId))
            }
        }
    }


    fun stopAndRecycle() {
        ++playId
        downloading = false
        // Bitmaps are collected while the drawable is still set, and recycled only after
        // clear returns.
        val bitmaps = (drawable as? SVGADrawable)?.let {
            extractBitmaps(it.videoItem)
        }
        clear()
        bitmaps?.forEach { it.recycle() }
    }

    companion object {
        // Reads the entity's private image map by reflection so its bitmaps can be recycled
        fun extractBitmaps(entity: SVGAVideoEntity): List<Bitmap>? {
            return try {
                val imageMapField = entity.javaClass.getDeclaredField("imageMap").apply {
                    isAccessible = true
                }
                val imageMap = imageMapField.get(entity) as? HashMap<*, *>
                imageMap?.values?.toList() as List<Bitmap>?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    class PlayCallback(
        svgaImageView: OneByOneSvgaPlayView,
        private val requestId: Int
    ) : SVGAParser.ParseCompletion {
        /**
         * Held weakly so a pending parse does not keep the view alive; if the view has been
         * collected, both results are ignored.
         */
        private val models = WeakReference(svgaImageView)

        override fun onError() {
            models.get()?.apply {
                if (playId == requestId) {
                    downloading = false
                    playNext()
                    animListener?.onError()
                }
            }
        }

        override fun onComplete(entity: SVGAVideoEntity) {
            models.get()?.apply {
                if (playId != requestId) {
                    // This is a superseded request, so its bitmaps are collected, the entity is
                    // cleared, and then the bitmaps are recycled, in the same order as
                    // stopAndRecycle.
                    val bitmaps = extractBitmaps(entity)
                    entity.clear()
                    bitmaps?.forEach { it.recycle() }
                } else {
                    downloading = false
                    setImageDrawable(SVGADrawable(entity))
                    startAnimation()
                }
            }
        }

    }

}
