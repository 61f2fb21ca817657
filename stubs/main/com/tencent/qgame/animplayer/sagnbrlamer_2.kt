package com.tencent.qgame.animplayer

/** Part of the plain VAP player stand-in: the configuration type under the short name some callers use. */
typealias sagnbrlamer_2 = AnimConfig
