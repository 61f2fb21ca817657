/*
 * Drawing state for one bitmap: a square destination rect of bitmap width, a reusable source rect
 * and paint, node lists sized for four entries, and a work queue seeded with the root node.
 */
package anim

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect

import java.util.LinkedList

import animdata.LocationNode

class LocationSearchState(val bitmap: Bitmap, rootLocationTreeNode: LocationNode) {
    val width: Int = bitmap.width
    val dstRect = Rect(0, 0, width, width)
    val srcRect = Rect()
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    val subNodes = ArrayList<LocationNode>(4)
    val startNodes = ArrayList<LocationNode>(4)

    val queue = LinkedList<LocationNode>()

    init {
        queue.add(rootLocationTreeNode)
    }
}
