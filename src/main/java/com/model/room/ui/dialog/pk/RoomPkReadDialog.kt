/*
 * Bottom-anchored dialog that watches the activity-scoped RoomViewModel's roomUpdate and closes
 * itself once the room's mic mode differs from the first mode it saw. A close button dismisses it
 * directly. A second button routes through ARouter to the record dialog and shows it as a child of
 * this one.
 */
package com.model.room.ui.dialog.pk

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.dialog.BaseDialogFragment
import com.cheers.samer.R
import com.model.room.bean.SeatsType
import com.model.room.ui.viewmodel.RoomViewModel
import databinding.DialogRoomPkReadBinding

class RoomPkReadDialog : BaseDialogFragment<DialogRoomPkReadBinding>() {


    private var seatsType: SeatsType? = null
    /**
     * activityViewModels shares this ViewModel with the host activity, so roomUpdate carries the
     * room state the activity receives.
     */
    val viewModel: RoomViewModel by activityViewModels()

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun observeData(viewLifecycleOwner: LifecycleOwner) {
        viewModel.roomUpdate.observe(viewLifecycleOwner) {
            val room = it
            val modeLabel = room.micMode ?: ""
            // Updates whose label SeatsType.fromLabel cannot map are skipped, so they neither set
            // the remembered mode nor close the dialog.
            val mode = SeatsType.fromLabel(modeLabel) ?: return@observe
            // The first mode seen is remembered; a later change of mode closes the dialog.
            val currentEntry = seatsType ?: run {
                seatsType = mode
                return@observe
            }
            if (currentEntry != mode) {
                // The allowing-state-loss variant still dismisses when the host's state has
                // already been saved, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun addWindowFlags(attributes: Int): Int {
        // These flags let the window extend past the screen limits and draw behind the system
        // bars.
        return attributes or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
    }

    override fun initView() {
        // An empty listener makes the root clickable, so taps on it are consumed here.
        binding.root.setOnClickListener { }
        binding.ivVoiceRoomPkReadDel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The path must match RoomPkRecordDialog's @Route. Anything other than a DialogFragment is
        // dropped by the cast, and nothing is shown. The child manager ties the new dialog to this
        // one.
        binding.ivVoiceRoomPkReadMore.setOnClickListener {
            (ARouter.getInstance()
                .build("/model_room/RoomPkRecordDialog")
                .navigation() as? DialogFragment)?.show(childFragmentManager, null)
        }
    }

    override fun isDialogCancelable(): Boolean? = true
    override fun getThemeResId(): Int = R.style.style_full_screen_locale_dialog

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRoomPkReadBinding {
        return DialogRoomPkReadBinding.inflate(inflater, container, false)
    }
}
