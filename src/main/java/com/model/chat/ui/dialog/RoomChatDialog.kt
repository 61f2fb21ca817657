/*
 * Bottom-anchored chat dialog for one account, opened through the router with chat_account
 * injected into its field. onCreate rejects an empty account, so initView can assume one is set.
 * initView blurs the activity's content behind the dialog and hosts a RoomChatFragment in
 * flMessage, passing on the dialog's own arguments. It then titles the dialog with the account's
 * nickname, read from the local user cache or fetched asynchronously with the result handed to
 * DialogRequestCallback. onCreateBinding inflates the layout by hand and checks the required
 * children in a fixed order, throwing with the ID of the first one missing.
 */
package com.model.chat.ui.dialog

import views.ViewFinder
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import callback.DialogRequestCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.BlurUtils
import com.base.common.view.videoPhotoView.setOnThrottledClickListener
import com.base.common.widget.BlurDifferentRadiusView
import com.base.common.widget.CustomRadiusFrameLayout
import com.base.common.widget.MarqueeTextView
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.chat.ui.fragment.RoomChatFragment
import com.model.chat.widgets.AutoScrollBottomView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import valretec.RoomChatBinding

/**
 * 房间会话窗口
 */
@Route(path = "/model_chat/RoomChatDialog")
class RoomChatDialog : BaseDialogFragment<RoomChatBinding>() {

    /**
     * Filled by router injection; stays empty when no chat_account extra is given, which onCreate
     * treats as an unknown user.
     */
    @Autowired(name = "chat_account")
    @JvmField
    var chatAccount: String = ""

    /**
     * One child fragment per dialog instance; initView adds it to flMessage unless one was restored.
     */
    private val chatFragment: RoomChatFragment = RoomChatFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty account shows a toast and dismisses the dialog; initView then builds nothing.
        if (chatAccount.isEmpty()) {
            ToastUtils.show(getString(R.string.text_chat_text_user_unknown))
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // 设置窗口软键盘模式，顶起内容
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Runs even after onCreate has asked to dismiss, so this guard keeps an empty account from
     * adding the fragment or querying user info.
     */
    override fun initView() {
        if (chatAccount.isEmpty()) return
        val activity: Activity = requireActivity()
        val decorView = activity.window.decorView
        val contentView: ViewGroup = decorView.findViewById(Window.ID_ANDROID_CONTENT)
        // The blur is taken from the activity's content view, not from the dialog's own window.
        BlurUtils.blurBackground(mBinding.bgBlurView, contentView)
        // 添加子Fragment会话列表
        chatFragment.arguments = arguments
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        // After a state restore the container already holds a fragment, and adding another would
        // stack two chat lists in flMessage.
        if (fm.findFragmentById(R.id.flMessage) == null) ft.add(R.id.flMessage, chatFragment, null)
        // Allowing state loss lets the commit run even if state has already been saved, instead of
        // throwing.
        ft.commitAllowingStateLoss()
        // 标题
        val userInfo: UserInfo? =
            NIMClient.getService(UserService::class.java).getUserInfo(chatAccount)
        // A null result means the account is not in the local cache yet; the nickname then arrives
        // through the fetch callback instead of being set here.
        if (userInfo != null) {
            val nickname = userInfo.name
            mBinding.tvUserNickname.text = nickname
        } else {
            NIMClient.getService(UserService::class.java).fetchUserInfo(
                listOf(
                    chatAccount
                )
            ).setCallback(DialogRequestCallback(this, 6))
        }
        // 返回
        mBinding.ivTitleBack.setOnThrottledClickListener(500L) {
            dismissAllowingStateLoss()
        }

        // Passes a fixed offset of 130 to the root AutoScrollBottomView.
        mBinding.root.setBottomOffset(130)
    }

    override fun isTouchOutsideCancelable(): Boolean = true


    /**
     * missingId is advanced just before each lookup, so when a lookup fails it names exactly that
     * view in the exception. flMessage and tvTitle are only checked for presence; the binding
     * receives the root, bgBlurView, ivTitleBack, titleBarBottomLine and tvUserNickname.
     */
    override fun <VB : ViewBinding> onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        val view = inflater.inflate(R.layout.dialog_room_chat, null, false)
        // 记录当前查找的控件ID，用于缺失时的异常信息
        var missingId = R.id.bgBlurView
        val bgBlurView = ViewFinder.findChildViewById(R.id.bgBlurView, view) as BlurDifferentRadiusView?
        if (bgBlurView != null) {
            missingId = R.id.flMessage
            if ((ViewFinder.findChildViewById(R.id.flMessage, view) as FrameLayout?) != null) {
                missingId = R.id.ivTitleBack
                val ivTitleBack = ViewFinder.findChildViewById(R.id.ivTitleBack, view) as ImageView?
                if (ivTitleBack != null) {
                    missingId = R.id.titleBarBottomLine
                    val titleBarBottomLine: View? = ViewFinder.findChildViewById(R.id.titleBarBottomLine, view)
                    if (titleBarBottomLine != null) {
                        missingId = R.id.tvTitle
                        if ((ViewFinder.findChildViewById(R.id.tvTitle, view) as CustomRadiusFrameLayout?) != null) {
                            missingId = R.id.tvUserNickname
                            val tvUserNickname = ViewFinder.findChildViewById(R.id.tvUserNickname, view) as MarqueeTextView?
                            if (tvUserNickname != null) {
                                return RoomChatBinding(
                                    view as AutoScrollBottomView,
                                    bgBlurView,
                                    ivTitleBack,
                                    titleBarBottomLine,
                                    tvUserNickname
                                ) as VB
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name makes the error readable
        // instead of a bare integer ID.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
