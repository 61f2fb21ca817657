/*
 * Runs the account-and-password sign-in screen: it inflates and checks the form layout, enables
 * the submit button only while both fields hold text, and reacts to login events from
 * PwdLoginViewModel. A success event is stored in loginResult. It then either stops at a
 * confirmation dialog for a user whose isStatus3 is true, or continues through onLoginSuccess.
 * From there a returning user signs into the NIM IM service, with up to maxRetry retries counted
 * in loginStep, before the session is saved and MainActivity opens; a new user has the session
 * saved and goes to SelectSexActivity. loginResult and loginStep are shared by the observer,
 * onLoginSuccess and the IM callbacks, so loginStep must be reset before each chain of IM
 * attempts.
 */
package com.model.login.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseActivity
import com.base.common.base.dialog.ConfirmDialog
import com.base.common.utils.InputUtils
import com.base.common.utils.domain.DomainSwitchHelper
import com.base.common.utils.getStringById
import com.base.common.widget.NavigationBarHeightView
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.utils.LogExecutorManager
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.example.simulator.DetectCat
import com.model.login.ui.viewmodel.PwdLoginViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import app.binding.ItemUserInfoBinding as DialogBinding
import app.binding2.LoginFormBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.MmkvHelper
import drarotia.LoginResultBean

@Route(path = "/model_login/PwdLoginActivity")
class PwdLoginActivity : BaseActivity<LoginFormBinding>() {

    /**
     * Obtained through viewModels(), so it is scoped to this activity and the LiveData observed in
     * initListener is kept across configuration changes.
     */
    val viewModel: PwdLoginViewModel by viewModels()

    /**
     * Last successful result from the view model; a Proceed event reuses it, so a Proceed arriving
     * before any Success does nothing.
     */
    private var loginResult: LoginResultBean? = null

    /**
     * Counts IM login retries for the current chain; reset to UNSET in onLoginSuccess and raised
     * in onFailed.
     */
    private var loginStep = UNSET
    /**
     * Retries after the first attempt, so at most four IM logins run: loginStep goes 0, 1, 2, 3,
     * and the failure seen with loginStep already at 3 shows the toast instead.
     */
    private val maxRetry = 3

    /**
     * Called first in initData, before any listener is attached.
     */
    fun initDetectCat() {
        DetectCat.init(this)
    }

    /**
     * Inflates without a parent and checks every required child, including ones the binding does
     * not keep, such as bottomLine, the two frames, icon, the background and the welcome texts;
     * only seven views are passed to LoginFormBinding.
     */
    override fun inflateBinding(inflater: LayoutInflater): LoginFormBinding {
        val view = inflater.inflate(R.layout.activity_pwd_login, null, false)
        // Each required child is looked up in turn; the id of the first one missing is reported
        var missingId = R.id.bottomLine
        if (ViewBindings.findChildViewById<NavigationBarHeightView>(view, R.id.bottomLine) != null) {
            missingId = R.id.edLoginPasswordId
            val idInput = ViewBindings.findChildViewById<EditText>(view, R.id.edLoginPasswordId)
            if (idInput != null) {
                missingId = R.id.edLoginPasswordPassword
                val passwordInput = ViewBindings.findChildViewById<EditText>(view, R.id.edLoginPasswordPassword)
                if (passwordInput != null) {
                    missingId = R.id.frameLoginPasswordId
                    if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLoginPasswordId) != null) {
                        missingId = R.id.frameLoginPasswordPassword
                        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLoginPasswordPassword) != null) {
                            missingId = R.id.icon
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.icon) != null) {
                                missingId = R.id.imgLoginPassword
                                val eyeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.imgLoginPassword)
                                if (eyeIcon != null) {
                                    missingId = R.id.ivPasswordBack
                                    val logoImage = ViewBindings.findChildViewById<ImageView>(view, R.id.ivPasswordBack)
                                    if (logoImage != null) {
                                        missingId = R.id.ivPasswordBackground
                                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivPasswordBackground) != null) {
                                            missingId = R.id.passwordWelcomeTopAnchor
                                            val topAnchor = ViewBindings.findChildViewById<View>(view, R.id.passwordWelcomeTopAnchor)
                                            if (topAnchor != null) {
                                                missingId = R.id.tvLoginPasswordCommit
                                                val loginButton = ViewBindings.findChildViewById<TextView>(view, R.id.tvLoginPasswordCommit)
                                                if (loginButton != null) {
                                                    missingId = R.id.tvPasswordHi
                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvPasswordHi) != null) {
                                                        missingId = R.id.tvPasswordWelcome
                                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvPasswordWelcome) != null) {
                                                            // The root is cast to ConstraintLayout, so a layout
                                                            // whose root is another type throws
                                                            // ClassCastException here even when every child is
                                                            // present.
                                                            return LoginFormBinding(
                                                                view as ConstraintLayout,
                                                                idInput,
                                                                passwordInput,
                                                                eyeIcon,
                                                                logoImage,
                                                                topAnchor,
                                                                loginButton
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if ivPasswordBack is absent,
        // missingId was last set to R.id.ivPasswordBack and its full resource name goes into the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Both text watchers call updateLoginButton after every edit, keeping the submit button's
     * enabled state in step with the two fields.
     */
    override fun initData() {
        initDetectCat()
        setupWindowInsets()
        // PwdLoginClickListener is given this activity and an index: 0 for the logo image here, 1
        // for the submit text below.
        binding.logoImage.setOnClickListener(PwdLoginClickListener(this, 0))
        InputUtils.bindPasswordToggle(binding.passwordInput, binding.eyeIcon)
        binding.accountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButton()
            }
        })
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButton()
            }
        })
        InputUtils.bindClearButton(binding.accountInput)
        InputUtils.bindClearButton(binding.passwordInput)
        binding.submitText.setOnClickListener(PwdLoginClickListener(this, 1))
    }

    override fun initListener() {
        // Loading state from the view model drives the progress indicator; the dialog and IM paths
        // below also hide it themselves.
        viewModel.loading.observe(this) { showLoading(it) }
        viewModel.loginResult.observe(this) { event ->
            when (event) {
                is PwdLoginViewModel.LoginEvent.Success -> {
                    // Stored before branching so that onLoginSuccess, whether called here or after
                    // a later Proceed event, reads this result.
                    loginResult = event.result
                    // 判断是否是名单，如果是弹出提示
                    val user = loginResult?.user
                    // A null user skips the dialog and goes straight to onLoginSuccess.
                    if (user != null && user.isStatus3()) {
                        showLoading(false)
                        val token = loginResult?.userToken
                        // When the token is null the loading indicator is hidden but no dialog
                        // opens, so the sign-in stops here.
                        if (token != null) {
                            // Only the in-memory token is set here; nothing is written to
                            // MmkvHelper until saveLoginInfo runs.
                            NetworkManager.userToken = token
                            val unbindDialog = ConfirmDialog(this, -1).apply {
                                setMessage(getStringById(R.string.text_give_up_deleting_tip))
                                binding.nameText.text = getStringById(R.string.text_reject_login)
                                setConfirmText(getStringById(R.string.text_give_up_deleting))
                                setTips(getStringById(R.string.text_note))
                                callback = PwdLoginDialogCallback(this@PwdLoginActivity, this)
                            }
                            unbindDialog.show()
                        }
                    } else {
                        onLoginSuccess()
                    }
                }
                is PwdLoginViewModel.LoginEvent.Failure -> {
                    val serverMsg = event.message
                    // An empty server message falls back to text_login_fail, so the toast then
                    // reads "api:" followed by that string.
                    val finalMsg = if (serverMsg.isNotEmpty() == true) {
                        serverMsg
                    } else {
                        getStringById(R.string.text_login_fail)
                    }
                    ToastUtils.show("api:$finalMsg")
                    // Code 2003 also opens a one-button dialog holding the raw server message,
                    // which may be empty even though the toast used the fallback.
                    if (event.code == 2003) {
                        val hintDialog = ConfirmDialog(this@PwdLoginActivity, 1)
                        hintDialog.setMessage(serverMsg)
                        hintDialog.setConfirmText(getStringById(R.string.text_ok))
                        hintDialog.show()
                    }
                }
                is PwdLoginViewModel.LoginEvent.Proceed -> onLoginSuccess()
            }
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Lets content draw behind the status and navigation bars; a color of 0 makes both bars
        // fully transparent.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = 0
        window.navigationBarColor = 0
    }

    override fun onResume() {
        super.onResume()
        // The domain check (the remote domain configuration) runs on every resume and is
        // cancelled with the activity's lifecycle; only a switch it orders opens the dialog.
        lifecycleScope.launch(Dispatchers.Main) {
            DomainSwitchHelper.checkDomain()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including recreation after a configuration change.
        LogExecutorManager.release()
    }

    private fun onLoginSuccess() {
        // A null result makes this a no-op. Only a user who is not new goes to IM login; a new
        // user, or a null user, saves the session and opens SelectSexActivity.
        loginResult?.let { loginResult ->
            if (loginResult.user?.isNewUser() == false) {
                // Resets the retry count so each successful server login gets a fresh set of IM
                // retries.
                loginStep = UNSET
                loginIm(loginResult)
            } else {
                showLoading(false)
                saveLoginInfo(loginResult)
                ARouter.getInstance().build("/model_login/SelectSexActivity")
                    .withString("hitName", loginResult.thirdPartyInfo?.name)
                    .withString("avatar", loginResult.thirdPartyInfo?.avatar)
                    .navigation()
            }
        }
    }

    // 登录IM
    private fun loginIm(loginResult: LoginResultBean) {
        val user = loginResult.user
        val im = loginResult.im
        // Either part may be null when user or im is missing; both are passed to NIM as they are.
        val info = LoginInfo(user?.prefixedId, im?.userToken)
        NIMClient.getService(AuthService::class.java)
            .login(info)
            .setCallback(object : RequestCallback<LoginInfo> {
                // Saves the session before navigating, then finishes so the back button does not
                // return to this screen.
                override fun onSuccess(param: LoginInfo?) {
                    showLoading(false)
                    saveLoginInfo(loginResult)
                    ARouter.getInstance().build("/model_login/MainActivity").navigation()
                    finish()
                }

                // Retries the IM login up to maxRetry times before giving up
                override fun onFailed(code: Int) {
                    if (loginStep < maxRetry) {
                        loginStep++
                        loginIm(loginResult)
                    } else {
                        showLoading(false)
                        // The toast shows the last failure code; -1 means the final attempt ended
                        // in an exception.
                        ToastUtils.show("${getStringById(R.string.text_login_fail)}:$code")
                    }
                }

                override fun onException(exception: Throwable?) {
                    // Exceptions use the same retry count as failures and are reported as code -1.
                    onFailed(-1)
                }
            })
    }

    private fun saveLoginInfo(loginResult: LoginResultBean) {
        val originToken = NetworkManager.userToken
        // A null userToken sets the in-memory token to an empty string, while the stored key below
        // receives the null as it is.
        NetworkManager.userToken = loginResult.userToken ?: ""
        UserInfoBean.setUserBean(loginResult.user)
        UserInfoBean.setUserInfo(loginResult.im)
        // The persisted token, IM token and IM account name are the same values loginIm sends to
        // NIM.
        MmkvHelper.putString("login_user_token", loginResult.userToken)
        MmkvHelper.putString("login_user_im_token", loginResult.im?.userToken)
        MmkvHelper.putString("login_user_im_name", loginResult.user?.prefixedId)
    }


    private fun updateLoginButton() {
        // Whitespace counts as filled: "   " in either field still counts toward enabling the
        // button, while account "a" with an empty password leaves it disabled.
        val isIdFilled = binding.accountInput.text.toString().isNotEmpty()
        val isPassFilled = binding.passwordInput.text.toString().isNotEmpty()
        binding.submitText.isEnabled = isIdFilled && isPassFilled
    }

    companion object {
        /**
         * Starting value of loginStep, meaning no IM retries have been made.
         */
        const val UNSET = 0
    }
}
