/*
 * A TextureView that forwards each incoming touch event to every listener on its player's
 * sankcphmmer, but only while the player is set and its saveibgomer() returns true.
 */
package animview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.TextureView
import com.tencent.qgame.animplayer.AnimPlayer

class AnimTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {

    var player: AnimPlayer? = null

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (player != null && player!!.saveibgomer() && event != null) {
            player?.sankcphmmer?.listeners?.forEach {
                it.onTouchEvent(event)
            }
        }
        // Normal dispatch always runs afterward, so forwarding never consumes the event.
        return super.dispatchTouchEvent(event)
    }

}
