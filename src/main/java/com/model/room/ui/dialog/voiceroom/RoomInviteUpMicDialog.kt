/*
 * Shows an invitation to take a mic seat in a voice room, naming the inviter in its tip text and
 * routing the two button taps to RoomInviteUpMicClickListener. It observes the activity-scoped
 * RoomViewModel and dismisses itself once the room's seat mode differs from the first one it saw.
 * createViewBinding inflates the layout by hand, confirms every required child exists and returns
 * a ConstraintThreeTextBinding, which initView casts back to so it can reach its text views.
 */
package com.model.room.ui.dialog.voiceroom

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.getStringById
import com.cheers.samer.R
import com.model.room.bean.SeatsType
import com.model.room.ui.viewmodel.RoomViewModel
import app.ui.binding.ConstraintThreeTextBinding

@Route(path = "/model_room/RoomInviteUpMicDialog")
class RoomInviteUpMicDialog : BaseDialogFragment<ViewBinding>() {
    @Autowired(name = "inviterNick")
    @JvmField
    var inviterNick: String? = ""

    // Not null: the injector arouter-compiler generates passes it to Bundle.getInt as the default.
    @Autowired(name = "micNum")
    @JvmField
    var micNum: Int? = 0

    val roomViewModel: RoomViewModel by activityViewModels()

    /**
     * Null until an update with a recognised mode arrives; later modes are compared to it. For
     * example, a first mode A is stored, a second A keeps the dialog open, and a following B
     * closes it.
     */
    private var seatsType: SeatsType? = null

    override fun observeData(viewLifecycleOwner: LifecycleOwner) {
        roomViewModel.roomUpdate.observe(viewLifecycleOwner) {
            // A null micMode is treated as an empty label; whenever fromLabel returns null, the
            // update is skipped.
            val modeStr = it.micMode ?: ""
            val currentMod = SeatsType.fromLabel(modeStr)
            // The first known seat mode is remembered; any later change closes the invitation.
            currentMod?.let { mode ->
                if (seatsType == null) {
                    seatsType = mode
                } else {
                    if (seatsType != mode) {
                        // Lets the dismissal proceed even if the update arrives after the
                        // fragment's state was saved.
                        dismissAllowingStateLoss()
                    }
                }
            }

        }
    }

    override fun initView() {
        binding.apply {
            // The cast holds because createViewBinding returns nothing but
            // ConstraintThreeTextBinding, and it makes text1 to text3 reachable.
            this as ConstraintThreeTextBinding
            text3.text = String.format(
                getStringById(R.string.voiceroom_invite_by_other_up_mic_tips),
                inviterNick
            )
            // The second argument tells the listener which button fired: 0 for text1 and 1 for
            // text2.
            text1.setOnClickListener(RoomInviteUpMicClickListener(this@RoomInviteUpMicDialog, 0))
            text2.setOnClickListener(RoomInviteUpMicClickListener(this@RoomInviteUpMicDialog, 1))

        }
    }

    /**
     * missingId is updated before each lookup, so the exception names the first absent child.
     * ivClose, success, topFl and tvTips are only checked for presence and are not kept in the
     * binding.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_room_invite_up_mic, container, false)
        val layout = view as ConstraintLayout
        // Every required child must be present; otherwise the missing id is reported.
        var missingId = R.id.ivClose
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose) != null) {
            missingId = R.id.success
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.success) != null) {
                missingId = R.id.topFl
                if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.topFl) != null) {
                    missingId = R.id.tvCancel
                    val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tvCancel)
                    if (tvCancel != null) {
                        missingId = R.id.tvConfirm
                        val tvConfirm = ViewBindings.findChildViewById<TextView>(view, R.id.tvConfirm)
                        if (tvConfirm != null) {
                            missingId = R.id.tvMessage
                            val tvMessage = ViewBindings.findChildViewById<TextView>(view, R.id.tvMessage)
                            if (tvMessage != null) {
                                missingId = R.id.tvTips
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTips) != null) {
                                    return ConstraintThreeTextBinding(layout, tvCancel, tvConfirm, tvMessage)
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id's resource name goes into the message so the absent view can be identified.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun isOutsideCancelable(): Boolean = true
}
