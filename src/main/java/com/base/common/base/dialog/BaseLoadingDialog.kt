/*
 * Shows a loading dialog with no title and an animated image, and closes it a fixed time after its
 * window appears. showSafely adds it under a fixed tag. onViewCreated installs the show listener
 * that starts the auto-hide job, and both teardown callbacks cancel that job and drop the binding.
 * Showing and dismissing swallow exceptions, so failures only print stack traces.
 */
package com.base.common.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.base.common.utils.ImageViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cheers.samer.R
import databinding.DialogBaseLoadingBinding
import kotlinx.coroutines.Job
import views.ViewFinder
import java.lang.ref.WeakReference

class BaseLoadingDialog(private val cancelable: Boolean = false) : DialogFragment() {

    private var binding : DialogBaseLoadingBinding ? = null
    private val tag : String = "BaseLoadingDialog"

    /**
     * Countdown job, replaced on each window show and cancelled and cleared in both onDestroyView
     * and onDestroy.
     */
    var autoHideJob: Job? = null
    /**
     * With 5000 ms, a dialog that is still added, not detached and not being removed 5 seconds
     * after its window shows is dismissed with state loss allowed.
     */
    val autoHideDelayMillis = 5000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE, R.style.style_default_dialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.dialog_base_loading, container, false)
        // The image view is required: if it is missing, the NullPointerException names its
        // resource ID. The root must be a ConstraintLayout or the cast below throws.
        val ivLoading = ViewFinder.findChildViewById(R.id.ivLoading, view) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ivLoading)
            )
        val root = view as ConstraintLayout
        binding = DialogBaseLoadingBinding(1, ivLoading, root)
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        autoHideJob?.cancel()
        autoHideJob = null
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.run {
            // 停止Glide加载
            try {
                Glide.with(this@BaseLoadingDialog).clear(ivLoading)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        autoHideJob?.cancel()
        autoHideJob = null
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clears the shown flag that showSafely sets; if the field is absent, setDialogField only
        // prints the error.
        setDialogField("mShownByMe", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The user can cancel the dialog only if it was built with cancelable = true; with the
        // default false it stays until it is dismissed in code or auto-hidden.
        dialog?.setCancelable(cancelable)

        var dialogRef = WeakReference(dialog)
        dialog?.setOnShowListener(AutoHideOnShowListener(dialogRef, this))

        // 直接加载本地动画
        binding?.run {
            ImageViewUtils.loadResource(ivLoading, R.mipmap.ic_loading_main)
        }

        // Loads the same resource again as a GIF through Glide tied to this fragment, but only
        // while the fragment is added and not detached.
        binding?.ivLoading?.run {
            if (isAdded && !isDetached) {
                Glide.with(this@BaseLoadingDialog)
                    .asGif()
                    .load(R.mipmap.ic_loading_main)
                    .placeholder(R.mipmap.ic_loading_main)
                    .apply(RequestOptions())
                    .into(this)
            }
        }

    }

    override fun dismissAllowingStateLoss() {
        try {
            // Does nothing when the fragment is not attached or is already being removed, so a
            // late auto-hide or a repeated call is ignored.
            if (isAdded && !isDetached && !isRemoving) {
                super.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showSafely(fm: FragmentManager) {
        try {
            // 检查是否已有实例在显示
            val existingFragment = fm.findFragmentByTag(tag)
            if (existingFragment != null && existingFragment.isAdded) {
                return
            }
            if (isAdded) return

            // 通过反射重置状态
            setDialogField("mDismissed", false)
            setDialogField("mShownByMe", true)
            fm.beginTransaction().apply {
                add(this@BaseLoadingDialog, tag)
                commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun setDialogField(fieldName: String, value: Boolean) {
        try {
            val field = DialogFragment::class.java.getDeclaredField(fieldName)
            field.isAccessible = true
            field.set(this, value)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

}

/** Shows the loading dialog over this dialog until this dialog is dismissed. */
fun BaseDialogFragment<*>.showLoading() = BaseLoadingDialog().showSafely(childFragmentManager)
