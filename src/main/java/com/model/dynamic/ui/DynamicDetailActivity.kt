/*
 * Shows one post from the shared feed together with its comments, plus a composer for adding new
 * ones. initView stacks three adapters in one RecyclerView: the post, a no-comments placeholder,
 * then the comments. initData observes the view model's feed, sending flag and one-shot messages.
 * Each feed update looks up the post by the id from the launch intent again and refreshes the
 * adapters, status text and visibility. updateSendButton runs again after text edits and state
 * changes, so the button always reflects the input, the sending state and the comment count.
 */
package com.model.dynamic.ui

import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.bumptech.glide.Glide
import com.cheers.samer.R
import databinding.DynamicActivityDetailBinding
import insets.InsetsHelper

@Route(path = "/model_dynamic/detail")
class DynamicDetailActivity : BaseActivity<DynamicActivityDetailBinding>() {
    private val viewModel: DynamicViewModel by viewModels()
    /**
     * A missing extra gives an empty id, which matches no post, so the status shows the missing
     * text unless loading or error applies.
     */
    private val postId by lazy { intent.getStringExtra("dynamic_post_id").orEmpty() }
    /**
     * The feed emits repeatedly, so this flag keeps the launch-time keyboard request to a single
     * run.
     */
    private var focusCommentHandled = false
    /**
     * Created in initView because its callbacks use the view model and showKeyboard; initData
     * relies on it being set first.
     */
    private lateinit var posts: DynamicPostAdapter
    private val commentAdapter = DynamicCommentAdapter()
    private val noCommentsAdapter = NoCommentsAdapter()

    // Binds the layout's views, failing with the resource name of the first missing one.
    override fun inflateBinding(inflater: LayoutInflater): DynamicActivityDetailBinding {
        val root = inflater.inflate(R.layout.dynamic_activity_detail, null, false)
        // missingId moves ahead before each lookup, so after a failure it names the first null
        // view; if dynamicInput is null, it holds R.id.dynamicInput.
        var missingId = R.id.dynamicBack
        val dynamicBack = root.findViewById<TextView>(R.id.dynamicBack)
        if (dynamicBack != null) {
            missingId = R.id.dynamicComposer
            val dynamicComposer = root.findViewById<LinearLayout>(R.id.dynamicComposer)
            if (dynamicComposer != null) {
                missingId = R.id.dynamicInput
                val dynamicInput = root.findViewById<EditText>(R.id.dynamicInput)
                if (dynamicInput != null) {
                    missingId = R.id.dynamicList
                    val dynamicList = root.findViewById<RecyclerView>(R.id.dynamicList)
                    if (dynamicList != null) {
                        missingId = R.id.dynamicSend
                        val dynamicSend = root.findViewById<TextView>(R.id.dynamicSend)
                        if (dynamicSend != null) {
                            missingId = R.id.dynamicStatus
                            val dynamicStatus = root.findViewById<TextView>(R.id.dynamicStatus)
                            if (dynamicStatus != null) {
                                return DynamicActivityDetailBinding(
                                    root as LinearLayout,
                                    dynamicBack,
                                    dynamicComposer,
                                    dynamicInput,
                                    dynamicList,
                                    dynamicSend,
                                    dynamicStatus,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        InsetsHelper.applySystemBarInsets(this, mBinding.root, false)
        // The first callback likes the tapped post by its id, the second opens the keyboard, and
        // the third does nothing.
        posts = DynamicPostAdapter(
            Glide.with(this),
            { viewModel.like(it.id) },
            { showKeyboard() },
            {},
        )
        val layoutManager = LinearLayoutManager(this)
        mBinding.dynamicList.layoutManager = layoutManager
        // Animations are off because every feed emission resubmits the lists and may redraw the
        // placeholder row.
        mBinding.dynamicList.itemAnimator = null
        // The order sets the screen layout: the post at the top, then the placeholder, then the
        // comments below it.
        mBinding.dynamicList.adapter = ConcatAdapter(posts, noCommentsAdapter, commentAdapter)
    }

    override fun initListener() {
        mBinding.dynamicBack.setOnClickListener { finish() }
        mBinding.dynamicInput.doAfterTextChanged { updateSendButton() }
        mBinding.dynamicSend.setOnClickListener {
            // Blank input never gets here because updateSendButton disables the button; the input
            // is cleared only once a "commented" message arrives.
            viewModel.comment(postId, mBinding.dynamicInput.text?.toString().orEmpty())
        }
        mBinding.dynamicStatus.setOnClickListener {
            // Tapping the status clears the placeholder flag and redraws its single row at
            // position 0.
            noCommentsAdapter.noComments = false
            noCommentsAdapter.notifyItemChanged(0)
        }
    }

    override fun onDestroy() {
        mBinding.dynamicList.adapter = null
        super.onDestroy()
    }

    override fun initData() {
        viewModel.feed.observe(this) { state ->
            val post = state.posts.find { it.id == postId }
            // Submits either a one-item list holding the matched post or an empty list.
            posts.submitList(post?.let(::listOf).orEmpty())
            val comments = post?.comments.orEmpty()
            commentAdapter.submitList(comments)
            val noComments = comments.isEmpty()
            // Notifies only when the flag flips, so unchanged emissions skip the redraw.
            if (noCommentsAdapter.noComments != noComments) {
                noCommentsAdapter.noComments = noComments
                noCommentsAdapter.notifyItemChanged(0)
            }
            val hasPost = post != null
            // Text priority is loading, then error, then missing; if loading and error are both
            // true, the loading text wins.
            mBinding.dynamicStatus.isVisible = state.loading || state.error || !hasPost
            mBinding.dynamicList.isVisible = hasPost
            mBinding.dynamicStatus.setText(
                when {
                    state.loading -> R.string.dynamic_loading
                    state.error -> R.string.dynamic_load_error
                    else -> R.string.dynamic_missing
                },
            )
            mBinding.dynamicComposer.isVisible = hasPost
            updateSendButton()
            if (hasPost && !focusCommentHandled && intent.getBooleanExtra("dynamic_focus_comment", false)) {
                focusCommentHandled = true
                // Deferred to the input's message queue so the focus and keyboard request run
                // after the current layout work.
                mBinding.dynamicInput.post { showKeyboard() }
            }
        }
        viewModel.sending.observe(this) { updateSendButton() }
        viewModel.message.observe(this) { msg ->
            // Each message is handled only once.
            val text = if (msg.handled) {
                null
            } else {
                msg.handled = true
                msg.content
            }
            when (text) {
                "commented" -> {
                    mBinding.dynamicInput.text.clear()
                    val comments = viewModel.feed.value?.posts?.find { it.id == postId }?.comments.orEmpty()
                    // Resubmits from the current feed value so the new comment shows; the callback
                    // runs once the new list is in place.
                    commentAdapter.submitList(comments) {
                        // Scroll to the newest comment once the list is updated.
                        val count = mBinding.dynamicList.adapter?.itemCount ?: 0
                        if (count > 0) {
                            mBinding.dynamicList.smoothScrollToPosition(count - 1)
                        }
                    }
                }
                "error" -> Toast.makeText(this, R.string.dynamic_storage_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun updateSendButton() {
        val state = viewModel.feed.value
        val post = state?.posts?.find { it.id == postId }
        // A null sending value counts as not sending; once a post reaches 100 comments, the button
        // stays disabled.
        mBinding.dynamicSend.isEnabled = viewModel.sending.value != true &&
            !mBinding.dynamicInput.text.isNullOrBlank() &&
            post != null && post.comments.size < 100
        // A disabled button is drawn at 40% opacity.
        mBinding.dynamicSend.alpha = if (mBinding.dynamicSend.isEnabled) 1f else 0.4f
    }

    private fun showKeyboard() {
        mBinding.dynamicInput.requestFocus()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(mBinding.dynamicInput, InputMethodManager.SHOW_IMPLICIT)
    }
}
