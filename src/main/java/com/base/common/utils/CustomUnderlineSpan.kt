package com.base.common.utils

/** An underline of its own colour and thickness in pixels (the login agreement's links). */
typealias CustomUnderlineSpan = ColorUnderlineSpan
