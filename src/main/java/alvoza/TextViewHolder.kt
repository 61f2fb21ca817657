/*
 * RecyclerView holder whose item view must itself be a TextView, or construction throws.
 */
package alvoza

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

open class TextViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView as TextView
}
