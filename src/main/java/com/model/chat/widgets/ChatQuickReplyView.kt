/*
 * Shows quick-reply phrases as a horizontal list and reports the text of a tapped item. The
 * adapter starts with three fixed greetings, and setDataList replaces them. Each click turns the
 * adapter position back into its string before calling onItemClickListener. Each row is inflated
 * from item_chat_quick_reply and bound by setting its single text view.
 */
package com.model.chat.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.cheers.samer.R
import valretec.SingleTextBinding
import views.ViewFinder as ViewLookup
class ChatQuickReplyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    private val adapter = QuickReplyAdapter()
    private val greetings = listOf("مرحبا", "سلام عليكم", "هلا والله")
    /**
     * Null by default, in which case clicks are ignored.
     */
    var onItemClickListener: ((text: String) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        setAdapter(adapter)
        adapter.setList(greetings)
        // The lambda reads onItemClickListener at click time, so a listener set after construction
        // still receives clicks.
        adapter.setOnItemClickListener { _, _, position ->
            onItemClickListener?.invoke(adapter.getItem(position))
        }
    }

    fun setDataList(list: List<String>) {
        adapter.setList(list)
    }

    class QuickReplyAdapter : BaseBindingAdapter<String, SingleTextBinding>() {
        override fun createBinding(
            viewGroup: ViewGroup,
            viewType: Int,
            layoutInflater: LayoutInflater,
        ): SingleTextBinding {
            val view = layoutInflater.inflate(R.layout.item_chat_quick_reply, viewGroup, false)
            // Fails fast, naming the resource, if the layout lacks tvQuickReply; the root view
            // must be a ConstraintLayout for the cast below.
            val textView = ViewLookup.findChildViewById(R.id.tvQuickReply, view) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tvQuickReply)
                )
            return SingleTextBinding(view as ConstraintLayout, textView)
        }

        override fun convert(helper: ViewBindingHolder, item: String) {
            val binding = helper.binding as SingleTextBinding
            binding.text.text = item
        }
    }
}
