/*
 * Supplies a ViewHolder whose itemView is an empty full-width FrameLayout. The content is built
 * lazily on the first access to binding, which inflates item_pk_rank_reward_base into itemView.
 * The subclass's createBinding is then asked for its own binding, which is placed inside that base
 * layout. Subclasses must read binding before their views are shown, since nothing is inflated
 * until then.
 */
package com.model.main.ui.adapter.pkRanking

import android.app.ActionBar
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.cheers.samer.R

import androidx.viewbinding.ViewBinding
abstract class BasePkRewardViewHolder<BD : ViewBinding>(
    val parent: ViewGroup,
    type: Int
) : RecyclerView.ViewHolder(
    FrameLayout(parent.context).apply {
        layoutParams = ActionBar.LayoutParams(
            ActionBar.LayoutParams.MATCH_PARENT,
            ActionBar.LayoutParams.WRAP_CONTENT
        )
        /**
         * Clipping is turned off so child content drawn past the row's bounds stays visible.
         */
        clipChildren = false
        clipToPadding = false
    }
) {

    // The lazy delegate delays createBinding until after construction, so a subclass's own fields
    // are initialised before it runs.
    @Suppress("LeakingThis")
    val binding: BD by lazy {
        val inflater = LayoutInflater.from(parent.context)
        val layoutView = inflater.inflate(
            R.layout.item_pk_rank_reward_base,
            itemView as ViewGroup,
            false
        )
        // The base layout was inflated with attachToRoot false, so it has to be added to itemView
        // by hand.
        layoutView.apply {
            (itemView as ViewGroup).addView(this)
        }
        if (layoutView == null) {
            throw NullPointerException("rootView")
        }
        (layoutView as FrameLayout).let { baseLayout ->
            // base layout.
            val layoutInflater = LayoutInflater.from(parent.context)
            // The base FrameLayout is passed as parent so the child's layout params resolve
            // against it. The subclass may attach the view itself.
            val childLayout = createBinding(layoutInflater, baseLayout)
            // if current root view parent not exist to add it.
            if (childLayout.root.parent == null) {
                baseLayout.addView(childLayout.root)
            }
            childLayout
        }
    }

    /**
     * Creates the child binding that is placed into the base layout.
     *
     * @param inflater LayoutInflater
     * @param parent ViewGroup
     * @return BD
     */
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): BD

}
