package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One kind of page of a delegating adapter: it builds the page's holder and binds a page's data
 * to it.
 */
abstract class BaseItemDelegate {
    abstract fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindView(holder: Any?, data: Any?, position: Int, type: Int)
}
