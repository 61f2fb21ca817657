/*
 * Runs the system photo picker for the shared selector config, copies each picked item into the
 * app cache, and appends the copies as LocalMedia to the config's selection before handing off to
 * the base class's result chain. The companion's launch sets up that config, works out how many
 * items may still be picked, and adds this fragment. The stage field and the saved URI list let a
 * recreated fragment resume at picking, importing, compression or result delivery. The finished
 * flag is set when the fragment exits or is finally destroyed, and from then on late callbacks are
 * ignored. On exit, the import job is cancelled, the result listener is detached, and the shared
 * providers are destroyed if they still hold this config.
 */
package com.base.common.utils.pictureSelector

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.common.utils.getStringById
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.luck.picture.lib.basic.PictureCommonFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.UUID
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class PhotoPickerFragment : PictureCommonFragment() {
    /**
     * The running copy coroutine; importMedia checks it to avoid starting a second copy, and
     * onExitPictureSelector cancels it.
     */
    private var importJob: Job? = null
    /**
     * Once true, pick results, import completion, crop and back-finish requests are ignored, and
     * onDestroy will not report a cancel.
     */
    private var finished = false
    /**
     * One of the STAGE_ constants; it is saved with the instance state so that onViewCreated can
     * resume the right step after recreation.
     */
    private var stage = STAGE_IDLE
    /**
     * Picked content URIs as strings, kept until the import has added them, so a recreation during
     * import can copy them again.
     */
    var uris = arrayListOf<String>()

    /**
     * Registered at construction, because activity result launchers must exist before the fragment
     * is created.
     */
    private val pickMediaLauncher = registerForActivityResult(object : ActivityResultContract<PickVisualMediaRequest, List<Uri>>() {
        override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
            // Chooses the picker by the allowed count, e.g. a limit of 1 opens the single picker
            // and a limit of 5 opens the multiple picker capped at 5.
            val limit = requireArguments().getInt(EXTRA_MAX_ITEMS)
            return if (limit == 1) {
                ActivityResultContracts.PickVisualMedia().createIntent(context, input)
            } else {
                ActivityResultContracts.PickMultipleVisualMedia(limit).createIntent(context, input)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
            val limit = requireArguments().getInt(EXTRA_MAX_ITEMS)
            if (limit == 1) {
                // The single picker gives null on cancel, so this turns a cancel into an empty
                // list.
                return listOfNotNull(ActivityResultContracts.PickVisualMedia().parseResult(resultCode, intent))
            }

            return ActivityResultContracts.PickMultipleVisualMedia().parseResult(resultCode, intent)
        }
    }) { picked -> onPickResult(picked) }

    override fun getResourceId(): Int = R.layout.ps_empty

    /**
     * Only fills a missing selectorConfig from the shared providers.
     */
    override fun initAppLanguage() {
        if (selectorConfig == null) {
            selectorConfig = SelectorProviders.getInstance().selectorConfig
        }
    }

    override fun onRecreateEngine() {
        // Intentionally left empty.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = selectorConfig
        // With no listener there is nowhere to deliver a result, so the fragment closes straight
        // away.
        if (config.onResultCallListener == null) {
            onKeyBackFragmentFinish()
            return
        }
        when (stage) {
            // The picker is launched only on a fresh creation, so a recreation while idle does not
            // open a second picker.
            STAGE_IDLE -> if (savedInstanceState == null) {
                val request = PickVisualMediaRequest(
                    if (config.chooseMode == CHOOSE_MODE_VIDEO) {
                        ActivityResultContracts.PickVisualMedia.VideoOnly
                    } else {
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    }
                )
                try {
                    pickMediaLauncher.launch(request)
                } catch (e: RuntimeException) {
                    if (isAdded && !finished) {
                        ToastUtils.show(getStringById(R.string.text_fail))
                        onKeyBackFragmentFinish()
                    }
                }
            }

            // Repeats the copy from the restored uris list.
            STAGE_IMPORTING -> importMedia()
            // A recreation during compression runs it again on the current selection.
            STAGE_PROCESSING -> onCompress(ArrayList(selectorConfig.selectedResult))
            // Delivers the current selection again through the base class, skipping this class's
            // override.
            STAGE_RESULT -> {
                val items = ArrayList(selectorConfig.selectedResult)
                stage = STAGE_RESULT
                super.onResultEvent(items)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CROP) {
            // A cancelled or failed crop closes the selector.
            if (resultCode != android.app.Activity.RESULT_OK) {
                onKeyBackFragmentFinish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(STATE_STAGE, stage)
        outState.putStringArrayList(STATE_URIS, uris)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key gives null here and falls back to STAGE_IDLE.
        stage = savedInstanceState?.getInt(STATE_STAGE) ?: STAGE_IDLE
        uris = savedInstanceState?.getStringArrayList(STATE_URIS) ?: arrayListOf()
    }

    private fun onPickResult(picked: List<Uri>) {
        if (!isAdded || finished) {
            return
        }
        // An empty pick still runs the import, which then finishes or delivers whatever was
        // already selected.
        uris = ArrayList(picked.map { it.toString() })
        importMedia()
    }

    fun importMedia() {
        if (importJob?.isActive == true || finished) {
            return
        }
        stage = STAGE_IMPORTING
        val context = requireContext().applicationContext
        // These IDs come from URI strings in the same way as in importSelected, so a URI that is
        // already selected is skipped.
        val existingIds = selectorConfig.selectedResult.mapTo(HashSet()) { it.id }
        val maxItems = requireArguments().getInt(EXTRA_MAX_ITEMS)
        // A snapshot, so later changes to uris do not affect the running copy.
        val pending = uris.toList()
        importJob = lifecycleScope.launch {
            showLoading()
            try {
                // E.g. if maxItems is 3 and 4 items come back, the IOException leads to the
                // generic failure toast and the selector closes.
                if (pending.size > maxItems) {
                    throw IOException("Too many selected media items")
                }
                val imported = importSelected(pending, existingIds, context)
                // The fragment may have exited while files were copying; in that case the copies
                // are not added.
                if (!isAdded || finished) {
                    return@launch
                }
                selectorConfig.selectedResult.addAll(imported)
                uris.clear()
                dismissLoading()
                // Closes when nothing was ever selected, e.g. the picker was cancelled with an
                // empty selection.
                if (selectorConfig.selectedResult.isEmpty()) {
                    onKeyBackFragmentFinish()
                } else {
                    dispatchTransformResult()
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation ends the coroutine instead of being reported as a
                // failure.
                throw e
            } catch (e: Exception) {
                // A media type rejected by isMimeTypeAccepted gets its own message; every other
                // error gets the generic one.
                val message = if (e is UnsupportedOperationException) {
                    R.string.not_supported_this_music_type
                } else {
                    R.string.text_fail
                }
                if (isAdded && !finished) {
                    ToastUtils.show(getStringById(message))
                    onKeyBackFragmentFinish()
                }
            }
        }
    }

    private suspend fun importSelected(
        pending: List<String>,
        existingIds: Set<Long>,
        context: Context
    ): ArrayList<LocalMedia> = withContext(Dispatchers.IO) {
        // Gathers every copy made in this call, so any failure deletes all of them, not only the
        // current one.
        val temps = mutableListOf<File>()
        try {
            val result = arrayListOf<LocalMedia>()
            pending.forEach { raw ->
                ensureActive()
                // A name-based UUID of the URI string, keeping its high 64 bits; the same URI
                // always gives the same id.
                val id = UUID.nameUUIDFromBytes(raw.toByteArray()).mostSignificantBits
                if (id in existingIds) {
                    return@forEach
                }

                val uri = raw.toUri()
                val type = context.contentResolver.getType(uri)
                    ?: throw IOException("Unknown media type")
                if (!isMimeTypeAccepted(type)) {
                    throw UnsupportedOperationException("Unsupported media type")
                }

                // Fallback extension when the type is unknown to MimeTypeMap, e.g. an unmapped
                // "video/..." becomes ".mp4" and any other type becomes ".jpg".
                val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                    ?: if (type.startsWith("video/")) "mp4" else "jpg"
                // Registered before writing, so a copy that fails halfway is also deleted.
                val temp = File.createTempFile("picker_", ".$ext", context.cacheDir).also(temps::add)
                context.contentResolver.openInputStream(uri)?.use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            // Checked on each 64 KiB chunk, so cancelling stops a large copy
                            // partway through a file.
                            ensureActive()
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                        }
                    }
                } ?: throw IOException("Unable to open selected media")
                // A zero-length copy is treated as a failed read.
                if (temp.length() <= 0L) {
                    throw IOException("Empty media file")
                }

                // Metadata comes from the copied file, then id, type and choose mode are
                // overridden so the duplicate check and type rules stay consistent.
                val media = LocalMedia.generateLocalMedia(context, temp.absolutePath)
                media.id = id
                media.mimeType = type
                media.chooseModel = selectorConfig.chooseMode
                result.add(media)
            }
            // Prevents a job cancelled after its last item from returning results.
            ensureActive()
            result
        } catch (e: Exception) {
            // Copies are kept on success because the returned media point at them.
            temps.forEach(File::delete)
            throw e
        }
    }

    override fun onResultEvent(result: ArrayList<LocalMedia>) {
        // Recorded so that a recreation delivers the selection again instead of reopening the
        // picker.
        stage = STAGE_RESULT
        super.onResultEvent(result)
    }

    override fun onCompress(result: ArrayList<LocalMedia>) {
        // Recorded so that a recreation reruns compression.
        stage = STAGE_PROCESSING
        super.onCompress(result)
    }

    override fun onCrop(result: ArrayList<LocalMedia>) {
        if (!isAdded || finished) {
            return
        }
        super.onCrop(result)
    }

    override fun onDestroy() {
        // Acts only when the fragment is really going away, not on a configuration change, and
        // only if onExitPictureSelector has not already cleaned up.
        if (!finished && (isRemoving || activity?.isFinishing == true)) {
            finished = true
            val config = selectorConfig
            config.onResultCallListener?.onCancel()
            selectorConfig.onResultCallListener = null
            val providers = SelectorProviders.getInstance()
            // Only tears down the providers if they still hold this config, so a newer selector's
            // config is left alone.
            if (providers.selectorConfig === selectorConfig) {
                providers.destroy()
            }
        }
        super.onDestroy()
    }

    override fun onKeyBackFragmentFinish() {
        if (finished) {
            return
        }
        super.onKeyBackFragmentFinish()
    }

    override fun onDestroyView() {
        dismissLoading()
        super.onDestroyView()
    }

    /**
     * Exit is idempotent: it cancels the import, removes the fragment even if state has been
     * saved, and detaches the listener.
     */
    override fun onExitPictureSelector() {
        if (finished) {
            return
        }
        finished = true
        importJob?.cancel()
        dismissLoading()
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        selectorConfig.onResultCallListener = null
        val providers = SelectorProviders.getInstance()
        if (providers.selectorConfig === selectorConfig) {
            providers.destroy()
        }
    }

    companion object {
        /**
         * True only when a new picker can be added: the activity is alive, its state is not saved,
         * and no fragment with this tag exists yet.
         */
        fun appendStage(activity: FragmentActivity): Boolean {
            return !activity.isFinishing &&
                    !activity.isDestroyed &&
                    !activity.supportFragmentManager.isStateSaved &&
                    activity.supportFragmentManager.findFragmentByTag(PhotoPickerFragment::class.java.simpleName) == null
        }

        fun launch(activity: FragmentActivity, callback: OnResultCallbackListener<LocalMedia>) {
            val config = SelectorProviders.getInstance().selectorConfig
            // Results go to the callback, and empty results are returned rather than suppressed.
            config.isResultListenerBack = true
            config.onResultCallListener = callback
            config.isActivityResultBack = false
            config.isEmptyResultReturn = true

            val result = config.selectedResult
            // Single mode drops the previous selection and allows 1; otherwise, e.g. a maximum of
            // 9 with 4 already selected leaves 5.
            val remaining = if (config.selectionMode == SELECTION_MODE_SINGLE) {
                result.clear()
                1
            } else {
                config.maxSelectNum - result.size
            }
            // With no room left, the caller gets a cancel and the picker is never shown.
            if (remaining <= 0) {
                callback.onCancel()
                SelectorProviders.getInstance().destroy()
                return
            }

            val fragment = PhotoPickerFragment()
            val args = Bundle()
            val systemMax = MediaStore.getPickImagesMaxLimit()
            // The count is capped at the system picker limit; a smaller count such as 5 is passed
            // on unchanged.
            args.putInt(EXTRA_MAX_ITEMS, if (remaining > systemMax) systemMax else remaining)
            fragment.arguments = args
            // commitNow adds the fragment synchronously, so the tag lookup in appendStage sees it
            // at once.
            activity.supportFragmentManager.beginTransaction()
                .add(fragment, PhotoPickerFragment::class.java.simpleName)
                .commitNow()
        }

        private const val EXTRA_MAX_ITEMS = "maxItems"
        private const val STATE_STAGE = "stage"
        private const val STATE_URIS = "uris"
        private const val STAGE_IDLE = 0
        private const val STAGE_IMPORTING = 1
        private const val STAGE_PROCESSING = 2
        private const val STAGE_RESULT = 3
        private const val REQUEST_CROP = 69
        private const val CHOOSE_MODE_VIDEO = 2
        private const val SELECTION_MODE_SINGLE = 1
    }

    /**
     * Video mode accepts any video type; otherwise only images are accepted, with GIF, WebP and
     * BMP each depending on its config flag, e.g. "image/webp" with isWebp false is rejected.
     */
    private fun isMimeTypeAccepted(type: String): Boolean {
        val config = selectorConfig
        if (config.chooseMode == CHOOSE_MODE_VIDEO) {
            return type.startsWith("video/")
        }
        if (type.startsWith("image/").not()) {
            return false
        }

        return when (type) {
            "image/gif" -> config.isGif
            "image/webp" -> config.isWebp
            "image/bmp", "image/x-ms-bmp" -> config.isBmp
            else -> true
        }
    }
}
