/*
 * Renders a RecyclerView list that mixes date heading rows and activity rows, with DiffUtil
 * matching events by activity id and headings by key. Headings are bold TextViews built in code.
 * Events inflate a layout, work out a phase label from the row's now timestamp, and load a cover
 * through the shared Glide RequestManager, falling back to category art. Cover requests are
 * cleared both before each bind and when a holder is recycled, so a reused view never shows
 * another row's image. Tapping an event row passes its activity id to onActivity.
 */
package com.model.activity.ui

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.cheers.samer.R
import com.model.activity.data.ActivityPhase

class ActivityCenterAdapter(
    private val context: Context,
    private val images: RequestManager,
    private val onActivity: (String) -> Unit
) : ListAdapter<ActivityCenterItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<ActivityCenterItem>() {
        /**
         * Rows of different subclasses never match, so a position that switches between heading
         * and event is dispatched as a remove plus an insert rather than a change.
         */
        override fun areItemsTheSame(
            oldItem: ActivityCenterItem,
            newItem: ActivityCenterItem
        ) = when {
            oldItem is ActivityCenterItem.Event && newItem is ActivityCenterItem.Event ->
                oldItem.activity.id == newItem.activity.id
            oldItem is ActivityCenterItem.Heading && newItem is ActivityCenterItem.Heading ->
                oldItem.key == newItem.key
            else -> false
        }

        /**
         * Uses data-class equality, and because Event carries now, the same activity rebuilt with
         * a new timestamp counts as changed and is rebound, which refreshes its phase.
         */
        override fun areContentsTheSame(
            oldItem: ActivityCenterItem,
            newItem: ActivityCenterItem
        ): Boolean = oldItem == newItem
    }
) {

    class ItemViewHolder(
        val root: LinearLayout,
        val title: TextView,
        val subtitle: TextView,
        val status: TextView,
        val time: TextView,
        val cover: ImageView
    ) : RecyclerView.ViewHolder(root)

    class HeaderViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    init {
        /**
         * Holds back restoring the saved scroll position until the adapter has at least one item,
         * so a list that fills later still returns to where it was.
         */
        stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    // Any item that is not a Heading gets VIEW_EVENT, and the casts in onBindViewHolder rely on
    // this pairing.
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is ActivityCenterItem.Heading) VIEW_HEADER else VIEW_EVENT

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val density = context.resources.displayMetrics.density
        if (viewType == VIEW_HEADER) {
            val label = TextView(context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                // Vertical padding is scaled by density (18 and 10 dp, e.g. 36 and 20 px at
                // density 2) while the horizontal 4 is raw pixels; textSize is in sp.
                setPadding(4, (18f * density).toInt(), 4, (10f * density).toInt())
                setTextColor(context.getColor(R.color.activity_center_primary))
                textSize = 13f
                setTypeface(typeface, Typeface.BOLD)
            }
            return HeaderViewHolder(label)
        }
        val view = LayoutInflater.from(context)
            .inflate(R.layout.activity_center_item, parent, false)

        // 필수 뷰가 없으면 리소스 이름과 함께 예외를 던진다.
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        val count = requireChild<TextView>(R.id.activityCenterCount)
        val cover = requireChild<ImageView>(R.id.activityCenterCover)
        val title = requireChild<TextView>(R.id.activityCenterItemTitle)
        val status = requireChild<TextView>(R.id.activityCenterStatus)
        val time = requireChild<TextView>(R.id.activityCenterTime)
        // The cast assumes the layout's root is a LinearLayout, otherwise creation fails with
        // ClassCastException.
        val root = view as LinearLayout
        root.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        ).apply { bottomMargin = (12f * density).toInt() }
        // The activityCenterCount view fills the subtitle slot, so the participant text set during
        // bind is shown there.
        return ItemViewHolder(
            root,
            title,
            count,
            status,
            time,
            cover
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = getItem(position)) {
            is ActivityCenterItem.Heading ->
                (holder as HeaderViewHolder).label.text = row.date
            is ActivityCenterItem.Event -> {
                val item = holder as ItemViewHolder
                val activity = row.activity
                val participation = row.participation
                item.title.text = activity.title
                item.subtitle.text = activity.participantsText(context, participation)
                item.time.text = activity.date(context)
                // The first matching case wins, so cancellation overrides everything and time
                // checks beat capacity: with startsAt 100, endsAt 200 and now 150, a full activity
                // shows LIVE, and FULL appears only before the start.
                val phase = when {
                    activity.cancelled -> ActivityPhase.CANCELLED
                    row.now >= activity.endsAt -> ActivityPhase.ENDED
                    row.now >= activity.startsAt -> ActivityPhase.LIVE
                    activity.participants >= activity.capacity -> ActivityPhase.FULL
                    row.now >= activity.registrationClosesAt ->
                        ActivityPhase.REGISTRATION_CLOSED
                    else -> ActivityPhase.OPEN
                }
                // The joined prefix appears only when participation is non-null and isRegistered is
                // true.
                item.status.text = buildString {
                    participation?.takeIf { it.isRegistered }?.let {
                        append(context.getString(R.string.activity_center_joined))
                        append(" · ")
                    }
                    append(context.getString(phase.labelRes))
                }
                // Chooses by enum position: ordinals 1 and 2 get music and chat art, while ordinal
                // 0 and any later ordinal get culture art, so reordering the enum changes the
                // mapping.
                val art = when (activity.category.ordinal) {
                    1 -> R.drawable.activity_center_art_music
                    2 -> R.drawable.activity_center_art_chat
                    else -> R.drawable.activity_center_art_culture
                }
                // Cancels any Glide request still aimed at this recycled ImageView so a late load
                // from a previous row cannot overwrite the new cover.
                images.clear(item.cover)
                if (activity.imageUrl.isNullOrBlank()) {
                    item.cover.setImageResource(art)
                } else {
                    // The art drawable doubles as placeholder and error image; override asks for
                    // 76 by 88 dp in pixels, e.g. 228 by 264 at density 3.
                    images.load(activity.imageUrl)
                        .placeholder(art)
                        .error(art)
                        .centerCrop()
                        .override(
                            (76f * context.resources.displayMetrics.density).toInt(),
                            (88f * context.resources.displayMetrics.density).toInt()
                        )
                        .into(item.cover)
                }
                item.root.isFocusable = true
                // Built after the text fields are set, so it reads the final time, status and
                // subtitle strings, joined with commas for screen readers.
                item.root.contentDescription = listOf(
                    activity.title,
                    item.time.text,
                    item.status.text,
                    item.subtitle.text
                ).joinToString(", ")
                // Reassigned on every bind, so a recycled holder always reports the id of the row
                // it currently shows.
                item.root.setOnClickListener { onActivity(activity.id) }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Heading holders have no image, so only event covers need their Glide request released.
        if (holder is ItemViewHolder) images.clear(holder.cover)
    }

    companion object {
        private const val VIEW_HEADER = 0
        private const val VIEW_EVENT = 1
    }
}
