/*
 * Contract for an animation player covering mode, AnimConfig loading that can throw
 * InterruptedException or JSONException, touch input, and stop, pause and destroy.
 */
package selrenor

import android.view.MotionEvent

import com.tencent.qgame.animplayer.AnimConfig

import org.json.JSONException

interface PlayerController {
    fun setMode(mode: Int)

    @Throws(InterruptedException::class, JSONException::class)
    fun loadConfig(config: AnimConfig): Int

    fun onTouchEvent(event: MotionEvent)

    fun onDestroy()

    fun stop()

    fun pause()
}
