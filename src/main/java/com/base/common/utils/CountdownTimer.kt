package com.base.common.utils

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A screen's countdown state: its sound player, a main-thread handler with the tick it posts, and
 * a coroutine scope; the screen releases all of them when it goes away.
 */
class CountdownTimer(val context: Context) {
    var mediaPlayer: MediaPlayer? = null
    val handler = Handler(Looper.getMainLooper())
    val runnable = Runnable { }
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
