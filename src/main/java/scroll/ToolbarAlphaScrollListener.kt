package scroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.saecomwvmer_2

class ToolbarAlphaScrollListener(val view: View) : RecyclerView.OnScrollListener() {

    /**
     * Half of the value from sagnbrlamer(). If it returns 400, the threshold is 200, and scrolling
     * 50px down sets alpha to 0.25.
     */
    private val threshold = saecomwvmer_2.sagnbrlamer() / 2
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
