package com.base.common.widget.svga

/** The play listener and parse callback under the names the players' users give them. */
typealias SvgaAnimListener = AnimListener
typealias PlayAnimListener = AnimListener
typealias SvgaParserCallback = UrlParseCallback
