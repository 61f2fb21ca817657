/*
 * Paints a background drawable behind a barrage item; the sazenipcmer override only defers to the
 * superclass, and safrclvymer sizes the drawable from the given corner plus the item's saecomwvmer
 * and sasuvalumer values.
 */
package barrage

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import com.base.common.base.app.BaseApplication
import com.cheers.samer.R
import saaaovoamer.sagnbrlamer_2
import samaxoxwmer.saveibgomer_2
import sawnprepmer.sazenipcmer_2

class RoomBarrageRenderer : sazenipcmer_2() {

    private var paint = Paint()

    override fun sazenipcmer(danmaku: saveibgomer_2, paint: TextPaint, fromWorkerThread: Boolean) {
        super.sazenipcmer(danmaku, paint, fromWorkerThread)
    }

    override fun safrclvymer(danmaku: saveibgomer_2, canvas: Canvas, left: Float, top: Float) {
        // Each edge is truncated on its own, so left 10.7 with saecomwvmer 100 gives 10 to 110.
        val boundRect = Rect(left.toInt(), top.toInt(), (left + danmaku.saecomwvmer).toInt(), (top + danmaku.sasuvalumer).toInt())
        var drawableBg = sagnbrlamer_2.getDrawable(BaseApplication.instance.appContext(), R.drawable.draw_room_bg_voice_room_item_barrage)
        drawableBg?.bounds = boundRect
        drawableBg?.draw(canvas)
    }
}
