/*
 * Holds a chat animation's URL, its type and an optional resource fetcher.
 */
package com.base.common.widget.playresource

import resourcefetch.FetchResource

data class ChatPlayResourceData(
    val resourceUrl: String,
    val resourceType: ChatAnimTypeEnum,
    val fetchResource: FetchResource? = null
)
