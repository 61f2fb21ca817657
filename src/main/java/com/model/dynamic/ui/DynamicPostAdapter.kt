/*
 * Shows dynamic posts in a RecyclerView, one DynamicPostView built in code per item, with DiffUtil
 * comparing by id and then by full equality. Each bind fills the view's binding with author, tags,
 * text, images, time and counts. It also attaches listeners that call the like, comment and detail
 * callbacks. The view's boundId, boundImages and boundLoader fields decide what a rebind can keep,
 * and they are cleared on recycle.
 */
package com.model.dynamic.ui

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.cheers.samer.R
import com.model.chat.ui.adapter.ItemActionListener
import com.model.dynamic.data.DynamicPost as DynamicState
import meltatec.DynamicPostView
import dynamicpost.PostClickListener
import java.text.NumberFormat

/**
 * loader is the Glide RequestManager used for the avatar and images; it is also stored on each
 * view so onViewRecycled clears with it.
 */
class DynamicPostAdapter(
    private val loader: RequestManager,
    internal val like: (DynamicState) -> Unit,
    internal val comment: (DynamicState) -> Unit,
    private val detail: (DynamicState) -> Unit,
) : ListAdapter<DynamicState, DynamicPostAdapter.PostViewHolder>(
    object : DiffUtil.ItemCallback<DynamicState>() {
        /**
         * Matching ids mark the same post; then the == check on the whole item decides whether it
         * must be rebound.
         */
        override fun areItemsTheSame(oldItem: DynamicState, newItem: DynamicState) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: DynamicState, newItem: DynamicState) = oldItem == newItem
    },
) {
    init {
        // PREVENT_WHEN_EMPTY keeps RecyclerView from restoring a saved scroll position until the
        // list has items, so the position survives an empty first frame.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    class PostViewHolder(val post: DynamicPostView) : RecyclerView.ViewHolder(post)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        val post = DynamicPostView(parent.context)
        post.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT,
        ).apply {
            // 8dp gap below each post in pixels, e.g. 22 at density 2.75.
            bottomMargin = (8 * post.resources.displayMetrics.density).toInt()
        }
        return PostViewHolder(post)
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        val item = getItem(position)
        val onLike = { like(item) }
        val onComment = { comment(item) }
        val onDetail = { detail(item) }
        // A blank author id shows a toast instead of opening the user info route.
        val onProfile: () -> Unit = {
            val userId = item.author.id
            if (userId.isBlank()) {
                Toast.makeText(holder.itemView.context, R.string.dynamic_profile_unavailable, Toast.LENGTH_SHORT).show()
            } else {
                com.google.android.gms.internal.measurement.AvatarPaletteListener.openRoute(
                    "/model_main/UserInfoActivity",
                    "userId",
                    userId,
                )
            }
        }
        val onImageClick: (Int) -> Unit = DynamicPostAdapterOnBindViewHolder5(holder, item)
        val post = holder.post
        // Binding a different post clears what the previous one left behind.
        if (post.boundId != item.id) {
            post.reset()
        }
        post.boundId = item.id
        post.boundLoader = loader
        val binding = post.binding
        val author = item.author
        binding.name.text = author.nickname
        val avatar = binding.avatar
        avatar.contentDescription = post.context.getString(R.string.dynamic_open_profile, author.nickname)
        // A blank avatar URL becomes a null model, so Glide skips the request and shows the avatar
        // icon.
        loader.load(if (author.avatar.isBlank()) null else author.avatar)
            .placeholder(R.drawable.dynamic_ic_avatar)
            .error(R.drawable.dynamic_ic_avatar)
            .circleCrop()
            .into(avatar)
        avatar.setOnClickListener(PostClickListener(onProfile, 0))
        binding.name.setOnClickListener(PostClickListener(onProfile, 1))
        val tags = binding.tags
        // Tags are rebuilt on every bind because the view may still hold a previous item's tags.
        tags.removeAllViews()
        // uppercase makes the match case-insensitive: "m", "Male" and "MALE" all give the male
        // label, and anything else adds no tag.
        val gender = when (author.gender.uppercase()) {
            "M", "MALE" -> post.context.getString(R.string.dynamic_male)
            "F", "FEMALE" -> post.context.getString(R.string.dynamic_female)
            else -> null
        }
        if (gender != null) {
            post.addTag(R.color.dynamic_line, R.color.dynamic_primary, gender, gender)
        }
        // At most three medals are shown.
        for (medal in author.medals.take(3)) {
            post.addTag(
                R.color.dynamic_gold,
                R.color.dynamic_gold_text,
                "\u2605 $medal",
                post.context.getString(R.string.dynamic_medal, medal),
            )
        }
        tags.visibility = if (tags.childCount > 0) View.VISIBLE else View.GONE
        val content = binding.content
        content.text = item.text
        content.visibility = if (item.text.isBlank()) View.GONE else View.VISIBLE
        // Images are passed on only when the list changed, so a rebind for a like change leaves
        // loaded images in place.
        if (post.boundImages != item.images) {
            post.boundImages = item.images
            binding.images.setImages(item.images, loader, onImageClick)
        }
        // Minute resolution: a post from 90 seconds ago reads as one minute ago.
        binding.time.text = DateUtils.getRelativeTimeSpanString(
            item.createdAt,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS,
        )
        // With baseLikes 1234 and liked true, the label reads 1,235 in an English locale and the
        // selected heart is used.
        val liked = item.liked
        val likeView = binding.like
        // The viewer's own like is added on top of the stored count.
        likeView.text = NumberFormat.getIntegerInstance().format(item.baseLikes + if (liked) 1 else 0)
        likeView.contentDescription = post.context.getString(
            if (liked) R.string.dynamic_unlike else R.string.dynamic_like,
        ) + ", " + post.context.getString(R.string.dynamic_like_count, likeView.text)
        likeView.isSelected = liked
        likeView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (liked) R.drawable.dynamic_ic_heart_selected else R.drawable.dynamic_ic_heart,
            0,
            0,
            0,
        )
        val commentView = binding.comment
        commentView.text = NumberFormat.getIntegerInstance().format(item.comments.size)
        commentView.contentDescription = post.context.getString(R.string.dynamic_comment_count, commentView.text)
        commentView.setOnClickListener(PostClickListener(onComment, 2))
        likeView.setOnClickListener(ItemActionListener(post, 2, item, onLike))
        binding.body.setOnClickListener(PostClickListener(onDetail, 3))
        post.setOnClickListener(PostClickListener(onDetail, 4))
    }

    // Undoes the bind when RecyclerView recycles the holder. The avatar request is cleared with
    // the stored loader, the image views are emptied, and the bound fields are nulled so the next
    // bind treats the view as unbound.
    override fun onViewRecycled(holder: PostViewHolder) {
        val post = holder.post
        post.reset()
        val boundLoader = post.boundLoader
        val binding = post.binding
        boundLoader?.clear(binding.avatar)
        binding.images.clearViews()
        post.boundImages = null
        post.boundId = null
        post.boundLoader = null
    }
}
