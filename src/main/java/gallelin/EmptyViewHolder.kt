/*
 * Wraps a row view for RecyclerView with no binding or behaviour of its own.
 */
package gallelin

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
