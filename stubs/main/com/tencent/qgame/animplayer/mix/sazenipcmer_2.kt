package com.tencent.qgame.animplayer.mix

/** Part of the plain VAP player stand-in: the resource type under the short name some callers use. */
typealias sazenipcmer_2 = Resource
