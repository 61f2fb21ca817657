/*
 * Checks ItemDividerDecoration's drawing by counting canvas calls instead of rendering pixels.
 * draw builds a RecyclerView whose adapter gives each row the view type listed for it, each row
 * 100 px tall, lays the list out at 1080 by 1920 so the rows become children, and calls onDraw
 * with a CountingCanvas. That canvas counts drawLine calls as lines and drawRoundRect calls as
 * cards. The tests then check both counts for different row-type lists and for the includeLast
 * flag.
 */
package decoration

import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rounded card and row lines the wallet, notification and conversation lists draw. */
@RunWith(RobolectricTestRunner::class)
class DividerDecorationTest {

    /**
     * Only these two calls are overridden, and neither calls super, so nothing is drawn; any other
     * draw method the decoration uses goes to Canvas and is not counted.
     */
    private class CountingCanvas : Canvas() {
        var lines = 0
        var cards = 0
        override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
            lines++
        }

        override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
            cards++
        }
    }

    private fun draw(decoration: ItemDividerDecoration, viewTypes: List<Int>): CountingCanvas {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = viewTypes.size
            override fun getItemViewType(position: Int) = viewTypes[position]
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // RecyclerView adds its children only in layout; without measure and layout onDraw would
        // find no rows and count zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return CountingCanvas().also { decoration.onDraw(it, list, RecyclerView.State()) }
    }

    @Test
    fun linesGoBetweenRowsAndUnderTheLastOnlyWhenAsked() {
        // Three rows give one card around them and a line between rows one and two and between two
        // and three, so two lines.
        val between = draw(DividerDecoration(0, 24, 2), listOf(0, 0, 0))
        assertEquals(1, between.cards)
        assertEquals(2, between.lines)
        // includeLast adds the line under the third row, so 2 becomes 3.
        assertEquals(3, draw(DividerDecoration(0, 24, 2, includeLast = true), listOf(0, 0, 0)).lines)
    }

    @Test
    fun placeholderRowsSkipLinesOrTheWholeCard() {
        // A first row of type 273 keeps the card but drops every line.
        val header = draw(DividerDecoration(0, 24, 2), listOf(273, 0, 0))
        assertEquals(1, header.cards)
        assertEquals(0, header.lines)
        // A lone row of type 1365 (the empty view) gets nothing.
        val empty = draw(DividerDecoration(0, 24, 2), listOf(1365))
        // A zero sum means neither a card nor a line was drawn.
        assertEquals(0, empty.cards + empty.lines)
    }
}
