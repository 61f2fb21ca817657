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
    var onItemClickListener: ((text: String) -> Unit)? = null

    /**
     * The adapter starts with the built-in greetings until setDataList replaces them.
     */
    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        setAdapter(adapter)
        adapter.setData(greetings)
        // The listener is read at click time, so it can be assigned after construction.
        adapter.onItemClick = { item ->
            onItemClickListener?.invoke(item)
        }
    }

    fun setDataList(list: List<String>) {
        adapter.setData(list)
    }

    class QuickReplyAdapter : BaseBindingAdapter() {
        override fun createBinding(
            viewGroup: ViewGroup?,
            viewType: Int,
            layoutInflater: LayoutInflater,
        ): sayjadthmer.sagnbrlamer_2 {
            val view = layoutInflater.inflate(R.layout.item_chat_quick_reply, viewGroup, false)
            // A layout without tvQuickReply fails here at inflation, not later at bind time.
            val textView = ViewLookup.findChildViewById(R.id.tvQuickReply, view) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tvQuickReply)
                )
            // The layout's root must be a ConstraintLayout, or this cast throws.
            return SingleTextBinding(view as ConstraintLayout, textView)
        }

        override fun onBindViewHolder(helper: ViewBindingHolder, item: Any?) {
            val binding = helper.binging as SingleTextBinding
            // Items must be String or null; any other type throws ClassCastException.
            binding.textView.text = item as String?
        }
    }
}
