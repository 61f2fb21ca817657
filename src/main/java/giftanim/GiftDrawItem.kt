package giftanim

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import giftnode.TrajectoryNode
import java.util.LinkedList

/**
 * One gift in flight: its picture, drawn [scale] px wide at full size, and the legs of its flight
 * now running (nodeQueue, starting with the root leg).
 */
class GiftDrawItem(val bitmap: Bitmap, root: TrajectoryNode, val scale: Float) {
    val nodeQueue = LinkedList<TrajectoryNode>().apply { add(root) }
    val childNodes = ArrayList<TrajectoryNode>()
    val nextNodes = ArrayList<TrajectoryNode>()
    val srcRect = Rect()
    val bitmapRect = Rect(0, 0, bitmap.width, bitmap.height)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
}
