/*
 * Shows the login screen with Google and password entry points, an agreement text holding two
 * tappable links, and a quick-login button that starts hidden. Login outcomes arrive through the
 * view model's loginState. A success whose user reports status 3 first shows a confirm dialog; any
 * other success goes to navigateToNextPage, which routes by whether the user is new. Returning
 * users go through loginIm, which signs into the NIM IM service with limited retries, then saves
 * credentials and opens the main screen. loginInfo carries the latest success result from the
 * observer to navigation, and Google sign-in results come back through onActivityResult.
 */
package com.model.login.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseActivity
import com.base.common.base.dialog.ConfirmDialog as BaseDialog
import com.base.common.base.dialog.ConfirmDialog
import com.base.common.base.dialog.SnapDialogs
import com.base.common.utils.CustomUnderlineSpan
import com.base.common.utils.DensityUtils
import com.base.common.utils.PermissionHelper
import com.base.common.utils.SpannableTextBuilder
import com.base.common.utils.getStringById
import com.base.common.utils.domain.DomainSwitchHelper
import com.base.common.view.videoPhotoView.clickWithTriggerTime
import com.base.common.view.web.MyWebActivity
import com.base.network.bean.UserInfoBean
import com.base.network.http.HttpConfig
import com.base.network.http.NetworkManager
import com.base.network.utils.LogExecutorManager
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.example.simulator.DetectCat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.model.login.ui.viewmodel.LoginViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import drarotia.EmptyBean
import drarotia.LoginResultBean
import com.cheers.samer.BuildConfig
import databinding.ActivityLoginBinding
import permission.PermissionRequest
import permission.PermissionUtils
import storage.AppStorage as SpUtils

@Route(path = "/model_login/LoginActivity")
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    val viewModel by viewModels<LoginViewModel>()
    /**
     * onActivityResult compares incoming results against this code, and only results carrying
     * 10001 are handed to the view model as Google sign-in results.
     */
    val requestCode = 10001
    /**
     * Set by the loginState observer on Success and read by navigateToNextPage, which does nothing
     * while this is null.
     */
    private var loginInfo: LoginResultBean? = null
    /**
     * Shared by both IM failure callbacks and reset by navigateToNextPage; with maxRetry at 3, one
     * navigation attempts the IM login at most four times.
     */
    private var retryCount = 0
    private val maxRetry = 3

    override fun initData() {
        binding.clLoginByGoogle.setOnClickListener(LoginClickListener(this, 0))
        binding.clLoginByPassword.setOnClickListener(LoginClickListener(this, 1))
        val tv = binding.tvLoginCustomService
        val agreementText = "#378AFF".toColorInt()
        tv.apply {
            // Builds a grey first line ending in a newline, an underlined link (module 0), a grey
            // separator padded with two spaces on each side, then a second underlined link (module
            // 1); both links use agreementText and an underline 1dp thick converted to pixels.
            val ssb = SpannableTextBuilder()
            ssb.appendColored(this@LoginActivity.resources.getColor(R.color.color_808080), "${R.string.text_agreement_1.getStringById()}\n")
            ssb.append(
                "${R.string.text_agreement_2.getStringById()}",
                CustomUnderlineSpan(agreementText, DensityUtils.dp2px(this@LoginActivity, 1f)),
                LoginLinkSpan(this@LoginActivity, agreementText, 0)
            )
            ssb.appendColored(this@LoginActivity.resources.getColor(R.color.color_808080), "  ${R.string.text_agreement_3.getStringById()}  ")
            ssb.append(
                "${R.string.text_agreement_4.getStringById()}",
                CustomUnderlineSpan(agreementText, DensityUtils.dp2px(this@LoginActivity, 1f)),
                LoginLinkSpan(this@LoginActivity, agreementText, 1)
            )
            // LinkMovementMethod lets the link spans receive taps, and the transparent highlight
            // keeps a tapped span from being painted with the selection color.
            movementMethod = LinkMovementMethod.getInstance()
            ssb.applyToView(this)
            highlightColor = ContextCompat.getColor(this@LoginActivity, R.color.transparent)
        }
        binding.clQuickLogin.visibility = View.GONE
        // Taps are throttled to a 500 ms trigger time; loading is shown before the view model is
        // asked to give up deleting.
        binding.clQuickLogin.clickWithTriggerTime(500L) {
            showLoading(true)
            viewModel.giveUpDeleting()
        }
        // The permission is requested only when not yet granted, and the callback is empty, so
        // login carries on whatever the user answers.
        if (!PermissionUtils.isGranted(this, Manifest.permission.READ_PHONE_STATE)) {
            PermissionHelper.request(
                PermissionRequest(this).permission(Manifest.permission.READ_PHONE_STATE)
            ) { }
        }
        checkHSDomain()
    }

    /**
     * Runs checkDomain on the IO dispatcher each time the lifecycle reaches CREATED;
     * repeatOnLifecycle cancels the block when the lifecycle drops below that state.
     */
    private fun checkHSDomain(){
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED){
                withContext(Dispatchers.IO){
                    DomainSwitchHelper.checkDomain()
                }
            }
        }
    }

    /**
     * Always true; initStatusBar passes it to setSystemBarsLight.
     */
    fun actionSupportStatusBarLight(): Boolean {
        return true
    }

    override fun initListener() {
        viewModel.loading.observe(this) {
            showLoading(it)
        }
        viewModel.loginState.observe(this) {
            when (it) {
                is LoginViewModel.State.Success -> {
                    loginInfo = it.result
                    val user = it.result?.user
                    // A status-3 user is not navigated. Their token goes into NetworkManager so
                    // that later requests carry it. If the result has no userToken, the observer
                    // returns early and no dialog appears.
                    if (user?.isStatus3() == true) {
                        val token = it.result?.userToken ?: return@observe
                        NetworkManager.userToken = token
                        ConfirmDialog(this, -1).apply {
                            setMessage(R.string.text_give_up_deleting_tip.getStringById())
                            binding.nameText.text = R.string.text_reject_login.getStringById()
                            setConfirmText(R.string.text_give_up_deleting.getStringById())
                            setTips(R.string.text_note.getStringById())
                            // LoginDialogCallback receives both this activity and the dialog it is
                            // attached to.
                            callback = LoginDialogCallback(this@LoginActivity, this)
                        }.show()
                    } else {
                        navigateToNextPage()
                    }
                }

                is LoginViewModel.State.Error -> {
                    val code = it.code
                    // A 401 cancels all SnapDialogs before the error toast is shown.
                    if (code == 401) {
                        SnapDialogs.cancelAll(this, null)
                    }
                    // An empty server message falls back to the generic login-fail string, and the
                    // toast text is prefixed with "api:".
                    val errMsg = it.message.ifEmpty { R.string.text_login_fail.getStringById() }
                    ToastUtils.showToast("api:${errMsg}")
                    // Only when flag is set and the code is 2003 is the raw message also shown in
                    // a confirm dialog with an OK button.
                    if (it.flag && code == 2003) {
                        ConfirmDialog(this, 1).apply {
                            setMessage(it.message)
                            setConfirmText(R.string.text_ok.getStringById())
                        }.show()
                    }
                }

                is LoginViewModel.State.Cancel -> {
                    // Cancel reuses whatever loginInfo an earlier Success stored; with none
                    // stored, navigateToNextPage does nothing.
                    navigateToNextPage()
                }
            }
        }
    }


    private fun loginIm(loginResultBean: LoginResultBean) {
        // The IM account is the user's prefixedId and the token comes from the im block; either is
        // null when the result lacks that part.
        val loginInfo =
            LoginInfo(loginResultBean.user?.prefixedId, loginResultBean.im?.userToken)
        NIMClient.getService(AuthService::class.java).login(loginInfo)
            .setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(p0: LoginInfo?) {
                    // On IM success the credentials are persisted before MainActivity opens, and
                    // finish removes the login screen from the back stack.
                    showLoading(false)
                    saveLoginInfo(loginResultBean)
                    ARouter.getInstance().build("/model_login/MainActivity").navigation()
                    finish()
                }

                // Retries the IM login up to maxRetry times before giving up
                override fun onFailed(p0: Int) {
                    // Example: failures at retryCount 0, 1 and 2 each trigger another loginIm
                    // call; a fourth failure, with retryCount at 3, hides loading and shows the
                    // toast with the failure code appended.
                    if (retryCount < maxRetry) {
                        retryCount++
                        loginIm(loginResultBean)
                    } else {
                        showLoading(false)
                        ToastUtils.showToast("${getString(R.string.text_login_fail)}:${p0}")
                    }

                }

                override fun onException(p0: Throwable?) {
                    // This uses the same counter as onFailed, so a mix of failures and exceptions
                    // shares one retry budget; the toast here carries no code.
                    if (retryCount < maxRetry) {
                        retryCount++
                        loginIm(loginResultBean)
                    } else {
                        showLoading(false)
                        ToastUtils.showToastById(R.string.text_login_fail)
                    }
                }
            })
    }

    /**
     * Any EmptyBean event, delivered on the main thread, opens the domain switch dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: EmptyBean) {
        DomainSwitchHelper.showSwitchDialog()
    }

    fun navigateToNextPage() {
        loginInfo?.let { loginModel ->
            val user = loginModel.user
            // A non-new user resets the retry counter and starts the IM login, and loading stays
            // visible until an IM callback hides it. A null or new user has the login saved right
            // away and goes to SelectSexActivity with the third-party name and avatar, either of
            // which may be null; this activity is not finished on that path.
            if (user != null && !user.isNewUser()) {
                retryCount = 0
                loginIm(loginModel)
                return
            }
            showLoading(false)
            saveLoginInfo(loginModel)
            ARouter.getInstance().build("/model_login/SelectSexActivity")
                .withString("hitName", loginModel.thirdPartyInfo?.name)
                .withString("avatar", loginModel.thirdPartyInfo?.avatar)
                .navigation()
        }
    }

    fun initSimulator() {
        // Called first from onCreate; LogExecutorManager.init is paired with release in onDestroy.
        LogExecutorManager.init()
        DetectCat.init(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        LogExecutorManager.release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            // The task is passed on whatever the resultCode; the view model's outcome comes back
            // through loginState.
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            viewModel.loginByGoogle(task)
        }
    }

    companion object {
        const val UNUSED_CODE = 0

        /**
         * Module 1 opens terms.html under the user-agreement title, and any other value, including
         * 0, opens privacy.html under the privacy title.
         */
        fun openAgreement(activity: LoginActivity, module: Int) {
            val domains = BuildConfig.URL_HOSTS
            val url = when (module) {
                1 -> "terms.html"
                else -> "privacy.html"
            }

            val title = when (module) {
                1 -> R.string.text_user_agreement
                else -> R.string.text_privacy_and_policy
            }

            // Cached H5 base url, falling back to the stored config or the first known domain
            val baseUrl = HttpConfig.webBaseUrl ?: run {
                // The fallback host is built from the first URL_HOSTS entry. A stored
                // Base_H5_WWW_Url wins over it, and the result is cached in HttpConfig.webBaseUrl
                // so later calls skip the storage lookup.
                val hostString = String.format("https://www.%s/", domains[0])
                (SpUtils.getString("domain_config.Base_H5_WWW_Url", hostString) ?: hostString).also {
                    HttpConfig.webBaseUrl = it
                }
            }

            val finalUrl = "${baseUrl}${url}"
            MyWebActivity.start(activity, finalUrl, title.getStringById())
        }

        fun saveLoginInfo(loginResultBean: LoginResultBean) {
            // A null userToken becomes an empty string in NetworkManager but is written to storage
            // as null; the three storage keys mirror the user token, IM token and IM account used
            // by loginIm.
            NetworkManager.userToken = loginResultBean.userToken ?: ""
            UserInfoBean.setUserBean(loginResultBean.user)
            UserInfoBean.setUserInfo(loginResultBean.im)

            SpUtils.putString("login_user_token", loginResultBean.userToken)
            SpUtils.putString("login_user_im_token", loginResultBean.im?.userToken)
            SpUtils.putString("login_user_im_name", loginResultBean.user?.prefixedId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSimulator()
        // On API 34 and above, both open-transition animation resources are 0, so the screen
        // appears with no enter animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        setSystemBarsLight(actionSupportStatusBarLight())
        // Content draws behind the system bars, and both bars are made transparent to match.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    override fun createBinding(inflater: LayoutInflater): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(inflater)
    }
}
