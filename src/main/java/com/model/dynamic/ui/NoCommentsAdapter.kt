/*
 * Supplies a single-row adapter whose text view shows either the no-comments message or the
 * comments heading, depending on the noComments flag.
 */
package com.model.dynamic.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cheers.samer.R

class NoCommentsAdapter : RecyclerView.Adapter<NoCommentsAdapter.ViewHolder>() {

    /**
     * Changing noComments does not refresh the row by itself; the row must be rebound, e.g. with
     * notifyItemChanged(0), before the new text appears.
     */
    var noComments = true
    override fun getItemCount(): Int = 1
    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val text = TextView(parent.context)
        /**
         * 16dp padding in pixels, e.g. 32 at density 2; the text size below is 14sp.
         */
        val padding = (16 * text.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.setTextColor(text.context.getColor(R.color.dynamic_secondary))
        text.textSize = 14.toFloat()
        text.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT,
        )

        return ViewHolder(text)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.setText(if (noComments) R.string.dynamic_no_comments else R.string.dynamic_comments)
    }
}
