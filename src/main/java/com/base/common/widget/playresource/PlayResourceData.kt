/*
 * Describes one effect: its URL, format, the category that stop-by-type matches, and an optional
 * fetcher.
 */
package com.base.common.widget.playresource

import resourcefetch.FetchResource

data class PlayResourceData(
    val resourceUrl: String,
    val resourceType: AnimType,
    val playAnimType: PlayAnimType = PlayAnimType.OTHER,
    val fetchResource: FetchResource? = null
)
