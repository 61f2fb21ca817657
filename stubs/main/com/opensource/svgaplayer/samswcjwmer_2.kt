package com.opensource.svgaplayer

/** Part of the plain SVGA player stand-in: the drawable type under the short name some callers use. */
typealias samswcjwmer_2 = SVGADrawable
