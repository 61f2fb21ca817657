/*
 * Shows a centered dialog, closed by tapping outside, that plays an SVGA animation and asks
 * OpenLuckBagViewModel to open the lucky bag whose id ARouter injects into luckBagId.
 * createBinding inflates the layout and builds the binding by hand. bindData sets up the animation
 * and a throttled open tap. observeData reacts to the view model's loading LiveData by showing or
 * hiding one BaseLoadingDialog. It reacts to openSuccess by routing to the result dialog and
 * closing itself.
 */
package com.model.room.ui.dialog.lucky_bag

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.base.dialog.BaseLoadingDialog
import com.base.common.view.videoPhotoView.ViewClickUtils
import com.base.common.widget.MySvgaImageView
import com.cheers.samer.R
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewClickListener
import app.ui.binding.SvgaImageBinding
import views.ViewFinder
@Route(path = "/model_room/OpenLuckBagDialog")
class OpenLuckBagDialog: BaseDialogFragment<SvgaImageBinding>() {
    /**
     * Resolved on first access from this fragment's own store; the host activity must be a
     * RoomActivity.
     */
    private val viewModelLazy = VoiceRoomViewModelLazy(this)
    /**
     * Holds at most one loading dialog; each show first dismisses and drops the previous one.
     */
    private var loadingDialog: BaseLoadingDialog? = null

    override fun isCancelOnTouchOutside(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Filled by the generated injector from the "luckBagId" argument, so it is null when that
     * argument is absent.
     */
    @Autowired
    @JvmField
    var luckBagId:String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SvgaImageBinding {
        // Inflated without a parent, so the root itself becomes the binding root and must be a
        // ConstraintLayout.
        val view = inflater.inflate(R.layout.dialog_open_luck_bag, null, false)
        // Every child view is required; the id of the first missing one is reported
        var missingId = R.id.svgaOpenLuckBag
        val svgaOpenLuckBag = ViewFinder.findChildViewById(R.id.svgaOpenLuckBag, view) as MySvgaImageView?
        if (svgaOpenLuckBag != null) {
            missingId = R.id.tvOpenLuckBag
            val tvOpenLuckBag = ViewFinder.findChildViewById(R.id.tvOpenLuckBag, view) as TextView?
            if (tvOpenLuckBag != null) {
                missingId = R.id.viOpenLuckBagDismiss
                val viOpenLuckBagDismiss = ViewFinder.findChildViewById(R.id.viOpenLuckBagDismiss, view) as ImageView?
                if (viOpenLuckBagDismiss != null) {
                    return SvgaImageBinding(view as ConstraintLayout, svgaOpenLuckBag, tvOpenLuckBag, viOpenLuckBagDismiss)
                }
            }
        }
        // getResourceName gives the full "package:type/name" form of the missing id for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindData() {
        val mLuckBagId = luckBagId
        // Only an empty id dismisses here, and the setup below is skipped. A null id is not
        // dismissed, but it stops the result navigation later.
        if (mLuckBagId != null && mLuckBagId.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        binding.apply {

            iconImage.setOnClickListener(ResourcePreviewClickListener(this@OpenLuckBagDialog, 12))

            // post delays loading the asset until a later pass of the main thread, after the view
            // has been attached.
            svgaOpenLuckBag.post { svgaOpenLuckBag.loadSvgaAsset("room_lucky_bag.svga") }

            val viOpenLuckBagDismiss = binding.labelText
            // The 500 ms throttle drops repeat taps so that one burst of taps sends one open
            // request; a null id is sent as an empty string.
            ViewClickUtils.throttleClick(viOpenLuckBagDismiss, 500L) {
                viewModelLazy.value.openLuckBag(luckBagId ?: "")
            }
        }
    }

    override fun observeData(viewLifecycleOwner: LifecycleOwner) {
        viewModelLazy.value.apply {
            loading.observe(viewLifecycleOwner) { shouldShow ->
                val show = shouldShow == true
                // Events that arrive while the fragment is detached or has no view are ignored,
                // because showing a dialog needs the activity and the fragment manager.
                if (!(isAdded && !isDetached && activity != null && view != null)) return@observe
                if (show) {
                    try {
                        // Dismissing any earlier dialog first keeps two spinners from stacking
                        // when true arrives twice in a row.
                        loadingDialog?.dismissAllowingStateLoss()
                        loadingDialog = null
                        if (!requireActivity().isFinishing) {
                            loadingDialog = BaseLoadingDialog().apply {
                                showSafely(parentFragmentManager)
                            }
                        }
                    } catch (e: IllegalStateException) {
                        // Showing can fail after the state is saved; clearing the reference then
                        // avoids a later dismiss on a dialog that never appeared.
                        loadingDialog = null
                    }
                } else {
                    try {
                        loadingDialog?.dismissAllowingStateLoss()
                        loadingDialog = null
                    } catch (e: Exception) {
                        loadingDialog = null
                    }
                }
            }
            openSuccess.observe(viewLifecycleOwner) {
                // A null id also blocks navigation, so no result dialog is opened with an empty
                // id.
                if (it == true && luckBagId != null) {
                    (ARouter.getInstance().build("/model_room/LuckBagResultDialog")
                        .withString("luckBagId", luckBagId ?: "")
                        .withString("type", "1")
                        .navigation() as DialogFragment)
                        .show(parentFragmentManager, "/model_room/LuckBagResultDialog")
                    // The result dialog is shown through parentFragmentManager before this one
                    // closes, so it does not depend on this fragment staying open.
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
