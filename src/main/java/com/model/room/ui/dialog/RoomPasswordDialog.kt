/*
 * A dialog fragment, routed at /model_room/RoomPasswordDialog, that either checks a password
 * before entering a room or sets a room password, depending on the "type" argument. bindData reads
 * the arguments, fills the header, name, flag and cover views, and wires the close button, the
 * confirm button and a password watcher. Confirm sends setRoomPassword in SET mode and
 * checkRoomPassword otherwise; a successful check dismisses the dialog and opens RoomActivity for
 * that id, and any error shows its message as a toast. inflateBinding looks up each required child
 * view and fails if one is missing, and onActivityCreated sizes the window.
 */
package com.model.room.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.CommonUtils
import com.base.common.utils.getStringById
import com.base.common.utils.resolveUrl
import com.base.common.view.videoPhotoView.onThrottleClick
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.utils.ToastUtils as ToastHelper
import com.bumptech.glide.Glide
import com.cheers.samer.R
import app.ui.binding.ChatInputBinding as DialogRoomPasswordBinding
import country.CountryFlags as RegionFlags
import views.ViewFinder
import kotlin.math.min

/**
 * 房间密码输入弹窗
 */
@Route(path = "/model_room/RoomPasswordDialog")
class RoomPasswordDialog : BaseDialogFragment<DialogRoomPasswordBinding>() {

    /**
     * Read from the "roomId" argument in bindData; null or empty selects the set-password header,
     * and a null id makes confirm send nothing.
     */
    private var roomId: String? = null
    /**
     * Only the exact value "SET" sends setRoomPassword; null or any other value runs the password
     * check.
     */
    private var roomType: String? = null

    /**
     * Sizes the window after the dialog exists. With density 3 and a 1080px-wide screen, maxWidth
     * is 885, the margin limit is 1080 - 96 = 984, so the width is 885. On a 2400px-tall screen,
     * the height is min(1150, 1536) = 1150.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.let { window ->
            val displayMetrics = resources.displayMetrics

            // 宽度最大 295dp，且左右至少留出 32dp
            val maxWidth = (295.0f * window.context.resources.displayMetrics.density + 0.5f).toInt()
            val width = min(
                maxWidth,
                displayMetrics.widthPixels - (32.0f * window.context.resources.displayMetrics.density + 0.5f).toInt()
            )
            val height = min((width * 1.3f).toInt(), (displayMetrics.heightPixels * 0.64f).toInt())

            window.setLayout(width, height)
            // Makes the window resize when the keyboard opens, so the password field stays
            // reachable.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onDestroyView() {
        // Cancels the cover load started in bindData so it does not keep targeting this view.
        Glide.with(this).clear(binding.leftIcon)
        super.onDestroyView()
    }

    /**
     * Runs in this order: the early exit for the current room, the header, name, flag and cover,
     * and then the listeners.
     */
    override fun bindData() {
        roomId = arguments?.getString("roomId")
        roomType = arguments?.getString("type")

        // Outside SET mode, asking for the room already open skips the password and reopens that
        // room with isRecovery true. If both ids are null, they also compare equal here.
        if (roomType != "SET" && roomId == CommonUtils.currentRoomId) {
            // 开启房间移动到房间页面
            dismissAllowingStateLoss()
            // Does not pass a roomId extra; it only flags recovery of the room already open.
            ARouter.getInstance().build("/model_room/RoomActivity").withBoolean("isRecovery", true)
                .navigation()
            return
        }
        // 头部处理
        if (!roomId.isNullOrEmpty()) {
            // 有 roomId 才显示输入密码
            binding.dialogTitle.text = getStringById(R.string.voiceroom_text_dialog_password_enter)
            binding.titleText.visibility = View.GONE
            // The formatted id is stored in titleText, but the view stays hidden.
            binding.titleText.text = getStringById(R.string.text_id_format).format(roomId)
        } else {
            // 没有 roomId 说明是设置密码
            binding.dialogTitle.text = getStringById(R.string.voiceroom_text_dialog_password_set)
            // No room id means the set-password title, with the id line hidden.
            binding.titleText.visibility = View.GONE
        }

        // Falls back from a blank name to the formatted id, then to "". For example, roomName "  "
        // with roomId "123" shows text_id_format applied to "123", and with both missing it shows
        // an empty text.
        val roomName = arguments?.getString("roomName")?.takeIf { it.isNotBlank() }
            ?: roomId?.let { getStringById(R.string.text_id_format).format(it) }
            ?: ""
        binding.countText.text = roomName

        val countryKey = arguments?.getString("roomRegion")?.takeIf { it.isNotBlank() }
        // A missing or blank region, or a lookup that returns 0, gives 0, which hides the flag
        // icon below.
        val flagDrawable = countryKey?.let { RegionFlags.getFlagRes(requireContext(), it) } ?: 0
        binding.rightIcon.visibility = if (flagDrawable != 0) View.VISIBLE else View.GONE
        if (flagDrawable != 0) binding.rightIcon.setImageResource(flagDrawable)

        // When there is no cover argument the model is null, and Glide then shows the card
        // drawable, because placeholder and error both use it.
        val roomCover = arguments?.getString("roomCover")?.let { resolveUrl(it) }

        // glide 填充（只设一张背景）
        Glide.with(this)
            .load(roomCover)
            .override(
                (320.0f * requireContext().resources.displayMetrics.density + 0.5f).toInt(),
                (420.0f * requireContext().resources.displayMetrics.density + 0.5f).toInt()
            )
            .centerCrop()
            .placeholder(R.drawable.draw_room_password_card)
            .error(R.drawable.draw_room_password_card)
            .into(binding.leftIcon)

        // Closing only dismisses the dialog; no request is sent.
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }

        // The confirm handler sits behind onThrottleClick with 500L. showLoading is true on both
        // requests.
        binding.confirmButton.onThrottleClick(500L) {
            val roomPassword = binding.passwordEdit.text.toString()
            // An empty password does nothing here, matching the watcher that disables confirm
            // while the field is empty.
            if (roomPassword.isNotEmpty()) {
                // A local copy so the lambdas capture one stable value of the mutable field.
                val currentRoomId = roomId
                if (roomType == "SET") {
                    currentRoomId?.let {
                        // In SET mode, success only dismisses the dialog; there is no navigation.
                        NetworkManager.getApi().setRoomPassword(it, roomPassword).request(onSuccess = {
                            dismissAllowingStateLoss()
                        }, onError = { _, msg ->
                            ToastHelper.show(msg)
                        }, showLoading = true)

                    }
                } else {
                    // A correct password dismisses the dialog and opens RoomActivity with this id
                    // and isRecovery false.
                    currentRoomId?.let { id ->
                        NetworkManager.getApi().checkRoomPassword(id, roomPassword).request(onSuccess = {
                            // 房间页面跳转
                            dismissAllowingStateLoss()

                            ARouter.getInstance().build("/model_room/RoomActivity").withString("roomId", id)
                                .withBoolean("isRecovery", false).navigation()
                        }, onError = { _, msg ->
                            ToastHelper.show(msg)
                        }, showLoading = true)
                    }
                }
            }
        }

        // The enabled state changes only when the text changes, so the state before the first edit
        // comes from the layout.
        binding.passwordEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.confirmButton.isEnabled = s.toString().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Inflates dialog_room_password without attaching it, then finds eight children in a fixed
     * order. missingId is updated before each lookup, so a failure names the id that was not
     * found.
     */
    override fun inflateBinding(
        layoutInflater: LayoutInflater, container: ViewGroup?
    ): DialogRoomPasswordBinding {
        val view = layoutInflater.inflate(R.layout.dialog_room_password, container, false)
        var missingId = R.id.btnRoomPasswordClose
        val closeButton = ViewFinder.findChildViewById(R.id.btnRoomPasswordClose, view) as ImageButton?
        if (closeButton != null) {
            missingId = R.id.editDialogRoomPassword
            val passwordEdit = ViewFinder.findChildViewById(R.id.editDialogRoomPassword, view) as EditText?
            if (passwordEdit != null) {
                missingId = R.id.ivPasswordRoomCover
                val coverImage = ViewFinder.findChildViewById(R.id.ivPasswordRoomCover, view) as ImageView?
                if (coverImage != null) {
                    missingId = R.id.ivPasswordRoomFlag
                    val flagImage = ViewFinder.findChildViewById(R.id.ivPasswordRoomFlag, view) as ImageView?
                    if (flagImage != null) {
                        missingId = R.id.tvDialogRoomPasswordId
                        val idText = ViewFinder.findChildViewById(R.id.tvDialogRoomPasswordId, view) as TextView?
                        if (idText != null) {
                            missingId = R.id.tvDialogRoomPasswordTitle
                            val titleText =
                                ViewFinder.findChildViewById(R.id.tvDialogRoomPasswordTitle, view) as TextView?
                            if (titleText != null) {
                                missingId = R.id.tvPasswordRoomName
                                val nameText = ViewFinder.findChildViewById(R.id.tvPasswordRoomName, view) as TextView?
                                if (nameText != null) {
                                    missingId = R.id.voiceRoomBtnRoomPasswordConfirm
                                    val confirmButton = ViewFinder.findChildViewById(
                                        R.id.voiceRoomBtnRoomPasswordConfirm, view
                                    ) as Button?
                                    if (confirmButton != null) {
                                        // The children go to the binding constructor in this
                                        // order, and the root is cast to ConstraintLayout.
                                        return DialogRoomPasswordBinding(
                                            view as ConstraintLayout, closeButton, passwordEdit, coverImage,
                                            flagImage, idText, titleText, nameText, confirmButton
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
