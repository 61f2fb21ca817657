package com.base.common.widget.playresource

/** The room screens' names for a resource to play. */
typealias PlayResource = PlayResourceData
typealias PlayResourceRequest = PlayResourceData
