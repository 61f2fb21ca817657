package com.base.common.utils

import com.base.common.widget.MySvgaImageView
import com.opensource.svgaplayer.SVGAImageView

/** Stops the view's SVGA animation and clears what it showed. */
fun clearSvga(view: SVGAImageView) = view.stopAnimation(true)

@JvmName("clearSvgaOf")
fun SVGAImageView.clearSvga() = clearSvga(this)

/** Plays an SVGA file from the app's assets; a null name loads nothing. */
fun loadDefaultSvga(view: MySvgaImageView, fileName: String?) = view.loadSvgaAsset(fileName)

fun MySvgaImageView.playSvga(fileName: String?) = loadSvgaAsset(fileName)

/** Plays an SVGA (or shows an image) from an address; a null address loads nothing. */
fun loadSvgaUrl(view: MySvgaImageView, url: String?) = view.loadSvgaByUrl(0, 0, url)

/** Plays an SVGA file from the app's assets. */
fun MySvgaImageView.loadSvga(fileName: String?) = loadSvgaAsset(fileName)

/** Plays an SVGA from an address at the given size, through the room's SVGA cache where a room set it up. */
fun MySvgaImageView.loadSvga(url: String?, width: Int, height: Int) {
    RoomSvgaHelper.requireInstance()?.loadSvga(this, url, width, height) ?: loadSvgaByUrl(0, 0, url)
}

/** Plays an SVGA from an address (an image address shows the image); a null address clears the view. */
fun playSvgaUrl(view: MySvgaImageView, url: String?) = loadSvgaUrl(view, url)

/** Plays an SVGA file from the app's assets. */
fun playSvgaAsset(view: MySvgaImageView, fileName: String?) = loadDefaultSvga(view, fileName)

/**
 * Plays a head or frame resource from an address through the room's SVGA cache; the address tells
 * an SVGA from an image, so type, the resource type sent beside it, chooses nothing here.
 */
@JvmName("loadSvgaOf")
fun MySvgaImageView.loadSvga(url: String?, type: String?) = loadSvga(url, 0, 0)

fun loadSvga(view: MySvgaImageView, url: String?, type: String? = null) = view.loadSvga(url, type)

/** Plays the SVGA (or shows the image) at an address in this view; a null address clears it. */
fun MySvgaImageView.setSvgaUrl(url: String?) = loadSvgaByUrl(0, 0, url)
