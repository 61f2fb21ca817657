package rank

import android.view.View
import android.widget.ImageView
import com.cheers.samer.R

/**
 * The badge of a list's top three: ranks 1 to 3 show their board picture, any other rank hides it.
 */
object RankBadgeUtils {

    @JvmStatic
    fun setRankNumber(badge: ImageView, rank: Int) {
        val res = when (rank) {
            1 -> R.mipmap.ic_room_room_board_top_one
            2 -> R.mipmap.ic_room_room_board_top_two
            3 -> R.mipmap.ic_room_room_board_top_three
            else -> 0
        }
        badge.visibility = if (res != 0) View.VISIBLE else View.GONE
        if (res != 0) badge.setImageResource(res)
    }
}
