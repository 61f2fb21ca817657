/*
 * Shows comments in a RecyclerView and builds each row in code as a vertical LinearLayout holding
 * name, text and time views. ListAdapter diffs each submitted list with the callback below.
 * onCreateViewHolder builds the views once and keeps direct references to them in the holder.
 * onBindViewHolder then fills those views from the comment at the position and attaches a new
 * click listener to the name.
 */
package com.model.dynamic.ui

import android.content.Context
import android.graphics.Typeface
import android.text.format.DateUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cheers.samer.R
import com.model.dynamic.data.DynamicComment

class DynamicCommentAdapter :
    ListAdapter<DynamicComment, DynamicCommentAdapter.CommentViewHolder>(
        object : DiffUtil.ItemCallback<DynamicComment>() {
            /**
             * Rows are matched by id, so a comment whose content changed keeps its row and is only
             * rebound, not removed and inserted again.
             */
            override fun areItemsTheSame(
                oldItem: DynamicComment,
                newItem: DynamicComment
            ): Boolean = oldItem.id == newItem.id

            /**
             * Compared with equals, so any difference reported by equals triggers a rebind of that
             * row.
             */
            override fun areContentsTheSame(
                oldItem: DynamicComment,
                newItem: DynamicComment
            ): Boolean = oldItem == newItem
        }
    ) {

    class CommentViewHolder(
        container: LinearLayout,
        val nameView: TextView,
        val textView: TextView,
        val timeView: TextView
    ) : RecyclerView.ViewHolder(container)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommentViewHolder {
        val context = parent.context
        /**
         * This is 16dp in pixels. At density 2.0 it gives 32 px on the sides and 16 px at the top
         * and bottom.
         */
        val padding =
            (16f * context.resources.displayMetrics.density).toInt()
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, padding / 2)
            setBackgroundColor(context.getColor(R.color.dynamic_surface))
            // RecyclerView.LayoutParams is used because the row is attached directly to the
            // RecyclerView. The row fills the width, and its height comes from the three text
            // lines.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val nameView = TextView(context).apply {
            textSize = 14f
            setTextColor(context.getColor(R.color.dynamic_primary))
            // Keeps the view's current typeface family and only switches it to bold.
            setTypeface(typeface, Typeface.BOLD)
        }
        val textView = TextView(context).apply {
            textSize = 14f
            setTextColor(context.getColor(R.color.dynamic_text))
        }
        val timeView = TextView(context).apply {
            textSize = 11f
            setTextColor(context.getColor(R.color.dynamic_secondary))
        }
        container.addView(nameView)
        container.addView(textView)
        container.addView(timeView)
        return CommentViewHolder(container, nameView, textView, timeView)
    }

    override fun onBindViewHolder(
        holder: CommentViewHolder,
        position: Int
    ) {
        val comment = getItem(position)
        val user = comment.author
        holder.nameView.apply {
            text = user.nickname
            contentDescription = context.getString(
                R.string.dynamic_open_profile,
                user.nickname
            )
            // A new listener is made on each bind and replaces the one left from the row's
            // previous item, so a recycled row carries the current comment.
            setOnClickListener(
                DynamicClickListener(comment, 0)
            )
        }
        holder.textView.text = comment.text
        // The text is computed against the clock only at bind time, with minute resolution, and
        // stays the same until the row is bound again.
        holder.timeView.text = DateUtils.getRelativeTimeSpanString(
            comment.createdAt,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS
        )
    }
}
