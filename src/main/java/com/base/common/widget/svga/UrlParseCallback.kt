/*
 * Parse completion for an SVGAImageView that shows the decoded clip only if the view still exists
 * and its svga_url tag still equals the url this callback was made for; failures are ignored.
 */
package com.base.common.widget.svga

import com.cheers.samer.R
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference

class UrlParseCallback(svgaImageView: SVGAImageView, val url: String) : SVGAParser.ParseCompletion {
    private val viewRef = WeakReference(svgaImageView)
    override fun onError() {

    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        viewRef.get()?.apply {
            // A later load that retagged the view makes this result stale, so it is dropped.
            if (url == getTag(R.id.svga_url)) {
                setImageDrawable(SVGADrawable(videoItem))
                // A detached view gets the drawable, but startAnimation runs only while the view is
                // attached.
                if(isAttachedToWindow){
                    startAnimation()
                }
            }
        }
    }
}
