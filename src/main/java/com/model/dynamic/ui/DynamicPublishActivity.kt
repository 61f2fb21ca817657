/*
 * Runs a screen for composing a post from text and up to nine picked images, and hands the
 * finished post to DynamicViewModel. Picked image URIs live in selectedImages, which is saved and
 * restored across recreation. Each edit, pick, removal or view model update funnels into
 * renderPhotos or refreshPublishState, which rebuild the photo views and recompute which controls
 * are enabled. The view model's message event ends the screen after a successful publish. Back
 * presses and the back control both go through confirmDiscard so a draft is not lost silently.
 */
package com.model.dynamic.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.bumptech.glide.Glide
import com.cheers.samer.R
import com.model.dynamic.widget.DynamicImageGrid
import androidx.activity.result.contract.ActivityResultContracts.OpenMultipleDocuments as PickImagesContract
import zennovel.ChatInputHolder
import insets.InsetsHelper
import views.ViewFinder as ChildViewFinder
@Route(path = "/model_dynamic/publish")
class DynamicPublishActivity : BaseActivity<ChatInputHolder>() {
    private val viewModelLazy: DynamicViewModel by viewModels()
    /**
     * Picked image URIs as strings, in display order; the grid, the numbered remove actions and
     * the publish call all read this list, and the code keeps it at MAX_PHOTOS or fewer.
     */
    val selectedImages = ArrayList<String>()
    private var discardDialog: AlertDialog? = null
    /**
     * Adds only as many picks as there is room for: with 7 already chosen and 4 picked, take(2)
     * keeps the first two and the total becomes 9; with 9 chosen, take(0) adds nothing.
     */
    private val pickImagesLauncher =
        registerForActivityResult(PickImagesContract()) { uris ->
            val selected = uris.map { it.toString() }
            selectedImages.addAll(selected.take(MAX_PHOTOS - selectedImages.size))
            renderPhotos()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Filled before super.onCreate, so the restored draft is already in the list when the base
        // class starts its own setup. Blank entries are dropped, repeats keep their first
        // position, and at most MAX_PHOTOS survive.
        selectedImages.addAll(
            savedInstanceState?.getStringArrayList(KEY_DRAFT_PHOTOS).orEmpty()
                .filter { !it.isBlank() }
                .distinct()
                .take(MAX_PHOTOS)
        )
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Dismisses a discard dialog that may still be showing, so its window does not outlive the
        // activity.
        discardDialog?.dismiss()
        mBinding.imageGrid.clearViews()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArrayList(KEY_DRAFT_PHOTOS, selectedImages)
        super.onSaveInstanceState(outState)
    }

    override fun inflateBinding(inflater: LayoutInflater): ChatInputHolder {
        // Each found child moves missingId on to the next id to look up, so on a miss the
        // exception names the view that was absent; if dynamicImages is missing, the message
        // carries its resource name. The root view is cast to LinearLayout.
        val view = inflater.inflate(R.layout.dynamic_activity_publish, null, false)
        // Every child is required; the id of the first missing one is reported.
        var missingId = R.id.dynamicAddPhotos
        val addPhotos = ChildViewFinder.findChildViewById(R.id.dynamicAddPhotos, view) as TextView?
        if (addPhotos != null) {
            missingId = R.id.dynamicBack
            val back = ChildViewFinder.findChildViewById(R.id.dynamicBack, view) as TextView?
            if (back != null) {
                missingId = R.id.dynamicImages
                val images =
                    ChildViewFinder.findChildViewById(R.id.dynamicImages, view) as DynamicImageGrid?
                if (images != null) {
                    missingId = R.id.dynamicInput
                    val input = ChildViewFinder.findChildViewById(R.id.dynamicInput, view) as EditText?
                    if (input != null) {
                        missingId = R.id.dynamicPhotoCount
                        val photoCount =
                            ChildViewFinder.findChildViewById(R.id.dynamicPhotoCount, view) as TextView?
                        if (photoCount != null) {
                            missingId = R.id.dynamicPublish
                            val publish =
                                ChildViewFinder.findChildViewById(R.id.dynamicPublish, view) as TextView?
                            if (publish != null) {
                                missingId = R.id.dynamicRemovePhotos
                                val removePhotos = ChildViewFinder.findChildViewById(
                                    R.id.dynamicRemovePhotos,
                                    view
                                ) as LinearLayout?
                                if (removePhotos != null) {
                                    missingId = R.id.dynamicTextCount
                                    val textCount = ChildViewFinder.findChildViewById(
                                        R.id.dynamicTextCount,
                                        view
                                    ) as TextView?
                                    if (textCount != null) {
                                        return ChatInputHolder(
                                            view as LinearLayout,
                                            addPhotos,
                                            back,
                                            images,
                                            input,
                                            photoCount,
                                            publish,
                                            removePhotos,
                                            textCount
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        InsetsHelper.applySystemBarInsets(this, mBinding.root, false)
        renderPhotos()
        // The callback is created enabled, so every system back press goes through confirmDiscard
        // instead of closing the screen directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmDiscard()
            }
        })
    }

    override fun initListener() {
        mBinding.backButton.setOnClickListener { confirmDiscard() }
        // Only afterTextChanged does work: each edit rechecks the length limit and updates the
        // character count.
        mBinding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                refreshPublishState()
            }
        })
        // Opens the system document picker filtered to image MIME types; results arrive in
        // pickImagesLauncher.
        mBinding.addPhotos.setOnClickListener { pickImagesLauncher.launch(arrayOf("image/*")) }
        mBinding.publishButton.setOnClickListener {
            // Sends the current text and the selectedImages list; the button is enabled only when
            // refreshPublishState allowed it.
            viewModel().publish(
                mBinding.input.text.toString(),
                selectedImages,
            )
        }
    }

    override fun initData() {
        // Feed and publishing changes both affect whether publishing is allowed, so each one
        // triggers a recheck.
        viewModel().feed.observe(this) { refreshPublishState() }
        viewModel().publishing.observe(this) { refreshPublishState() }
        viewModel().message.observe(this) { event ->
            // A message is delivered only once; later observations see nothing.
            val message = if (event.handled) {
                null
            } else {
                event.handled = true
                event.content
            }
            // "published" confirms and closes the screen; "error" only shows a toast; any other
            // content, or an already handled event, does nothing.
            when (message) {
                "published" -> {
                    Toast.makeText(
                        this,
                        R.string.dynamic_published,
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }

                "error" -> Toast.makeText(
                    this,
                    R.string.dynamic_storage_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Rebuilds everything shown for the photos from scratch. Each remove action captures its index
     * when it is built; because removing a photo calls renderPhotos again, the indexes are rebuilt
     * and stay matched to the list.
     */
    fun renderPhotos() {
        mBinding.imageGrid.setImages(
            selectedImages,
            Glide.with(this),
            ::previewImage
        )
        mBinding.sendButton.text =
            getString(R.string.dynamic_photo_count, selectedImages.size)
        mBinding.footer.removeAllViews()
        selectedImages.forEachIndexed { index, _ ->
            val action = TextView(this).apply {
                // Labels count from 1, so the action for index 0 reads as photo 1.
                text = getString(R.string.dynamic_remove_photo, index + 1)
                setTextColor(context.getColor(R.color.dynamic_secondary))
                // Converts 48 dp to pixels; at a density of 2.75 this gives 132.
                minHeight = (48 * resources.displayMetrics.density).toInt()
                gravity = Gravity.CENTER_VERTICAL
                setOnClickListener {
                    selectedImages.removeAt(index)
                    renderPhotos()
                }
            }
            mBinding.footer.addView(action)
        }
        refreshPublishState()
    }

    /**
     * Opens the full-screen viewer with at most MAX_PHOTOS images and an index clamped into that
     * range; with 3 images, index 5 becomes 2. Returns early when the list is empty, because the
     * clamp range would otherwise be 0 to -1.
     */
    private fun previewImage(index: Int) {
        if (selectedImages.isEmpty()) return
        startActivity(
            Intent(this, DynamicImageActivity::class.java)
                .putStringArrayListExtra(
                    "dynamic_image_list",
                    ArrayList(
                        selectedImages.take(MAX_PHOTOS)
                    )
                )
                .putExtra(
                    "dynamic_image_index",
                    index.coerceIn(
                        0,
                        selectedImages.size.coerceAtMost(
                            MAX_PHOTOS
                        ) - 1
                    )
                )
        )
    }

    private fun refreshPublishState() {
        // A null publishing value counts as not publishing.
        val publishing = viewModel().publishing.value == true
        val feed = viewModel().feed.value
        val text = mBinding.input.text.toString()
        // Publishing needs a loaded feed that is neither loading nor failed and has room, plus
        // some text or a photo. A null feed keeps the button disabled until the feed is observed.
        val canPublish = !publishing &&
                feed != null &&
                !feed.loading &&
                !feed.error &&
                feed.posts.size < MAX_FEED_ITEMS &&
                text.trim().length <= MAX_TEXT_LENGTH &&
                (text.isNotBlank() || selectedImages.isNotEmpty()) &&
                selectedImages.size <= MAX_PHOTOS
        mBinding.publishButton.isEnabled = canPublish
        // Dims the button to 40% opacity whenever it is disabled.
        mBinding.publishButton.alpha = if (mBinding.publishButton.isEnabled) 1f else 0.4f
        mBinding.input.isEnabled = !publishing
        // Adding stops once MAX_PHOTOS are chosen or while a publish is running.
        mBinding.addPhotos.isEnabled =
            !publishing && selectedImages.size < MAX_PHOTOS
        // Disables every remove action while publishing, so the list cannot change under an
        // ongoing publish.
        for (i in 0 until mBinding.footer.childCount) mBinding.footer.getChildAt(i).isEnabled =
            !publishing
        val textLength = mBinding.input.text.length
        mBinding.hint.text = getString(
            R.string.dynamic_text_count,
            textLength,
            MAX_TEXT_LENGTH
        )
    }

    private fun confirmDiscard() {
        // Back is ignored entirely while a publish is running.
        if (viewModel().publishing.value == true) return
        // An empty draft, with no photos and blank text, closes at once without asking.
        if (selectedImages.isEmpty() && mBinding.input.text.isNullOrBlank()) {
            finish(); return
        }
        // Guards against stacking a second dialog when back is pressed again while one is showing.
        if (discardDialog?.isShowing == true) return
        discardDialog = AlertDialog.Builder(this)
            .setTitle(R.string.dynamic_discard_title)
            .setNegativeButton(R.string.dynamic_keep_editing, null)
            .setPositiveButton(R.string.dynamic_discard) { _, _ -> finish() }.show()
    }

    /**
     * Returns the activity-scoped view model from the viewModels delegate, which creates it on
     * first access.
     */
    private fun viewModel() = viewModelLazy

    companion object {
        /**
         * Bundle key under which the picked image URIs are saved for recreation.
         */
        private const val KEY_DRAFT_PHOTOS = "dynamic_draft_photos"
        /**
         * Caps the picked images on restore, on pick, in the viewer and in the publish check.
         */
        private const val MAX_PHOTOS = 9
        private const val MAX_TEXT_LENGTH = 2000
        /**
         * Publishing stays disabled once the feed holds this many posts.
         */
        private const val MAX_FEED_ITEMS = 50
    }
}
