package com.base.common.utils

import com.base.common.utils.log.AppLogger

/** Log points go to the app's log files through AppLogger. */
typealias LogPoint = AppLogger
