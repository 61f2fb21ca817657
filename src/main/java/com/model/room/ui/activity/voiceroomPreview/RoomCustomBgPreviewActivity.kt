/*
 * Shows a room preview screen from values passed in through the route. initView reads only the
 * @Autowired fields, so they need to be filled before it runs. It copies them into the view
 * model's live fields, picks a seat layout from micMode, and then queues the exit dialog. Back
 * presses are intercepted so they open the same dialog through showExitDialog.
 */
package com.model.room.ui.activity.voiceroomPreview

import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseActivity
import com.base.common.utils.getStringById
import com.base.network.bean.UserInfoBean
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.bean.SeatsPreviewType
import app.ui.binding.SimpleBinding as RoomCustomBgPreviewBinding
import viewmodel.RoomCustomBgPreviewViewModel

@Route(path = "/model_room/RoomCustomBgPreviewActivity")
class RoomCustomBgPreviewActivity : BaseActivity<ViewBinding>() {

    @Autowired(name = "roomBackground")
    @JvmField
    var roomBackground: String = ""

    @Autowired(name = "roomCover")
    @JvmField
    var roomCover: String? = ""

    @Autowired(name = "roomName")
    @JvmField
    var roomName: String? = ""

    @Autowired(name = "micMode")
    @JvmField
    var micMode: String = ""

    @Autowired(name = "freeMicType")
    @JvmField
    var freeMicType: String? = "FREE" //  APPLY:申请上麦| FREE:自由上麦

    val viewModel: RoomCustomBgPreviewViewModel by viewModels()

    override fun isChatActivity(): Boolean = true

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_room_custom_bg_preview, null, false)
            ?: throw NullPointerException("rootView")
        // The inflated layout's root must be a ConstraintLayout; any other root type fails here
        // with a ClassCastException.
        return RoomCustomBgPreviewBinding(view as ConstraintLayout)
    }

    override fun initView() {
        // Falls back to a masked placeholder when there is no cached user or the user has no id.
        viewModel.tvAccountNo.value = UserInfoBean.getUserInfoCache()?.userId?.toString() ?: "*******"
        viewModel.title.value = roomBackground
        // An unrecognised micMode gives null, so NINE is used and a toast is shown; apply runs the
        // toast and still returns NINE.
        val type = SeatsPreviewType.fromMicMode(micMode) ?: SeatsPreviewType.NINE.apply {
            ToastUtils.showToast(getStringById(R.string.voiceroom_default_preview_microphone_position))
        }
        viewModel.errorText.value = type.value
        // Any value other than exactly "APPLY", including null, counts as free mic.
        viewModel.isFreeMic.value = freeMicType != "APPLY"
        // A blank or missing cover or name leaves the existing view-model value untouched.
        if (!roomCover.isNullOrBlank()) {
            viewModel.subtitle.value = roomCover
        }
        if (!roomName.isNullOrBlank()) {
            viewModel.hint.value = roomName
        }

        (getBinding() as RoomCustomBgPreviewBinding).root.post {
            showExitDialog()
        }

    }

    override fun initListener() {
        //返回触发
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitDialog()
                }
            }
        )
    }

    override fun initData() {
    }

    fun showExitDialog() {
        (ARouter.getInstance().build("/model_room/RoomPreviewExitDialog").navigation() as? DialogFragment)?.apply {
            show(supportFragmentManager, "/model_room/RoomPreviewExitDialog")
        }
    }
}
