package scroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils

class ToolbarAlphaScrollListener(val view: View) : RecyclerView.OnScrollListener() {

    /**
     * Half the screen width. With a 400px wide screen the threshold is 200, and scrolling
     * 50px down sets alpha to 0.25.
     */
    private val threshold = ScreenUtils.getScreenWidth() / 2
    private var scrolledTotal = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // dy is signed, so scrolling back up lowers the running total.
        scrolledTotal += dy
        if (scrolledTotal >= threshold)
            view.alpha = 1f
        else
            view.alpha = scrolledTotal/threshold.toFloat()
    }
}
